/*
 * Declares an HSF-registered service interface that has no methods, so it offers no operations to
 * call.
 */
package com.zenronix.pfscext.api.busi;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface PurchaseInvoiceService {

}
