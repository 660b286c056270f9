package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 结算单生成
 */

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiNotificationDlzqService {
    /**
     * 生成结算单
     * @param busiNotificationDlzqReqBO
     * @return
     */
    BusiNotificationDlzqRspBO makeNotify(BusiNotificationDlzqReqBO busiNotificationDlzqReqBO);
}
