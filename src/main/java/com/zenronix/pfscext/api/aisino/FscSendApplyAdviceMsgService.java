/*
 * Declares a Feign client with one call. It POSTs a SendApplyAdviceMsgReqBO as JSON to
 * cnnc-fsc-ext-service and decodes the reply into SendApplyAdviceMsgRspBO.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgReqBO;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService")
public interface FscSendApplyAdviceMsgService {

    // Unlike the advice methods in FscApplyAdviceService, this call uses its own request and
    // response types, not the base ones.
    @PostMapping("sendApplyAdvice")
    SendApplyAdviceMsgRspBO sendApplyAdvice(@RequestBody SendApplyAdviceMsgReqBO reqVO);
}
