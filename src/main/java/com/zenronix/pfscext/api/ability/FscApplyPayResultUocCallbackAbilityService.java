package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscApplyPayResultUocCallbackAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscApplyPayResultUocCallbackAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述 销售单支付明细回调
 *
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscApplyPayResultUocCallbackAbilityService")
public interface FscApplyPayResultUocCallbackAbilityService {

    /**
     * 功能描述 支付回调--销售单支付明细回调
     */
    @PostMapping("dealApplyPayResultUocCallback")
    FscApplyPayResultUocCallbackAbilityRspBO dealApplyPayResultUocCallback(@RequestBody FscApplyPayResultUocCallbackAbilityReqBO reqBO);

}
