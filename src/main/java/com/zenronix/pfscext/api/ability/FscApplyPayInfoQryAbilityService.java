package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscApplyPayInfoQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscApplyPayInfoQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述 支付申请详情
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscApplyPayInfoQryAbilityService")
public interface FscApplyPayInfoQryAbilityService {

    /**
     * 功能描述 支付申请单查询功能
     */
    @Deprecated
    @PostMapping("listPageApplyPayInfo")
    FscApplyPayInfoQryAbilityRspBO listPageApplyPayInfo(@RequestBody FscApplyPayInfoQryAbilityReqBO reqBO);

}
