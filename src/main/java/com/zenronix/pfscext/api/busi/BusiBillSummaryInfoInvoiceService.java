/*
 * Declares an HSF service interface that has no methods, so it exposes no callable operation.
 */
package com.zenronix.pfscext.api.busi;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiBillSummaryInfoInvoiceService {
}
