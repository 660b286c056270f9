/*
 * Feign client that updates hand-up orders on cnnc-fsc-ext-service through a single HTTP POST
 * endpoint.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiOrderHandUpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderHandUpRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description: 服务接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiOrderHandUpService")
public interface BusiOrderHandUpService {
    // Serializes the request as the body of a POST to updateHandUpOrder under this interface's
    // prefix and decodes the reply into the response object.
    @PostMapping("updateHandUpOrder")
    BusiOrderHandUpRspBO updateHandUpOrder(@RequestBody BusiOrderHandUpReqBO busiOrderHandUpReqBO);
}
