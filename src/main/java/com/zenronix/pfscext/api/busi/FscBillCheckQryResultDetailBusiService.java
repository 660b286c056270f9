/*
 * Feign client for the cnnc-fsc-ext-service service that fetches the detail of a bill-check result
 * through one POST call.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscBillCheckQryResultDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillCheckQryResultDetailBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Group and version in this annotation repeat the FSC_GROUP_DEV/1.0.0 prefix of the mapped path.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscBillCheckQryResultDetailBusiService")
public interface FscBillCheckQryResultDetailBusiService {
    /**
     * Posts reqBO as the request body to qryCheckResultDetail and returns the response object.
     */
    @PostMapping("qryCheckResultDetail")
    FscBillCheckQryResultDetailBusiRspBO qryCheckResultDetail(@RequestBody FscBillCheckQryResultDetailBusiReqBO reqBO);
}
