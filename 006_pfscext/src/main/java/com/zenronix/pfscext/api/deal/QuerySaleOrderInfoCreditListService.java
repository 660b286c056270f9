/*
 * Declares a remote list query for sale orders whose request and row types are the same as those
 * of QuerySaleOrderInfoListService.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QuerySaleOrderInfoCreditListService {

    /**
     * Because the signature matches querySaleOrderInfoList, callers can build one
     * BusiQuerySaleOrderInfoReqBO and pass it to either service.
     */
    PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> querySaleOrderInfoCreditList(BusiQuerySaleOrderInfoReqBO busiQuerySaleOrderInfoReqBO);

}
