/*
 * Declares one method that accepts a BusiPurchaseOrderDetailInfoReqBO and returns a
 * BusiPurchaseOrderDetailInfoRspBO, with no other members in the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPurchaseOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPurchaseOrderDetailInfoRspBO;

/**
 * desc       查询采购订单基本信息
 **/
public interface BusiQueryPurchaseOrderDetailInfoService {
    BusiPurchaseOrderDetailInfoRspBO queryPurchaseOrderDetailInfo(BusiPurchaseOrderDetailInfoReqBO busiPurchaseOrderDetailInfoReqBO);
}
