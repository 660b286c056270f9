/*
 * Declares one query method pairing BusiSumUpSaleOrderInfoDlzqReqBO with
 * BusiSumUpSaleOrderInfoDlzqRspBO, with no other members declared.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoDlzqRspBO;

/**
 * desc       汇总查询销售订单列表接口
 **/
public interface BusiSumUpSaleOrderInfoDlzqService {

	public BusiSumUpSaleOrderInfoDlzqRspBO query(BusiSumUpSaleOrderInfoDlzqReqBO req);
}
