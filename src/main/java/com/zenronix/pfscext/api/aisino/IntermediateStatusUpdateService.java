/*
 * Declares a Feign client with one call. It POSTs an IntermediateStatusUpdateReqBO as JSON to
 * cnnc-fsc-ext-service and decodes the reply into IntermediateStatusUpdateRspBO.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.IntermediateStatusUpdateReqBO;
import com.zenronix.pfscext.api.aisino.bo.IntermediateStatusUpdateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: (供应商申请单中间状态更新)
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.IntermediateStatusUpdateService")
public interface IntermediateStatusUpdateService {

    // The full path is the base path plus updateStatus. A non-2xx reply surfaces as a Feign
    // exception under the default error decoder.
    @PostMapping("updateStatus")
    IntermediateStatusUpdateRspBO updateStatus(@RequestBody IntermediateStatusUpdateReqBO reqVO);
}
