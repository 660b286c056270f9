/*
 * Declares the combined invoice return query as one call from a request BO to its own response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnSumUpReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnSumUpRspBO;

/**
 * 发票退单综合查询接口
 */
public interface InvoiceReturnSumUpService {

    InvoiceReturnSumUpRspBO query(InvoiceReturnSumUpReqBO invoiceReturnSumUpReqBO);
}
