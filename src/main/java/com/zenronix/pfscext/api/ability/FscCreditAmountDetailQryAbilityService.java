package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscCreditAmountDetailQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditAmountDetailQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述 信用额度累计占用额度查询
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditAmountDetailQryAbilityService")
public interface FscCreditAmountDetailQryAbilityService {

    /**
     * 功能描述 累计占用额度查询功能
     */
    @PostMapping("qryCreditAmountDetail")
    FscCreditAmountDetailQryAbilityRspBO qryCreditAmountDetail(@RequestBody FscCreditAmountDetailQryAbilityReqBO reqBO);

}
