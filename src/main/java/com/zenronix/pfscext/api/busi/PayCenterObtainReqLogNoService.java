package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayCenterObtainReqLogNoRspBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 功能描述: 财务中心获取请求日志编号接口
 */
public interface PayCenterObtainReqLogNoService {

    /**
     * 功能描述: 获取财务中心请求流水号
     * @return: com.zenronix.pfscext.api.busi.bo.PayCenterObtainReqLogNoRspBO
     */
    PayCenterObtainReqLogNoRspBO query(PfscExtReqBaseBO payCenterObtainReqLogNoReqBO);
}
