package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationRspBO;

/**
 *合约PFSC对账登记取消
 *
 */
public interface BusiZmCancelNotificationService {
    /**
     * 对账单取消
     * @param busiCancelNotificationReqBO 请求对象
     * @return 响应对象
     */
    public BusiCancelNotificationRspBO cancelNotification(BusiCancelNotificationReqBO busiCancelNotificationReqBO);
}
