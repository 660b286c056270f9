/*
 * Declares a Spring Cloud OpenFeign client for the cnnc-fsc-ext-service service, whose single
 * method posts the request object as the JSON body to the toGetInvoice path and returns the
 * decoded response object.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscTimedTaskGetInvoiceServiceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscTimedTaskGetInvoiceServiceCombRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version here repeat the first two segments of the RequestMapping path below, so
 * changing one without the other makes them disagree.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.comb.FscTimedTaskGetInvoiceCombService")
@FeignClient(value = "cnnc-fsc-ext-service")
public interface FscTimedTaskGetInvoiceCombService {
    /**
     * 人行的获取签收数据后自动生成发票的接口定时任务
     * @param reqBO
     * @return
     */
    @PostMapping(value = "toGetInvoice")
    FscTimedTaskGetInvoiceServiceCombRspBO toGetInvoice(@RequestBody FscTimedTaskGetInvoiceServiceCombReqBO reqBO);
}
