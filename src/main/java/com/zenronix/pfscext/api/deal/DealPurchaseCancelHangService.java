/*
 * Declares a Spring Cloud OpenFeign client with one remote operation, orderHangCancel: the proxy
 * Spring builds for this interface sends the request object as the POST body to the service named
 * in @FeignClient and decodes the reply into the response object.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.DealPurchaseCancelHangServiceReqBO;
import com.zenronix.pfscext.api.deal.bo.DealPurchaseCancelHangServiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version here reappear by hand as the first two segments of the literal path prefix
 * below, so a change to either must be made in both places.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.DealPurchaseCancelHangService")
public interface DealPurchaseCancelHangService {

    /**
     * Resolves to
     * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.DealPurchaseCancelHangService/orderHangCancel
     * on cnnc-fsc-ext-service.
     */
    @PostMapping("orderHangCancel")
    DealPurchaseCancelHangServiceRspBO orderHangCancel(@RequestBody DealPurchaseCancelHangServiceReqBO req);
}
