/*
 * Declares one remotely exposed paged list query over operator margin deduction records, exposed
 * through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginQryPageListReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginQryPageListRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询运营商扣减保证金
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscOperationDeductionMarginQryPageListService {
    // Paging and filter fields travel inside the request object, and the page of records comes
    // back in the response object.
    FscOperationDeductionMarginQryPageListRspBo qryOperationDeductionMarginPageList(FscOperationDeductionMarginQryPageListReqBo reqBo);
}
