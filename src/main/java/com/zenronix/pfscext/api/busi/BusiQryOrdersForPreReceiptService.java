package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryOrdersForPreReceiptReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryOrdersForPreReceiptRspBO;

/**
 * 预收款单查询结算单服务
 *
 */
public interface BusiQryOrdersForPreReceiptService {
    /**
     * 预收款单查询结算单
     * @param busiQryOrdersForPreReceiptReqBO
     * @return
     */
    BusiQryOrdersForPreReceiptRspBO queryOrders(BusiQryOrdersForPreReceiptReqBO busiQryOrdersForPreReceiptReqBO);
}
