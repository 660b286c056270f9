/*
 * Declares sending of a notification message, reporting the outcome only through the shared base
 * response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.NotificationSendRequestReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * desc 通知消息发送接口
 */
public interface NotificationSendRequestService {

    PfscExtRspBaseBO processPushInfo(NotificationSendRequestReqBO reqBO);
}
