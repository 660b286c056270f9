/*
 * Feign client with a single POST operation that sends a BusiCancelHCXApplyPayReqBO as the body
 * and maps the remote reply into a BusiCancelHCXApplyPayRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCancelHCXApplyPayReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelHCXApplyPayRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCancelHCXApplyPayService")
public interface BusiCancelHCXApplyPayService {

    /**
     * The full target is the type prefix plus "/cancelHCXApplyPay", and the server must expose
     * exactly that path for the call to resolve.
     */
    @PostMapping("cancelHCXApplyPay")
    BusiCancelHCXApplyPayRspBO cancelHCXApplyPay(@RequestBody BusiCancelHCXApplyPayReqBO reqBO);

}
