/*
 * Feign client that opens bills by year: one call posts the yearly creation request to the add
 * path and returns a year-specific response.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForYearReqBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForYearRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 1.0按年开账单
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.CreatePayOrderInfoForYearService")
public interface CreatePayOrderInfoForYearService {

    /**
     * Uses the same path name as the monthly client and differs only through the interface part of
     * the mapping, so renaming either interface moves its endpoint.
     */
    @PostMapping("add")
    CreatePayOrderInfoForYearRspBO add(@RequestBody CreatePayOrderInfoForYearReqBO createPayOrderInfoForYearReqBO);
}
