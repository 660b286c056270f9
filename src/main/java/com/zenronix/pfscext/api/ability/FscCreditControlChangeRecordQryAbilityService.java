package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscCreditControlChangeRecordQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlChangeRecordQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述 信用管控模块变更记录查询
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditControlChangeRecordQryAbilityService")
public interface FscCreditControlChangeRecordQryAbilityService {

    /**
     * 功能描述 信用管控模块变更记录查询
     */
    @PostMapping("listPageCreditControlChangeRecord")
    FscCreditControlChangeRecordQryAbilityRspBO listPageCreditControlChangeRecord(@RequestBody FscCreditControlChangeRecordQryAbilityReqBO reqBO);

}
