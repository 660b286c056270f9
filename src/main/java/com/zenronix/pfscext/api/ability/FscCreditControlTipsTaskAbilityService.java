/*
 * Declares a Feign client for the cnnc-fsc-ext-service service that exposes two credit-control
 * warning task operations over POST. One runs per company and one runs per user, and each has its
 * own request and response types.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsCompanyTaskAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsCompanyTaskAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsUserTaskAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsUserTaskAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The mapping is a literal string, so renaming or moving this interface leaves the remote paths
 * unchanged. Its group and version segments must be edited by hand to stay in step with
 * TempServiceInfo.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditControlTipsTaskAbilityService")
public interface FscCreditControlTipsTaskAbilityService {

    /**
     * 功能描述 授信管控预警公司任务能力服务
     */
    @PostMapping("dealCreditControlTipsCompanyTask")
    FscCreditControlTipsCompanyTaskAbilityRspBO dealCreditControlTipsCompanyTask(@RequestBody FscCreditControlTipsCompanyTaskAbilityReqBO reqBO);

    /**
     * 功能描述 授信管控预警用户任务能力服务
     */
    @PostMapping("dealCreditControlTipsUserTask")
    FscCreditControlTipsUserTaskAbilityRspBO dealCreditControlTipsUserTask(@RequestBody FscCreditControlTipsUserTaskAbilityReqBO reqBO);

}
