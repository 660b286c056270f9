/*
 * Declares one process operation mapping DzcsInvoiceReturnApplyReqBO to
 * DzcsInvoiceReturnApplyRspBO, with no service annotation on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyRspBO;

public interface DzcsInvoiceReturnApplyService {

    DzcsInvoiceReturnApplyRspBO process(DzcsInvoiceReturnApplyReqBO dzcsInvoiceReturnApplyReqBO);

}
