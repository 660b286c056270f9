/*
 * Feign client that opens bills by month: one call posts the monthly creation request to the add
 * path and returns a month-specific response.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthReqBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 1.0按月开账单
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.CreatePayOrderInfoForMonthService")
public interface CreatePayOrderInfoForMonthService {

    /**
     * Uses the same add path name as the yearly client; the two are told apart only by the
     * interface name in the mapping.
     */
    @PostMapping("add")
    CreatePayOrderInfoForMonthRspBO add(@RequestBody CreatePayOrderInfoForMonthReqBO createPayOrderInfoForMonthReqBO);
}
