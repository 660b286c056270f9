/*
 * Feign client for the cnnc-fsc-ext-service service that fetches bill-check results;
 * qryCheckResult is its only call and posts one request object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscBillCheckQryByDayBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillCheckQryByDayBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The path literal names this interface in full, so renaming or moving the interface leaves the
 * remote path unchanged.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscBillCheckQryByDayBusiService")
public interface FscBillCheckQryByDayBusiService {
    /**
     * Posts reqBO as the body to qryCheckResult.
     */
    @PostMapping("qryCheckResult")
    FscBillCheckQryByDayBusiRspBO qryCheckResult(@RequestBody FscBillCheckQryByDayBusiReqBO reqBO);
}
