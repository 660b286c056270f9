/*
 * Declares one entry point, dealManualInvoice, which takes a sale invoice request BO and returns
 * its response BO.
 */
package com.zenronix.pfscext.service.comb.api;

import com.zenronix.pfscext.api.busi.bo.BusiSaleInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleInvoiceInfoRspBO;

/**
 * 手动开票
 */
public interface FscSaleInvoiceInfoCombService {

    BusiSaleInvoiceInfoRspBO dealManualInvoice(BusiSaleInvoiceInfoReqBO reqBo);
}
