/*
 * Declares one process operation mapping DzcsInvoiceReturnApplyRedInvoiceReqBO to
 * DzcsInvoiceReturnApplyRedInvoiceRspBO, with no service annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyRedInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyRedInvoiceRspBO;

public interface DzcsInvoiceReturnApplyRedInvoiceService {

    DzcsInvoiceReturnApplyRedInvoiceRspBO process(DzcsInvoiceReturnApplyRedInvoiceReqBO reqBO);

}
