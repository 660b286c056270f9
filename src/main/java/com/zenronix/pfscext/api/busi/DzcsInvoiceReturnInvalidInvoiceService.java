/*
 * Declares one process operation taking a DzcsInvoiceReturnInvalidInvoiceReqBO and returning the
 * shared PfscExtRspBaseBO base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnInvalidInvoiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface DzcsInvoiceReturnInvalidInvoiceService {

    PfscExtRspBaseBO process(DzcsInvoiceReturnInvalidInvoiceReqBO reqBO);

}
