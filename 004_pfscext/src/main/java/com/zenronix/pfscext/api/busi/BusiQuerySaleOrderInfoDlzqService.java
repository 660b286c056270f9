/*
 * Declares one method, query, from BusiQuerySaleOrderInfoDlzqReqBO to
 * BusiQuerySaleOrderInfoDlzqRspBO, with no other members.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoDlzqRspBO;

/**
 * desc       查询订单列表
 **/
public interface BusiQuerySaleOrderInfoDlzqService {

	BusiQuerySaleOrderInfoDlzqRspBO query(BusiQuerySaleOrderInfoDlzqReqBO req);

}
