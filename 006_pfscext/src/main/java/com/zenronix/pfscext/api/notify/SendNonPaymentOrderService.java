/*
 * Declares one remote send call that takes no input.
 */
package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface SendNonPaymentOrderService {

    // With no parameters, everything the call needs must come from inside the implementation.
    PfscExtRspBaseBO send();
}
