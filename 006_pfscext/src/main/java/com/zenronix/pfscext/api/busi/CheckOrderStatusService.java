/*
 * Declares one remotely exposed query that checks order status, exposed through the group and
 * version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.CheckOrderStatusReqBO;
import com.zenronix.pfscext.api.busi.bo.CheckOrderStatusRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface CheckOrderStatusService {

    // The criteria come in through the request object, and the answer comes back in the response
    // object.
    CheckOrderStatusRspBO query(CheckOrderStatusReqBO busiReqBO);
}
