/*
 * Declares the invoice return check. It returns the shared base response rather than a dedicated
 * response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnCheckReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 发票退单校验接口
 */

public interface InvoiceReturnCheckService {

    PfscExtRspBaseBO query(InvoiceReturnCheckReqBO invoiceReturnCheckReqBO);
}
