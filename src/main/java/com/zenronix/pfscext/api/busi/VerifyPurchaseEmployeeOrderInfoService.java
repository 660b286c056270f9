/*
 * Declares a Feign client for cnnc-fsc-ext-service that posts a purchase order awaiting
 * verification and returns the verification reply. VerifyPurchaseOrderInfoService targets the same
 * service name but uses a different prefix, request type and response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.VerifyPurchaseEmployeeOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPurchaseEmployeeOrderRspBO;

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
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.busi.VerifyPurchaseEmployeeOrderInfoService")
public interface VerifyPurchaseEmployeeOrderInfoService {
    // Posted to the prefix plus purchaseOrderAwaitVerify. The req argument is serialized whole as
    // the request body, so every field it carries reaches the server.
    @PostMapping("purchaseOrderAwaitVerify")
    VerifyPurchaseEmployeeOrderRspBO purchaseOrderAwaitVerify(@RequestBody VerifyPurchaseEmployeeOrderReqBO req);
}
