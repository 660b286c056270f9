/*
 * Declares one operation that maps an invoice-mark request to its own dedicated response type.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.MarkInvoiceReqBO;
import com.zenronix.pfscext.api.zm.bo.MarkInvoiceRspBO;

public interface MarkInvoiceService {

    /**
     * 发票标记
     * @return
     */
    public MarkInvoiceRspBO markInvoice(MarkInvoiceReqBO reqBO);

}
