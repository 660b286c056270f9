/*
 * Declares one query method that takes a BusiAddBillApplyInfoReqBO as its request and returns a
 * BusiSumUpSaleOrderInfoRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoRspBO;

/**
 * desc       汇总查询销售订单列表接口
 **/
public interface BusiSumUpSaleOrderInfoService {

	public BusiSumUpSaleOrderInfoRspBO query(BusiAddBillApplyInfoReqBO busiSumUpSaleOrderInfoReqBO);
}
