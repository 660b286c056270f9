/*
 * Feign client for paying after the service fee share is lowered. It has two calls that take the
 * same pay order detail request and return the base response: one adjusts the closing service fee
 * and the other updates the pay order status.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.PayOrderInfoDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 1.0 服务费占比降低支付
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.AdjustClosingServiceFeeService")
public interface AdjustClosingServiceFeeService {

    @PostMapping("adjustClosingService")
    PfscExtRspBaseBO adjustClosingService(@RequestBody PayOrderInfoDetailReqBO payOrderInfoDetailReqBO);

    /**
     * Shares its request type with the adjustment call, so a field added to that type reaches both
     * calls.
     */
    @PostMapping("updatePayOrderStatus")
    PfscExtRspBaseBO updatePayOrderStatus(@RequestBody PayOrderInfoDetailReqBO payOrderInfoDetailReqBOReqBO);

}
