/*
 * Declares one remote call that sends the acceptance result reminder described below.
 */
package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Uses the shared FscRemindReqBO, the same request type as the other reminder services here.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface SendOrderAcceptanceService {

    /**
     * 验收服务结果提醒
     */
    PfscExtRspBaseBO send(FscRemindReqBO reqBO);
}
