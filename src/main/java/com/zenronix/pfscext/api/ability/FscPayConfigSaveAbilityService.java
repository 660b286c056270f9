package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigSaveAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigSaveAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 账期新增能力
 *
 */
@TempServiceInfo(version="1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigSaveAbilityService")
public interface FscPayConfigSaveAbilityService {

    /**
     * 账期保存
     *
     * @param fscPayConfigSaveAbilityReqBO
     * @return
     */
    @PostMapping("dealPayConfigSave")
    FscPayConfigSaveAbilityRspBO dealPayConfigSave(@RequestBody FscPayConfigSaveAbilityReqBO fscPayConfigSaveAbilityReqBO);
}
