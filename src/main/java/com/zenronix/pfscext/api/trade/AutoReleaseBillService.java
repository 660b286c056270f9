/*
 * Declares a Feign client with one endpoint. releaseExceptionBill POSTs an AutoReleaseBillReqBO as
 * the body to cnnc-fsc-ext-service and decodes the reply into AutoReleaseBillRspBO.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.trade.bo.AutoReleaseBillReqBO;
import com.zenronix.pfscext.api.trade.bo.AutoReleaseBillRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.AutoReleaseBillService")
public interface AutoReleaseBillService {

    @PostMapping("releaseExceptionBill")
    AutoReleaseBillRspBO releaseExceptionBill(@RequestBody AutoReleaseBillReqBO autoReleaseBillReqBO);
}
