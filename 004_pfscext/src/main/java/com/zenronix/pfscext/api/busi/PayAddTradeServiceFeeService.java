/*
 * Declares a Spring Cloud OpenFeign client for the pfscext-service service, with one remote call
 * that submits a trade service fee request.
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

/**
 * The request path below repeats this group and version, followed by the interface's qualified
 * name.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_TEST", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "pfscext-service")
@RequestMapping("FSC_GROUP_TEST/1.0.0/com.zenronix.pfscext.api.busi.PayAddTradeServiceFeeService")
public interface PayAddTradeServiceFeeService {



    // Posts the request object as the body to the class-level path plus addTradeServiceFee.
    @PostMapping("addTradeServiceFee")
    PfscExtRspBaseBO addTradeServiceFee(@RequestBody PayAddTradeServiceFeeReqBO payAddTradeServiceFeeReqBO);
}
