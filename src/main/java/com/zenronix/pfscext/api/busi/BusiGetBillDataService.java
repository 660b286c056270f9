/*
 * Feign client for the bill-data endpoint of cnnc-fsc-ext-service; the proxy Spring creates for
 * this interface turns each method call into an HTTP POST.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetBillDataReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillDataRspBO;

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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiGetBillDataService")
public interface BusiGetBillDataService {
    // Resolves to
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiGetBillDataService/getBills; the
    // argument is serialized as the POST body and the reply body is decoded into the response
    // object.
    @PostMapping("getBills")
    BusiGetBillDataRspBO getBills(@RequestBody BusiGetBillDataReqBO busiGetBillDataReqBO);
}
