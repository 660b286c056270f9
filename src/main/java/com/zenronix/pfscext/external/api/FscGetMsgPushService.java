/*
 * Declares one operation, getMsg, which turns a BusiGetMsgReqBO into a BusiGetMsgRspBO.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetMsgReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetMsgRspBO;

/**
 * 类描述：获取消息服务Service
 */
public interface FscGetMsgPushService {
    BusiGetMsgRspBO getMsg(BusiGetMsgReqBO msgReqBO);
}
