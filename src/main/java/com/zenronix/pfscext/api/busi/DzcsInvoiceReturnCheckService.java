/*
 * Declares one query operation taking a DzcsInvoiceReturnCheckReqBO yet returning only the shared
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnCheckReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface DzcsInvoiceReturnCheckService {

    PfscExtRspBaseBO query(DzcsInvoiceReturnCheckReqBO reqBO);

}
