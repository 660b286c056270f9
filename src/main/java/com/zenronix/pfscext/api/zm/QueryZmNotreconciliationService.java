/*
 * Declares the remote query for bills not yet reconciled. It uses the pay purchase order request
 * and response types that it shares with the sidebar query service.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface QueryZmNotreconciliationService {
    /**
     *
     * 未对账单查询
     * @param reqBO
     * @return
     */
    QueryPayPurchaseOrderInfoRspBO queryListPage(QueryPayPurchaseOrderInfoReqBO reqBO);
}
