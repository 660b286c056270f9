/*
 * Feign client for the cnnc-fsc-ext-service service that handles a payable callback through one
 * POST call to dealCallBack.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscPayableCallBackUocReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayableCallBackUocRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Version and group repeat the first two segments of the mapped path, so a change to either should
 * be made in both places.
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        value = "cnnc-fsc-ext-service"
)
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscPayableCallBackUocService")
public interface FscPayableCallBackUocService {

    /**
     * Posts the callback request as the body.
     */
    @PostMapping("dealCallBack")
    FscPayableCallBackUocRspBO dealCallBack(@RequestBody FscPayableCallBackUocReqBO fscPayableCallBackUocReqBO);

}
