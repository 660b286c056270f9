/*
 * Declares a remote list query for sale orders, returning BusiQuerySaleOrderInfoOrderRspBO rows
 * inside the generic response wrapper.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QuerySaleOrderInfoListService {

    /**
     * The request type is shared with QuerySaleOrderInfoCreditListService, so changing its fields
     * affects both contracts.
     */
    PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> querySaleOrderInfoList(BusiQuerySaleOrderInfoReqBO busiQuerySaleOrderInfoReqBO);

}
