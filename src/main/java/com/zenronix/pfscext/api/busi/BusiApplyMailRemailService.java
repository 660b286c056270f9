/*
 * Feign client for a single POST operation that sends a BusiApplyMailRemailReqBO in the body and
 * returns the remote reply as a PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiApplyMailRemailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyMailRemailService")
public interface BusiApplyMailRemailService {

    /**
     * The full path is this interface's mapping prefix followed by "/process", so it cannot
     * collide with the process call on the import-invoice client.
     */
    @PostMapping("process")
    PfscExtRspBaseBO process(@RequestBody BusiApplyMailRemailReqBO reqBO);

}
