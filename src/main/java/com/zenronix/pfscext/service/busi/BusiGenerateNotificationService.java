package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationRspBO;

/**
 * 生成结算、开票上游通知单
 */
public interface BusiGenerateNotificationService {

    /**
     * 生成上游通知单服务
     *
     * @param reqBO
     * @return
     */
    BusiGenerateNotificationRspBO generateNotification(BusiGenerateNotificationReqBO reqBO);

    /**
     * 生成批量生成上游通知单异常日志处理
     *
     * @param reqBO
     * @return
     */
    BusiGenerateNotificationRspBO generateNotificationException(BusiGenerateNotificationReqBO reqBO);
}
