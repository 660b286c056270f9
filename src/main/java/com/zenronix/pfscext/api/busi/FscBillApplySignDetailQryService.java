/*
 * Declares one remotely exposed query that returns the details of invoices waiting to be signed
 * for, exposed through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscBillApplySignDetailQryReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplySignDetailQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 功能描述:查询发票待签收详情
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscBillApplySignDetailQryService {
    // The request object identifies what to look up, and the sign detail comes back in the
    // response object.
    FscBillApplySignDetailQryRspBO qryInvoiceSignDetail(FscBillApplySignDetailQryReqBO fscBillApplySignDetailQryReqBO);
}
