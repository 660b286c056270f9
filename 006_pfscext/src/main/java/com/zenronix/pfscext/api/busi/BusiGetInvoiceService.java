/*
 * Declares a remote invoice-handling call from request to response, plus a boolean busy query.
 * This is the same pair of shapes the bill-download contracts use.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiGetInvoiceService {

    BusiGetInvoiceServiceRspBO dealInvoice(BusiGetInvoiceServiceReqBO reqBO);
    boolean isBusy();
}
