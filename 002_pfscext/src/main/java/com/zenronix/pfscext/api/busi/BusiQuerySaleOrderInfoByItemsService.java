/*
 * Declares the sale order info query by items as a single method. It is annotated with
 * TempServiceInfo version 1.0.0, group FSC_GROUP_DEV and HSF invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询销售订单信息
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQuerySaleOrderInfoByItemsService {
     // The items to query travel inside the request BO, and the result comes back in the matching
     // response BO.
     BusiQuerySaleOrderInfoByItemsRspBO querySaleOrderInfoByItemsList(BusiQuerySaleOrderInfoByItemsReqBO reqBO);
}
