package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;

/**
 * 合约PFSC查询付款过的采购订单
 *
 */
public interface QueryZmPayPurchaseOrderInfoService {
    /**
     * 查询付款过的采购订单
     * @param queryPayPurchaseOrderInfoBO 请求对象
     * @return 响应对象
     */
    public QueryPayPurchaseOrderInfoRspBO queryListPage(QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoBO);
}
