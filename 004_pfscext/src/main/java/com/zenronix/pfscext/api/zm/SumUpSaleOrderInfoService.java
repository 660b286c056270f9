package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoRspBO;

/**
 * 根据订单号汇总开票申请的销售订单详细信息
 */
public interface SumUpSaleOrderInfoService {

    /**
     * Takes the bill-apply request type and returns a sale-order summary response.
     */
    public BusiSumUpSaleOrderInfoRspBO query(BusiAddBillApplyInfoReqBO busiAddBillApplyInfoReqBO);
}
