/*
 * Declares an OpenFeign client on cnnc-fsc-ext-service that triggers the warning for orders still
 * waiting for an invoice.
 */
package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能概述：待开票订单预警
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.SendOrderPendingInvoiceWarningService")
public interface SendOrderPendingInvoiceWarningService {

    // Takes no arguments, so the POST has no body and the caller can only start the warning and
    // read the generic base response.
    @PostMapping(value = "send")
    PfscExtRspBaseBO send();
}
