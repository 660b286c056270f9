package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscOrderCheckUserControlConfigBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCheckUserControlConfigBusiRspBO;

/**
 * 开单检测用户控信业务服务
 */
public interface FscOrderCheckUserControlConfigBusiService {

    /**
     * 开单检测用户信控配置
     *
     * @param fscOrderCheckUserControlConfigBusiReqBO
     * @return
     */
    FscOrderCheckUserControlConfigBusiRspBO dealOrderCheckUserControlConfig(FscOrderCheckUserControlConfigBusiReqBO fscOrderCheckUserControlConfigBusiReqBO);

}
