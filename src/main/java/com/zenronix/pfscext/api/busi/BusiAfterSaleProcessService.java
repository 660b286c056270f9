package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleProcessReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 售后处理服务
 */
public interface BusiAfterSaleProcessService {

    /**
     * 处理售后单
     */
    PfscExtRspBaseBO process(BusiAfterSaleProcessReqBO reqBO);
}
