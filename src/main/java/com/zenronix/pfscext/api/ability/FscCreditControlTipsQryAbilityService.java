package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述 信用管控模块预警信息查询
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditControlTipsQryAbilityService")
public interface FscCreditControlTipsQryAbilityService {

    /**
     * 功能描述 预警信息查询
     */
    @PostMapping("listCreditControlTips")
    FscCreditControlTipsQryAbilityRspBO listCreditControlTips(@RequestBody FscCreditControlTipsQryAbilityReqBO reqBO);

}
