/*
 * Declares a Spring Cloud OpenFeign client for the cnnc-fsc-ext-service service that posts a
 * reconciliation request and gets back the shared base response.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.ReconcilitionEmailService")
public interface ReconcilitionEmailService {
    /**
     * The path segment must match the server's mapping exactly, and the request object travels as
     * the HTTP body.
     */
    @PostMapping("ReconcilitionEmail")
    PfscExtRspBaseBO ReconcilitionEmail(@RequestBody ReconciliationReqBo reconciliationReqBo);
}
