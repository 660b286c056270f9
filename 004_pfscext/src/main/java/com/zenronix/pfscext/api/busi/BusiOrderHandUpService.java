package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiOrderHandUpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderHandUpRspBO;

/**
 * @Description 中国建行 订单挂起Busi
 */
public interface BusiOrderHandUpService {
    /**
     * 订单挂起
     */
    BusiOrderHandUpRspBO updateHandUpOrder(BusiOrderHandUpReqBO busiOrderHandUpReqBO);
}
