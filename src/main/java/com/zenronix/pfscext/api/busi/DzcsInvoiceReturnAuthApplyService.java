/*
 * Declares one process operation taking a DzcsInvoiceReturnAuthApplyReqBO and returning the shared
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnAuthApplyReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface DzcsInvoiceReturnAuthApplyService {

    PfscExtRspBaseBO process(DzcsInvoiceReturnAuthApplyReqBO reqBO);

}
