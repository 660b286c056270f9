/*
 * Declares a Feign client with one endpoint for deleting a payment-method configuration on
 * cnnc-fsc-ext-service. It returns only the base response, so success or failure is read from its
 * common fields.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.bo.DelPayConfigFscReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Binds the interface to the cnnc-fsc-ext-service service and to a path prefix of group, version
 * and qualified name, which the server must map identically.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiDelPayConfigService")
public interface BusiDelPayConfigService {
    /**
     * 删除付款方式
     *
     * @param reqBO
     * @return
     */
    @PostMapping("delPayConfig")
    RspBaseBO delPayConfig(@RequestBody DelPayConfigFscReqBo reqBO);
}
