/*
 * Declares an OpenFeign client on cnnc-fsc-ext-service for invoice receipt-confirmation reminders.
 * Its one send operation posts an FscRemindReqBO as the body to the interface path plus send. It
 * returns the generic PfscExtRspBaseBO reply.
 */
package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 发票确认收据提醒
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.SendInvoiceReceiptService")
public interface SendInvoiceReceiptService {
    @PostMapping(value = "send")
    PfscExtRspBaseBO send(@RequestBody FscRemindReqBO fscRemindReqBO);
}
