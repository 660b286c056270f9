/*
 * Declares a Feign client that posts a single test request, a base request object, to the
 * cnnc-fsc-ext-service service and returns its base response.
 */
package com.zenronix.pfscext.api;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.PfscExtTestService")
public interface PfscExtTestService {
    // The call goes to POST FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.PfscExtTestService/test,
    // and its path prefix repeats the group and version given in TempServiceInfo.
    @PostMapping("test")
    PfscExtRspBaseBO test(@RequestBody PfscExtReqBaseBO pfscExtReqBaseBO);
}
