/*
 * Declares a Feign client for invoice apply calls. invoiceApplySponsor sends a
 * QueryPayPurchaseOrderInfoReqBO and returns BusiReconcilitionRspBO. autoBillApply posts with no
 * body, and autoBillApplyByPush sends a BusiPushSaleOrderInfoOrderReqBO. All three are POSTs to
 * the PurchaseInvoiceApplySponsorService prefix on cnnc-fsc-ext-service.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.PurchaseInvoiceApplySponsorService")
public interface PurchaseInvoiceApplySponsorService {

    /**
     *     采购方　发起发票申请
     */
    @PostMapping("invoiceApplySponsor")
    BusiReconcilitionRspBO invoiceApplySponsor(@RequestBody QueryPayPurchaseOrderInfoReqBO reconcilitionPullReqBO);

    /**
     * There is no parameter, so the POST carries no body. autoBillApplyByPush is the variant that
     * gives the server a BusiPushSaleOrderInfoOrderReqBO.
     */
    @PostMapping("autoBillApply")
    PfscExtRspBaseBO autoBillApply();

    @PostMapping("autoBillApplyByPush")
    PfscExtRspBaseBO autoBillApplyByPush(@RequestBody BusiPushSaleOrderInfoOrderReqBO req);
}
