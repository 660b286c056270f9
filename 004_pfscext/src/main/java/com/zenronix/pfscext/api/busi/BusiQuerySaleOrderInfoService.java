package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;

/**
 * desc       查询销售订单列表
 **/
public interface BusiQuerySaleOrderInfoService {
    /**
     * desc       查询销售订单列表
     **/
	BusiQuerySaleOrderInfoRspBO query(BusiQuerySaleOrderInfoReqBO busiQuerySaleOrderInfoReqBO);
	
}
