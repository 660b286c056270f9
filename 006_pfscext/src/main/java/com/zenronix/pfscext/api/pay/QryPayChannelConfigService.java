/*
 * Declares one remotely invoked operation that takes a channel-config request object and returns
 * its response object.
 */
package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.QryPayChannelConfigReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayChannelConfigRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Consumers bind by this version and group, so both must match on the providing side.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QryPayChannelConfigService {

    QryPayChannelConfigRspBO qryPayChannelConfig(QryPayChannelConfigReqBO qryPayChannelConfigReqBO);

}
