package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAgainSubmitNotificationReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 重新提交通知单服务
 */
public interface BusiAgainSubmitNotificationService {

    /**
     * 重新提交通知单
     */
    PfscExtRspBaseBO processAgainSubmitNotification(BusiAgainSubmitNotificationReqBO reqBO);
}
