/*
 * Feign client for the cnnc-fsc-ext-service service that asks it to update the pay status of a
 * payment order through one POST call; the mapped path repeats the group and version given in
 * @TempServiceInfo.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscOrderPayStatusUpdateReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderPayStatusUpdateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 更新支付单支付状态
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscOrderPayStatusUpdateService")
public interface FscOrderPayStatusUpdateService {
    /**
     * Posts reqBO as the request body to updateOrderPayStatus.
     */
    @PostMapping("updateOrderPayStatus")
    FscOrderPayStatusUpdateRspBO updateOrderPayStatus(@RequestBody FscOrderPayStatusUpdateReqBO reqBO);
}
