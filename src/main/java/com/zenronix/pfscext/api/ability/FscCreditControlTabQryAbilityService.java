package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscCreditControlTabItemQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTabItemQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTabQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTabQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述 信用管控模块分段及明细查询
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditControlTabQryAbilityService")
public interface FscCreditControlTabQryAbilityService {

    /**
     * 功能描述 信用管控分段查询功能
     */
    @PostMapping("listCreditControlTab")
    FscCreditControlTabQryAbilityRspBO listCreditControlTab(@RequestBody FscCreditControlTabQryAbilityReqBO reqBO);

    /**
     * 功能描述 信用管控明细查询
     */
    @PostMapping("listCreditControlTabItem")
    FscCreditControlTabItemQryAbilityRspBO listCreditControlTabItem(@RequestBody FscCreditControlTabItemQryAbilityReqBO reqBO);

}
