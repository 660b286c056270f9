/*
 * Feign client that reports bill records back to cnnc-fsc-ext-service over HTTP POST, using the
 * shared base response type rather than a dedicated one.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetBillRecReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiGetBillRecService")
public interface BusiGetBillRecService {
    // Sends the request as the body to the updateSuccBills path under this interface's prefix;
    // only a PfscExtRspBaseBO comes back, so the reply carries nothing beyond what that base type
    // holds.
    @PostMapping("updateSuccBills")
    PfscExtRspBaseBO updateSuccBills(@RequestBody BusiGetBillRecReqBO BusiGetBillRecReqBO);
}
