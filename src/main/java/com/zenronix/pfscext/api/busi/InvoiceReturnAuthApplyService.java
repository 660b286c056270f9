/*
 * Declares approval of an invoice return. The result is only the shared base response, with no
 * operation-specific payload.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnAuthApplyReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 发票退单审批接口
 */
public interface InvoiceReturnAuthApplyService {
    PfscExtRspBaseBO process(InvoiceReturnAuthApplyReqBO invoiceReturnAuthApplyReqBO);
}
