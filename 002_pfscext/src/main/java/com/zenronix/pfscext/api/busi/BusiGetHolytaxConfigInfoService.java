package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetHolytaxConfigInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetHolytaxConfigInfoRspBO;

/**
 * 查询税控配置
 */
public interface BusiGetHolytaxConfigInfoService {

    /**
     * 查询税控配置
     */
    public BusiGetHolytaxConfigInfoRspBO query(BusiGetHolytaxConfigInfoReqBO reqBO);
}
