/*
 * Declares the query for process data of invoice return applications, from its own request BO to
 * its response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyRspBO;

/**
 * 发票退单申请过程数据查询接口
 */
public interface InvoiceReturnQryApplyService {

    InvoiceReturnQryApplyRspBO query(InvoiceReturnQryApplyReqBO invoiceReturnQryApplyReqBO);
}
