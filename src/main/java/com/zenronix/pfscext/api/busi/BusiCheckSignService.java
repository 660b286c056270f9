/*
 * Exposes the signature-check query of cnnc-fsc-ext-service as a Feign client interface. The
 * class-level mapping puts FSC_GROUP_DEV, 1.0.0 and the qualified interface name into the URL
 * path, so changing any of them changes the endpoint the client calls.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCheckSignServiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：检查签章接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCheckSignService")
public interface BusiCheckSignService {

    /**
     * Returns only the shared base response type, so callers read the outcome from its common
     * fields and get no query-specific payload.
     */
    @PostMapping("query")
    PfscExtRspBaseBO query(@RequestBody BusiCheckSignServiceReqBO reqBO);
}
