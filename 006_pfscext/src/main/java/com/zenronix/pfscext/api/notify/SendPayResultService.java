package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 支付结果提醒
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface SendPayResultService {

    /**
     * 支付结果提醒
     */
    PfscExtRspBaseBO send(FscRemindReqBO reqBO);
}
