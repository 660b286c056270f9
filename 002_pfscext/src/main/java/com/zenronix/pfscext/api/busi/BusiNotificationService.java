package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 结算单生成（全量）
 */

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiNotificationService {
    /**
     * 生成结算单
     * @param busiNotificationReqBO
     * @return
     */
    BusiNotificationRspBO makeNotify(BusiNotificationReqBO busiNotificationReqBO);
}
