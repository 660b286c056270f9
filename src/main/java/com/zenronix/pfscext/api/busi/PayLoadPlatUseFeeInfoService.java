package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayLoadPlatUseFeeInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.PayLoadPlatUseFeeInfoRspBO;

/**
 * 功能描述: 传入付款单ID查询信息
 */
public interface PayLoadPlatUseFeeInfoService {

    /**
     * 功能描述: 传入付款单id，加载信息
     * @param: [payLoadPlatUseFeeInfoReqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.PayLoadPlatUseFeeInfoRspBO
     */
    PayLoadPlatUseFeeInfoRspBO payLoadOrderInfo(PayLoadPlatUseFeeInfoReqBO payLoadPlatUseFeeInfoReqBO);
}
