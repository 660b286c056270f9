/*
 * Feign client for cnnc-fsc-ext-service exposing one parameterless POST call under the group,
 * version and interface name path prefix.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 账期开票 账单日生成定时任务 服务接口
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.SelectPurcharIdByBillDayService")
public interface SelectPurcharIdByBillDayService {

    /**
     * Takes no arguments, so the POST to selectPurcharIdByBillDay carries no request body and the
     * caller receives only the base response object.
     */
    @PostMapping("selectPurcharIdByBillDay")
    PfscExtRspBaseBO selectPurcharIdByBillDay();
}
