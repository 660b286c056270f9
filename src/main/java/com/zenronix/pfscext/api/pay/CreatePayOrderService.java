/*
 * Spring Cloud OpenFeign client with one call that posts a CreatePayOrderReqBO as the request body
 * to cnnc-fsc-ext-service and returns the decoded CreatePayOrderRspBO. Callers implement nothing
 * locally.
 */
package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.CreatePayOrderReqBO;
import com.zenronix.pfscext.api.pay.bo.CreatePayOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The path prefix joins the group, the version and this interface's fully qualified name, so
 * renaming or moving the interface changes the URL that every call uses.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.CreatePayOrderService")
public interface CreatePayOrderService {

    /**
     * 创建支付订单接口服务
     * @param reqBO
     */
    @PostMapping("createPayOrder")
    CreatePayOrderRspBO createPayOrder(@RequestBody CreatePayOrderReqBO reqBO);
}
