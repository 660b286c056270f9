package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.BusiNotificationPushErpReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiNotificationPushErpRspBO;

/**
 * 通知单与订单推送erp接口
 */
public interface BusiNotificationPushErpMsgService {
   /**
    * 通知单与订单推送erp接口
    * @param busiNotificationPushErpReqBO
    * @return
    */
   BusiNotificationPushErpRspBO getPushErpNotificationMsg(BusiNotificationPushErpReqBO busiNotificationPushErpReqBO);
}
