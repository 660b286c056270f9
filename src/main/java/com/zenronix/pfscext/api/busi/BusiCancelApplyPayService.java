/*
 * Feign client for a single POST operation: cancelApply sends a BusiCancelApplyPayReqBO in the
 * body and maps the remote reply into a BusiCancelApplyPayRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCancelApplyPayReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelApplyPayRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCancelApplyPayService")
public interface BusiCancelApplyPayService {

    /**
     * The target is the type prefix followed by "/cancelApply", for example
     * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCancelApplyPayService/cancelApply.
     */
    @PostMapping("cancelApply")
    BusiCancelApplyPayRspBO cancelApply(@RequestBody BusiCancelApplyPayReqBO reqBO);

}
