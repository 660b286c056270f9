/*
 * Feign client with one remote POST operation, dealOutPushMsg, on the service named in
 * @FeignClient; callers use the generated proxy and never build the HTTP request themselves.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.FscDealOutPushMsgReqBO;
import com.zenronix.pfscext.api.deal.bo.FscDealOutPushMsgRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.FscDealOutPushMsgService")
public interface FscDealOutPushMsgService {

    /**
     * Posts the request object as the body to the class prefix plus dealOutPushMsg and decodes the
     * reply into the response object.
     */
    @PostMapping("dealOutPushMsg")
    FscDealOutPushMsgRspBO dealOutPushMsg(@RequestBody FscDealOutPushMsgReqBO req);
}
