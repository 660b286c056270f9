package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscActivityCreditCheckAmountAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscActivityCreditCheckAmountAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscActivityCreditRecordAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscActivityCreditRecordAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述 活动额度使用记录能力服务
 *
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscActivityCreditRecordAbilityService")
public interface FscActivityCreditRecordAbilityService {

    /**
     * 功能描述 活动额度使用记录能力服务
     */
    @PostMapping("dealActCreditRecord")
    FscActivityCreditRecordAbilityRspBO dealActCreditRecord(@RequestBody FscActivityCreditRecordAbilityReqBO reqBO);

    /**
     * 功能描述 校验活动额度
     */
    @PostMapping("dealActCreditCheckAmount")
    FscActivityCreditCheckAmountAbilityRspBO dealActCreditCheckAmount(@RequestBody FscActivityCreditCheckAmountAbilityReqBO reqBO);

}
