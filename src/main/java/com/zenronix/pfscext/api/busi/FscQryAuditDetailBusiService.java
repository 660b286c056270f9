/*
 * Feign client for the cnnc-fsc-ext-service service that fetches audit details through one POST
 * call.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The last path segment is the interface's full name as a literal, so moving or renaming the
 * interface leaves the path unchanged.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscQryAuditDetailBusiService")
public interface FscQryAuditDetailBusiService {
    /**
     * Posts reqBO as the body to qryAuditDetail.
     */
    @PostMapping("qryAuditDetail")
    FscQryAuditDetailBusiRspBO qryAuditDetail(@RequestBody FscQryAuditDetailBusiReqBO reqBO);
}
