/*
 * Declares one remote operation that builds a notification result from an amount query request.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.QryNotificationAmtReqBO;
import com.zenronix.pfscext.api.zm.bo.QryNotificationAmtRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface QryNotificationAmtService {
    /**
     * Declares a checked Exception, so callers must handle or propagate any failure while the
     * notification is built.
     */
    QryNotificationAmtRspBO makeNotify(QryNotificationAmtReqBO reqBO) throws Exception;
}
