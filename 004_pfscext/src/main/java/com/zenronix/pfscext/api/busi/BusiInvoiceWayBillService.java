/*
 * Single-method contract that takes a way-bill request object and returns the matching way-bill
 * response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillRspBO;

/**
 * 发票信息
 */
public interface BusiInvoiceWayBillService {
    BusiInvoiceWayBillRspBO getInvoiceWayBill(BusiInvoiceWayBillReqBO busiInvoiceWayBillReqBO);
}
