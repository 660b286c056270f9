package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayEndPlatfUseFeeReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 功能描述: 修改平台使用费接口
 */
public interface PayEndPlatfUseFeeService {

    /**
     * 功能描述: 修改状态为已支付
     */
    PfscExtRspBaseBO updatePlatfUseFeeEnd(PayEndPlatfUseFeeReqBO payEndPlatfUseFeeReqBO);
}
