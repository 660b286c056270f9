/*
 * Declares an OpenFeign client on cnnc-fsc-ext-service that triggers the reminder for unpaid
 * documents.
 */
package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 未付款单据提醒
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.SendNonPaymentOrderService")
public interface SendNonPaymentOrderService {
    // The POST carries no body and no parameters, so the caller passes no selection and gets back
    // only the generic base response.
    @PostMapping(value = "send")
    PfscExtRspBaseBO send();
}
