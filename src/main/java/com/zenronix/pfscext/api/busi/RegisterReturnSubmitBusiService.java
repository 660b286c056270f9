/*
 * Declares a Feign client that submits a return request to cnnc-fsc-ext-service in a single POST
 * and returns the service's reply object. Nothing is checked locally before the request is sent.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnSubmitBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSubmitBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 登记退货单提交
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.busi.RegisterReturnSubmitBusiService")
public interface RegisterReturnSubmitBusiService {
    // Resolves to FSC_GROUP_DEV/1.0.0/, then this interface's fully qualified name, then
    // /dealRegReturnSubmit. Renaming or moving the interface does not update this path, because
    // the name is written into the prefix as a literal string.
    @PostMapping("dealRegReturnSubmit")
    RegisterReturnSubmitBusiRspBO dealRegReturnSubmit(@RequestBody RegisterReturnSubmitBusiReqBO registerReturnSubmitBusiReqBO);
}
