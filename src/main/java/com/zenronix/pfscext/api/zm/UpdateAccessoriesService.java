/*
 * Declares one remote operation for attachment management. It takes an update request and returns
 * an update response, and its method name repeats the interface name.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.UpdateAccessoriesReqBO;
import com.zenronix.pfscext.api.zm.bo.UpdateAccessoriesRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface UpdateAccessoriesService {
    /**
     * 附件管理
     * @param reqBO
     * @return
     */
    UpdateAccessoriesRspBO updateAccessoriesService(UpdateAccessoriesReqBO reqBO);

}
