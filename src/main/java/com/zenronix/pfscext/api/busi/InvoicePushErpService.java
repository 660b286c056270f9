/*
 * Declares one remote push-to-ERP call that takes no arguments and returns an InvoicePushErpRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoicePushErpRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface InvoicePushErpService {

    /**
     * With no parameters, callers cannot choose what gets pushed.
     */
    InvoicePushErpRspBO pushErp();
}
