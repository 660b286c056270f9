/*
 * Single-method contract that takes a notification invoice-list request and returns the matching
 * response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceListRspBO;

public interface BusiNotificationInvoiceListService {
    BusiNotificationInvoiceListRspBO notifiInvoiceList(BusiNotificationInvoiceListReqBO reqBo);
}
