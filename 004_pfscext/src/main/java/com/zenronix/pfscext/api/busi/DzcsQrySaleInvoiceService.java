/*
 * Declares one query method from DzcsQrySaleInvoiceReqBO to DzcsQrySaleInvoiceRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceRspBO;

public interface DzcsQrySaleInvoiceService {

	DzcsQrySaleInvoiceRspBO query(DzcsQrySaleInvoiceReqBO req);
}
