package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayAddPlatfUseFeeReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * *功能描述: 平台使用费新增接口
 */
public interface PayAddPlatfUseFeeService {

    /**
     * 功能描述: 写入平台使用费信息
     * @param: [payAddPlatfUseFeeReqBO]
     * @return: com.zenronix.pfscext.base.PfscExtRspBaseBO
     */
    PfscExtRspBaseBO addPlatfUseFee(PayAddPlatfUseFeeReqBO payAddPlatfUseFeeReqBO);

}
