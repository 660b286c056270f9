/*
 * Declares one query operation mapping DzcsInvoiceReturnQryApplyDetailReqBO to
 * DzcsInvoiceReturnQryApplyDetailRspBO, with no service annotation on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyDetailRspBO;

public interface DzcsInvoiceReturnQryApplyDetailService {

    DzcsInvoiceReturnQryApplyDetailRspBO query(DzcsInvoiceReturnQryApplyDetailReqBO reqBO);

}
