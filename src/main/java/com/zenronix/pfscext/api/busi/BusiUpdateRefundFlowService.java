/*
 * Declares a Feign client whose updateRefundFlow operation posts a BusiRefundFlowRepBO to
 * cnnc-fsc-ext-service. It reads a BusiRefundFlowRsqBO from the response body.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiRefundFlowRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiRefundFlowRsqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The call goes to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdateRefundFlowService/updateRefundFlow.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdateRefundFlowService")
public interface BusiUpdateRefundFlowService {

    /**
     * 数据重新推送
     */
    @PostMapping("updateRefundFlow")
    BusiRefundFlowRsqBO updateRefundFlow(@RequestBody BusiRefundFlowRepBO repBO);
}
