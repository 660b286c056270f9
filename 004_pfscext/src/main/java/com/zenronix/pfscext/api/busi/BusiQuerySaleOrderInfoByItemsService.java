package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsRspBO;

/**
 * desc       查询销售订单列表
 **/
public interface BusiQuerySaleOrderInfoByItemsService {
    /**
     * desc       查询销售订单列表根据明细ID
     **/
	BusiQuerySaleOrderInfoByItemsRspBO querySaleOrderInfoByItemsList(BusiQuerySaleOrderInfoByItemsReqBO req);
	
}
