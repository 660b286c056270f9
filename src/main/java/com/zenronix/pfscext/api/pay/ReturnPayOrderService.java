/*
 * Feign client for the payment result sync call. It posts a ReturnPayOrderReqBO to
 * cnnc-fsc-ext-service and returns the remote ReturnPayOrderRspBO unchanged to the caller.
 */
package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.ReturnPayOrderReqBO;
import com.zenronix.pfscext.api.pay.bo.ReturnPayOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The URL is this prefix plus returnPayOrder, and the remote side must expose exactly that path
 * for the call to resolve.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.ReturnPayOrderService")
public interface ReturnPayOrderService {

    /**
     * 支付结果同步接口服务
     * @param reqBO
     */
    @PostMapping("returnPayOrder")
    ReturnPayOrderRspBO returnPayOrder(@RequestBody ReturnPayOrderReqBO reqBO);
}
