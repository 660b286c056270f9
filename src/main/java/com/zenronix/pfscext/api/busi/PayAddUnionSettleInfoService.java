package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayAddSettleInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * *功能描述: 写入银联结算信息接口
 */
public interface PayAddUnionSettleInfoService {

    /**
     * 功能描述: 写入银联结算信息接口
     * @param: [payAddSettleInfoReqBO]
     * @return: com.zenronix.pfscext.base.PfscExtRspBaseBO
     */
    PfscExtRspBaseBO addSettleInfo(PayAddSettleInfoReqBO payAddSettleInfoReqBO);

}
