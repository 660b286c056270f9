/*
 * Defines one query that, given a BusiQryNtfOrderInfoDetailDlzqReqBO, returns the current order's
 * detailed info in its matching Dlzq response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryNtfOrderInfoDetailDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfOrderInfoDetailDlzqRspBO;

public interface BusiQryNtfOrderInfoDetailDlzqService{


    /**
     * <p>
     *   获取当前订单的详细信息
     * </p>
     *
     * @param reqBO
     * @return
     */
    BusiQryNtfOrderInfoDetailDlzqRspBO query(BusiQryNtfOrderInfoDetailDlzqReqBO reqBO);
}
