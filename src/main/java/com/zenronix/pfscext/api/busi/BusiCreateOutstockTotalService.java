/*
 * Declares a Feign client that asks cnnc-fsc-ext-service to generate an outbound-stock on-account
 * summary. The interface only describes the HTTP contract, and the summary itself is built
 * remotely. Changing the group or version values in the annotations moves the endpoint URL.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockTotalRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：生成出库挂账汇总
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCreateOutstockTotalService")
public interface BusiCreateOutstockTotalService {

    /**
     * Posts the summary request to createOutstockTotal, and maps the reply onto the response BO.
     */
    @PostMapping("createOutstockTotal")
    BusiCreateOutstockTotalRspBO createOutstockTotal(@RequestBody BusiCreateOutstockTotalReqBO reqBO);
}
