/*
 * Declares an OpenFeign client bound to the cnnc-fsc-ext-service service for deleting
 * contract-overdue user control configuration data. Callers use the generated proxy and make one
 * remote call, so the HTTP exchange stays hidden from them.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigDeleteAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigDeleteAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 合同逾期用户控制配置 数据删除接口
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigDeleteAbilityService")
public interface FscUserOverdueControlConfigDeleteAbilityService {

    /**
     * The request object is serialized as the body of an HTTP POST to the class-level path plus
     * dealUserOverdueConfigDelete, and the reply body is read back into the response object.
     */
    @PostMapping("dealUserOverdueConfigDelete")
    FscUserOverdueControlConfigDeleteAbilityRspBO dealUserOverdueConfigDelete(@RequestBody FscUserOverdueControlConfigDeleteAbilityReqBO fscUserOverdueControlConfigTempDeleteAbilityReqBO);
}
