/*
 * Declares one remote update that takes an invoice info object and returns a plain response.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.InvoiceInfoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface UpdatePayInvoiceService {
    /**
     * Returns the base response type without a payload, so callers only get the outcome fields it
     * defines.
     */
    PfscExtRspBaseBO updateInvoiceInfo(InvoiceInfoBO invoiceInfoBO);
}
