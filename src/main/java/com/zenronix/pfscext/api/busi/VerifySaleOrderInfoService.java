/*
 * Declares a Feign client that posts a sale order verification request to cnnc-fsc-ext-service and
 * reads the reply into VerifyPurchaseOrderRspBO, the purchase response type. That class's fields
 * therefore define what this call can see.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.SaleOrderVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPurchaseOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 销售单审核服务接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.busi.VerifySaleOrderInfoService")
public interface VerifySaleOrderInfoService {
    // The path is
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.VerifySaleOrderInfoService/saleOrderAwaitVerify.
    @PostMapping("saleOrderAwaitVerify")
    VerifyPurchaseOrderRspBO saleOrderAwaitVerify(@RequestBody SaleOrderVerifyReqBO sale);
}
