package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoSelfUseReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoSelfUseRspBO;

/**
 * 订单付款明细、票据付款信息查询
 */
public interface QueryPayPurchaseOrderInfoSelfUseService {
    /**
     * 根据条件查询具体订单付款信息 。
     *
     * @param reqBO
     * @return
     */
    QueryPayPurchaseOrderInfoSelfUseRspBO query(QueryPayPurchaseOrderInfoSelfUseReqBO reqBO);
}
