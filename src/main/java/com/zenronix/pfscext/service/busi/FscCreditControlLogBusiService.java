package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscCreditControlLogBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlLogBusiRspBO;

/**
 * 信控日志添加业务服务
 */
public interface FscCreditControlLogBusiService {

    /**
     * 信控日志添加服务
     * @param reqBO
     * @return
     */
    FscCreditControlLogBusiRspBO dealAddCreditControlLog(FscCreditControlLogBusiReqBO reqBO);
}
