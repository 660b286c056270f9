package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscCreditDataTransferCreateLineAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditDataTransferCreateLineAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditDataTransferPayConfigAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditDataTransferPayConfigAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述 统一授信数据同步能力服务
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditDataTransferAbilityService")
public interface FscCreditDataTransferAbilityService {

    /**
     * 功能描述 数据同步
     */
    @PostMapping("dealTransferCreditLineData")
    FscCreditDataTransferCreateLineAbilityRspBO dealTransferCreditLineData(@RequestBody FscCreditDataTransferCreateLineAbilityReqBO reqBO);

    /**
     * 功能描述 数据同步
     */
    @PostMapping("dealTransferPayConfigData")
    FscCreditDataTransferPayConfigAbilityRspBO dealTransferPayConfigData(@RequestBody FscCreditDataTransferPayConfigAbilityReqBO reqBO);

}
