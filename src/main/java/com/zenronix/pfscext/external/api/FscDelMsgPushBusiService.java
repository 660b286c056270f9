/*
 * Declares the single operation delMsgPush, which takes a BusiDelMsgReqBO and returns a
 * BusiDelMsgRspBO.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiDelMsgReqBO;
import com.zenronix.pfscext.external.api.bo.BusiDelMsgRspBO;

/**
 * 类描述：删除消息业务 Service
 */
public interface FscDelMsgPushBusiService {
    BusiDelMsgRspBO delMsgPush(BusiDelMsgReqBO busiDelMsgReqBO);
}
