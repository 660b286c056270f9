package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.FscSendMsgReqBO;
import com.zenronix.pfscext.service.atom.bo.FscSendMsgRspBO;

/**
 * 财务共享公共发送消息服务接口
 */
public interface FscSendMsgService {

    /**
     * 功能描述：发送消息
     *
     * @Param reqBO
     * @return
     */
    public FscSendMsgRspBO dealSendAdvice(FscSendMsgReqBO reqBO);

}
