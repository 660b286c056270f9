/*
 * Declares a Feign client for deleting payment configuration detail entries, either one at a time
 * or in a batch. The single and batch forms use separate request and response BO types. Both are
 * sent as JSON POST bodies under the same path prefix and share no state.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigDeleteAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigDeleteAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigDeleteBatchAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigDeleteBatchAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 明细删除
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
    invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"
    + "com.zenronix.pfscext.api.ability.FscPayConfigDeleteAbilityService")
public interface FscPayConfigDeleteAbilityService {

    /**
     * This is the single-entry delete, posted to
     * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigDeleteAbilityService/dealPayConfigDelete.
     * Its request type differs from the batch request type, so a batch request object cannot be
     * passed here; use dealPayConfigDeleteBatch for several entries.
     */
    @PostMapping("dealPayConfigDelete")
    FscPayConfigDeleteAbilityRspBO dealPayConfigDelete(@RequestBody FscPayConfigDeleteAbilityReqBO reqBO);


    /**
     * 资金付款配置明细对象批量删除处理
     */
    @PostMapping("dealPayConfigDeleteBatch")
    FscPayConfigDeleteBatchAbilityRspBO dealPayConfigDeleteBatch(@RequestBody FscPayConfigDeleteBatchAbilityReqBO reqBO);
}
