package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: 初始化、删除、修改客户逾期销控设置
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigModifyAbilityService")
public interface FscUserOverdueControlConfigModifyAbilityService {

    /**
     * @Description: 功能说明
     * 初始化、删除、修改客户逾期销控设置
     */
    @PostMapping(value = "modifyUserOverdueControlConfig")
    FscUserOverdueControlConfigModifyAbilityRspBO modifyUserOverdueControlConfig(
            @RequestBody FscUserOverdueControlConfigModifyAbilityReqBO reqBO);
}
