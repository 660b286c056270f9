/*
 * Declares one method that takes a BusiQueryInvoiceVerifyReqBO request object and returns the
 * matching BusiQueryInvoiceVerifyRspBO response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInvoiceVerifyRspBO;

public interface BusiQueryInvoiceVerifyService {
	/**
	 * 功能描述：票据认证结果查询
	 */
	BusiQueryInvoiceVerifyRspBO query(BusiQueryInvoiceVerifyReqBO invoiceVerifyReqBO);
}
