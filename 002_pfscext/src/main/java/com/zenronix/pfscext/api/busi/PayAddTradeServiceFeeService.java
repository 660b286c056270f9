package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayAddTradeServiceFeeReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 功能描述:信息写入交易服务费信息接口
 */
public interface PayAddTradeServiceFeeService {

    /**
     * 功能描述:信息写入交易服务费信息
     * @param: [payAddTradeServiceFeeReqBO]
     * @return: com.zenronix.pfscext.base.PfscExtRspBaseBO
     */
    PfscExtRspBaseBO addTradeServiceFee(PayAddTradeServiceFeeReqBO payAddTradeServiceFeeReqBO);

}
