/*
 * Declares a remote single-invoice notification call with its own request and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceOneReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceOneRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * The braces around invokeTypes give the same one-element array as the bare value used in other
 * interfaces.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiNotificationInvoiceOneService {

    BusiNotificationInvoiceOneRspBO notifiInvoiceOne(BusiNotificationInvoiceOneReqBO busiNotificationInvoiceOneReqBO);
}
