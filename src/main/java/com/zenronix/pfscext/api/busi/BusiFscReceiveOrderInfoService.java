/*
 * Declares one remote operation through which order information is received, with its own request
 * and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiFscReceiveOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiFscReceiveOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiFscReceiveOrderInfoService {
    /**
     * The received data arrives in the request object, and the result comes back in the response
     * object.
     */
    BusiFscReceiveOrderInfoRspBO receiveOrderInfo(BusiFscReceiveOrderInfoReqBO busiFscReceiveOrderInfoReqBO);
}
