/*
 * Declares one method, updateGetInvoice, taking a BusiRegetInvoiceReqBO and returning a
 * BusiRegetInvoiceRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceRspBO;

/**
 * 描述:发票重新获取接口
 *
 */
public interface BusiReGetInvoiceService {

    BusiRegetInvoiceRspBO  updateGetInvoice( BusiRegetInvoiceReqBO busiReGetInvoiceReqBO);
}
