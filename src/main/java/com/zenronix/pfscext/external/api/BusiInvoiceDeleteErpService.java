/*
 * Declares one call that deletes an invoice in the ERP and returns the ERP's reply.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiInvoiceDeleteErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceDeleteErpRspBO;

/**
 * ERP发票删除服务
 */
public interface BusiInvoiceDeleteErpService {

    BusiInvoiceDeleteErpRspBO invoiceDeleteErp(BusiInvoiceDeleteErpReqBO busiInvoiceDeleteErpReqBO);
}
