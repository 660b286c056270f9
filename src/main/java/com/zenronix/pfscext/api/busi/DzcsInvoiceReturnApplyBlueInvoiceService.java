/*
 * Declares one process operation mapping DzcsInvoiceReturnApplyBlueInvoiceReqBO to
 * DzcsInvoiceReturnApplyBlueInvoiceRspBO, with no service annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyBlueInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyBlueInvoiceRspBO;

public interface DzcsInvoiceReturnApplyBlueInvoiceService {

    DzcsInvoiceReturnApplyBlueInvoiceRspBO process(DzcsInvoiceReturnApplyBlueInvoiceReqBO reqBO);

}
