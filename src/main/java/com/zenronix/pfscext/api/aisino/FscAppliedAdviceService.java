/*
 * Declares a Feign client with two calls that both take the base request type and return the base
 * response type. Each POSTs its argument as JSON to cnnc-fsc-ext-service.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: (单已开票不让冲销)
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.FscAppliedAdviceService")
public interface FscAppliedAdviceService {

    // The supplier and operating-unit calls differ only in path segment, so the server handler
    // chosen depends on that segment alone.
    @PostMapping("supplierAppliedAdvice")
    PfscExtRspBaseBO supplierAppliedAdvice(@RequestBody PfscExtReqBaseBO level2Req);

    // Same types as supplierAppliedAdvice; routed to operUnitAppliedAdvice under the shared
    // prefix.
    @PostMapping("operUnitAppliedAdvice")
    PfscExtRspBaseBO operUnitAppliedAdvice(@RequestBody PfscExtReqBaseBO level2Req);
}
