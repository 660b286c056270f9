/*
 * Feign client that posts an AddBillReqBO to cnnc-fsc-ext-service and returns only the base
 * response type.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.AddBillReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Group and version repeat the first two segments of the class-level path, which the generateBills
 * segment completes.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.zm.GenerateBillsService")
public interface GenerateBillsService{

    /**
     * 生成账单
     */
    @PostMapping("generateBills")
    PfscExtRspBaseBO generateBills(@RequestBody AddBillReqBO reqBO);
}
