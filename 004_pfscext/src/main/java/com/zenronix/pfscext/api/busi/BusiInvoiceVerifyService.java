/*
 * Invoice verification contract with one method that maps a verify request object to a verify
 * response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;

/**
 * @Description 云掌财发票验真_流程业务Service
 */
public interface BusiInvoiceVerifyService {

    BusiInvoiceVerifyRspBO invoiceVerify(BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO);
}
