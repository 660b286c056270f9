package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 采购开票申请发起
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface PurchaseInvoiceApplySponsorService {

    /**
     * 发起开票申请
     */
    BusiReconcilitionRspBO invoiceApplySponsor(QueryPayPurchaseOrderInfoReqBO reqBO);

    /**
     * 自动开票
     */
    PfscExtRspBaseBO autoBillApply();

    /**
     * 根据推送的销售单自动开票
     */
    PfscExtRspBaseBO autoBillApplyByPush(BusiPushSaleOrderInfoOrderReqBO reqBO);
}
