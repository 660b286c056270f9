/*
 * Declares one remote billing status check whose result is the shared PfscExtRspBaseBO rather than
 * a dedicated response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscBillSummaryInfoInvoiceBusiReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Registered for HSF as 1.0.0 in FSC_GROUP_DEV.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscBillSummaryInfoInvoiceBusiService {

    PfscExtRspBaseBO checkBillingStatus(FscBillSummaryInfoInvoiceBusiReqBO fscBillSummaryInfoInvoiceBusiReqBO);

}
