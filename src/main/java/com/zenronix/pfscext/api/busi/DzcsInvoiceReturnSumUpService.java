/*
 * Declares one query operation mapping DzcsInvoiceReturnSumUpReqBO to DzcsInvoiceReturnSumUpRspBO,
 * with no service annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnSumUpReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnSumUpRspBO;

public interface DzcsInvoiceReturnSumUpService {

    DzcsInvoiceReturnSumUpRspBO query(DzcsInvoiceReturnSumUpReqBO reqBO);

}
