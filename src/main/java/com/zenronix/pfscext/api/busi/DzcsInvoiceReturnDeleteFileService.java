/*
 * Declares one process operation taking a DzcsInvoiceReturnDeleteFileReqBO and returning the
 * shared PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnDeleteFileReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface DzcsInvoiceReturnDeleteFileService {

    PfscExtRspBaseBO process(DzcsInvoiceReturnDeleteFileReqBO reqBO);

}
