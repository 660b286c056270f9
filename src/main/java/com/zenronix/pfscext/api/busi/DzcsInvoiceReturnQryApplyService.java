/*
 * Declares one query operation mapping DzcsInvoiceReturnQryApplyReqBO to
 * DzcsInvoiceReturnQryApplyRspBO, with no service annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyRspBO;

public interface DzcsInvoiceReturnQryApplyService {

    DzcsInvoiceReturnQryApplyRspBO query(DzcsInvoiceReturnQryApplyReqBO reqBO);

}
