/*
 * Declares a Spring Cloud OpenFeign client for the cnnc-fsc-ext-service service. Callers inject a
 * generated proxy. Each call posts the request object as the HTTP body and decodes the reply body
 * into the response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscWfQueryAuditListBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfQueryAuditListBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscWfQueryAuditListBusiService")
public interface FscWfQueryAuditListBusiService {

    /**
     * The request goes to the class-level path followed by queryAuditList, and the contract adds
     * the slash between them.
     */
    @PostMapping("queryAuditList")
    FscWfQueryAuditListBusiRspBO queryAuditList(@RequestBody FscWfQueryAuditListBusiReqBO reqBO);
}
