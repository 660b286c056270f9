package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiOutStockGoodsTraReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockGoodsTraRspBO;

/**
 * 出库成本结转服务接口
 * 
 */

public interface BusiOutStockGoodsTraService {

    /**
     * 出库成本结转
     * @param busiOutStockGoodsTraReqBO
     * @return
     */
    BusiOutStockGoodsTraRspBO receiveStockGoodsTransfer(BusiOutStockGoodsTraReqBO busiOutStockGoodsTraReqBO);
    
}
