package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoDlzqRspBO;

/**
 * 订单付款明细、票据付款信息查询
 */
public interface QueryPayPurchaseOrderInfoDlzqService {
    /**
     * 根据条件查询具体订单付款信息 。
     *
     * @param reqBO
     * @return
     */
    QueryPayPurchaseOrderInfoDlzqRspBO queryListPage(QueryPayPurchaseOrderInfoDlzqReqBO reqBO);

}
