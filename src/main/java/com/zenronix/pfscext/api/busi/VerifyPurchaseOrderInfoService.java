/*
 * Declares a Feign client that posts a purchase order verification request to cnnc-fsc-ext-service
 * and returns a VerifyPurchaseOrderRspBO, which is the same response type that
 * VerifySaleOrderInfoService returns.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PurchaseOrderVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPurchaseOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 采购单审核服务接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.busi.VerifyPurchaseOrderInfoService")
public interface VerifyPurchaseOrderInfoService {
    // The path resolves to
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.VerifyPurchaseOrderInfoService/purchaseOrderVerify.
    // Editing VerifyPurchaseOrderRspBO changes the reply shape for both clients.
    @PostMapping("purchaseOrderVerify")
    VerifyPurchaseOrderRspBO purchaseOrderVerify(@RequestBody PurchaseOrderVerifyReqBO req);
}
