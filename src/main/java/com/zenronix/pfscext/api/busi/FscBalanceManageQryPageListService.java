/*
 * Declares one remotely exposed paged list query for balance management records, exposed through
 * the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscBalanceManageQryPageListReqBo;
import com.zenronix.pfscext.api.busi.bo.FscBalanceManageQryPageListRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscBalanceManageQryPageListService {
    // Paging and filter fields travel inside the request object, and the page of results comes
    // back in the response object.
    FscBalanceManageQryPageListRspBo qryBalanceManagePageList(FscBalanceManageQryPageListReqBo reqBo);
}
