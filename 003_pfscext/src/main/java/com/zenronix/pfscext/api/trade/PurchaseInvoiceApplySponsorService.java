/*
 * Single-operation remote contract. It takes purchase-order query criteria and returns a
 * reconciliation response object, so its input and output types come from different business
 * areas.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface PurchaseInvoiceApplySponsorService {

    BusiReconcilitionRspBO invoiceApplySponsor(QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO);
}
