/*
 * Declares a remote service with two operations on sale order data, a query and an update, that
 * share one request type.
 */
package com.zenronix.pfscext.api.activity;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryPaySaleOrderInfoYgflService {
    /**
     * Returns its result as a BusiQuerySaleOrderInfoRspBO rather than the shared base response.
     */
    public BusiQuerySaleOrderInfoRspBO query(BusiQuerySaleOrderInfoReqBO busiQuerySaleOrderInfoReqBO);
    /**
     * Takes the query request type as update input and answers only with the generic
     * PfscExtRspBaseBO.
     */
    public PfscExtRspBaseBO updateSaleOrderInfo(BusiQuerySaleOrderInfoReqBO busiQuerySaleOrderInfoReqBO);

}
