/*
 * Declares four ways of creating an invoice in the ERP, each with its own request type. Three of
 * them share one reply type, and the transport invoice variant has its own reply type of the same
 * shape.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreatePushErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreatePushErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreateTranErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreateTranErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiStoreInvoiceCreatePushErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiSummaryInvoiceCreatePushErpReqBO;

/**
 * 发票创建推送ERP服务
 */
public interface BusiInvoiceCreatePushErpSercive {

    BusiInvoiceCreatePushErpRspBO invoiceCreatePushErp(BusiInvoiceCreatePushErpReqBO reqBO);

    /**
     * Separate entry for transport invoices; its reply type mirrors the general one.
     */
    BusiInvoiceCreateTranErpRspBO invoiceCreateTranErp(BusiInvoiceCreateTranErpReqBO reqBO);

    /**
     * Takes a consumption summary request and returns the general creation reply.
     */
    BusiInvoiceCreatePushErpRspBO consumptionSummaryInvoiceCreate(BusiSummaryInvoiceCreatePushErpReqBO reqBO);

    /**
     * Takes a store summary request and returns the general creation reply.
     */
    BusiInvoiceCreatePushErpRspBO storeSummaryInvoiceCreate(BusiStoreInvoiceCreatePushErpReqBO reqBO);
}
