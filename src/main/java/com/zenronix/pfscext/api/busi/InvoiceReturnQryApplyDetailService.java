/*
 * Declares the detail lookup for an invoice return application, mapping a detail request BO to a
 * detail response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyDetailRspBO;

/**
 * 发票退单申请详情查询接口
 */
public interface InvoiceReturnQryApplyDetailService {

    InvoiceReturnQryApplyDetailRspBO query(InvoiceReturnQryApplyDetailReqBO invoiceReturnQryApplyDetailReqBO);
}
