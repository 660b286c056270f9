package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;

/**
 * 订单付款明细、票据付款信息查询
 */
public interface QueryPayPurchaseOrderInfoService {
    /**
     * 根据条件查询具体订单付款信息 。
     *
     * @param reqBO
     * @return
     */
    QueryPayPurchaseOrderInfoRspBO queryListPage(QueryPayPurchaseOrderInfoReqBO reqBO);
}
