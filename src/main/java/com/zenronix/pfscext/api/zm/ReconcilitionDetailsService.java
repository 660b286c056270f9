/*
 * Declares a Spring Cloud OpenFeign client for cnnc-fsc-ext-service with one POST operation. The
 * operation sits under a path made of the group, the version and the fully qualified interface
 * name, and the group and version repeat the TempServiceInfo values.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsReqBO;
import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 销项发票对账查询 服务接口
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.ReconcilitionDetailsService")
public interface ReconcilitionDetailsService {

    /**
     * Appends queryReconcilitionDetails to the class path; the request object is encoded as the
     * body and the reply is decoded into ReconcilitionDetailsRspBO.
     */
    @PostMapping("queryReconcilitionDetails")
    ReconcilitionDetailsRspBO queryReconcilitionDetails(@RequestBody ReconcilitionDetailsReqBO reqBO);

}
