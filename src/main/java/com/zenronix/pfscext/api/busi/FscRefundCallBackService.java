/*
 * Feign client for the cnnc-fsc-ext-service service that handles a refund callback through one
 * POST call to callBack.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscRefundCallBackReqBO;
import com.zenronix.pfscext.api.busi.bo.FscRefundCallBackRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The annotation's version and group match the first two segments of the mapped path below.
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        value = "cnnc-fsc-ext-service"
)
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscRefundCallBackService")
public interface FscRefundCallBackService {

    /**
     * Posts the refund callback request as the body and returns its response.
     */
    @PostMapping("callBack")
    FscRefundCallBackRspBO callBack(@RequestBody FscRefundCallBackReqBO fscRefundCallBackReqBO);

}
