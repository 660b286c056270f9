/*
 * Feign client with one remote call, queryOrderFlow, sent as a POST with the request object as its
 * body to the service named in @FeignClient.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.QueryOrderFlowReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryOrderFlowRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryOrderFlowService")
public interface QueryOrderFlowService {

    /**
     * The returned object is built by the Feign decoder from the response body of the POST to the
     * class prefix plus queryOrderFlow.
     */
    @PostMapping("queryOrderFlow")
    QueryOrderFlowRspBO queryOrderFlow(@RequestBody QueryOrderFlowReqBO req);
}
