package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/***
 * 查询采购销售信息
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryPurchasePaySaleOrderInfoService {
    /***
     * 查询采购销售信息
     */
    BusiQuerySaleOrderInfoRspBO query(BusiQuerySaleOrderInfoReqBO reqBO);

    /***
     * 修改销售单信息
     */
    PfscExtRspBaseBO updateSaleOrderInfo(BusiQuerySaleOrderInfoReqBO reqBO);
}
