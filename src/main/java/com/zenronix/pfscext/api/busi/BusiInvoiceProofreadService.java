/*
 * Declares one remote operation that sends an invoice proofread request and gets back a
 * BusiInvoiceProofreadRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceProofreadReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceProofreadRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Registered as version 1.0.0 in FSC_GROUP_DEV for HSF invocation.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiInvoiceProofreadService {
    BusiInvoiceProofreadRspBO modifyErpInvoiceProofread(BusiInvoiceProofreadReqBO reqBO);
}
