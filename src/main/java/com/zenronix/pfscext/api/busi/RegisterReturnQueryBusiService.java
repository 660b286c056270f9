/*
 * Declares a Spring Cloud OpenFeign client: injecting this interface gives a proxy that posts a
 * query request object to the service registered as cnnc-fsc-ext-service and returns the
 * deserialized reply. Callers use it like a local method.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnQueryBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQueryBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 登记退货单查询
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.busi.RegisterReturnQueryBusiService")
public interface RegisterReturnQueryBusiService {
    // The request path is the class prefix plus this segment, giving
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.RegisterReturnQueryBusiService/qryRegReturnOrder,
    // so the server must expose exactly that path.
    @PostMapping("qryRegReturnOrder")
    RegisterReturnQueryBusiRspBO qryRegReturnOrder(@RequestBody RegisterReturnQueryBusiReqBO busiReqBO);
}
