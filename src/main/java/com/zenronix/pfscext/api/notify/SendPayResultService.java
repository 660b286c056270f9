/*
 * Declares an OpenFeign client on cnnc-fsc-ext-service for real-time order payment reminders. Its
 * send operation posts an FscRemindReqBO as the JSON request body under this interface's own path
 * prefix. It returns the generic PfscExtRspBaseBO.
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
 * 功能描述：实时订单付款提醒
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.SendPayResultService")
public interface SendPayResultService {

    @PostMapping(value = "send")
    PfscExtRspBaseBO send(@RequestBody FscRemindReqBO fscRemindReqBO);
}
