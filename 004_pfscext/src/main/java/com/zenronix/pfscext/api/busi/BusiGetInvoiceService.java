/*
 * Invoice-processing contract. dealInvoice turns one request object into a response object, and
 * isBusy reports a plain boolean state on the same service.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;

/**
 *  获取发票流转信息流程业务Service
 */
public interface BusiGetInvoiceService {

    BusiGetInvoiceServiceRspBO dealInvoice(BusiGetInvoiceServiceReqBO busiGetInvoiceServiceReqBO);
    boolean isBusy();

}
