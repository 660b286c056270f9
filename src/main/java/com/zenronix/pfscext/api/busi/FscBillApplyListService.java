/*
 * Declares one remotely exposed list query over invoice applications, exposed through the group
 * and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscBillApplyListReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 功能描述: 发票申请列表查询服务
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscBillApplyListService {
    // The parameter is named for a single query, but its type is FscBillApplyListReqBO. The list
    // result comes back in FscBillApplyListRspBO.
    FscBillApplyListRspBO qryList(FscBillApplyListReqBO fscBillApplySingleQryReqBO);
}
