/*
 * Feign client with one call that posts a trade service fee request to cnnc-fsc-ext-service.
 * Unlike the other clients here, it returns the shared base response type rather than a dedicated
 * one.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayAddTradeServiceFeeReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.PayAddTradeServiceFeeService")
public interface PayAddTradeServiceFeeService {

    /**
     * Feign builds the URL from this annotation value, not from the method name, so renaming the
     * method alone leaves the endpoint unchanged.
     */
    @PostMapping("addTradeServiceFee")
    PfscExtRspBaseBO addTradeServiceFee(@RequestBody PayAddTradeServiceFeeReqBO reqBO);

}
