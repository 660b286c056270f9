/*
 * Spring Cloud OpenFeign client for two confirm-status calls on the remote cnnc-fsc-ext-service.
 * Spring generates the implementation, so every method here is a remote POST.
 */
package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.ConfirmStatusReqBO;
import com.zenronix.pfscext.api.pay.bo.ConfirmStatusRsqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The version and group values repeat the first two segments of the request path prefix.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.ApplyConfirmStatusService")
public interface ApplyConfirmStatusService {

    /**
     * Sends no request body, so the call carries no input from the caller.
     */
    @PostMapping("ConfirmStatusZH")
    ConfirmStatusRsqBO ConfirmStatusZH();

    /**
     * Serializes reqBO as the POST body.
     */
    @PostMapping("ConfirmStatusCQT")
    ConfirmStatusRsqBO ConfirmStatusCQT(@RequestBody ConfirmStatusReqBO reqBO);

}
