/*
 * Declares one process operation mapping DzcsInvoiceReturnPushTaxSystemReqBO to
 * DzcsInvoiceReturnPushTaxSystemRspBO, with no service annotation on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPushTaxSystemReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPushTaxSystemRspBO;

public interface DzcsInvoiceReturnPushTaxSystemService {

    DzcsInvoiceReturnPushTaxSystemRspBO process(DzcsInvoiceReturnPushTaxSystemReqBO reqBO);

}
