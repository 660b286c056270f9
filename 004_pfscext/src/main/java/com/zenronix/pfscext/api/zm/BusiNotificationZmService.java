package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;

/**
 * 增值税专用发票对账单登记服务
 *
 */
public interface BusiNotificationZmService {
    /**
     * 对账单登记
     *
     * @param busiNotificationReqBO 请求对象
     * @return 响应对象
     */
    public BusiNotificationRspBO makeNotify(BusiNotificationReqBO busiNotificationReqBO);
}
