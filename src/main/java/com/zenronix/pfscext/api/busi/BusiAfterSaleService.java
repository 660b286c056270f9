package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 售后信息接收服务
 */
public interface BusiAfterSaleService {

    /**
     * 接收售后信息
     */
    PfscExtRspBaseBO process(BusiAfterSaleReqBO reqBO);
}
