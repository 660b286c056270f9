/*
 * Exposes one remote query for the operation log of contract-overdue user control configuration as
 * an OpenFeign client bound to cnnc-fsc-ext-service. A caller invokes a plain Java method and
 * receives the service's reply as a response object.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigLogQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigLogQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 合同逾期用户控制配置 操作日志查询接口
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigLogQryAbilityService")
public interface FscUserOverdueControlConfigLogQryAbilityService {

    /**
     * The full path is the class-level prefix, made of the group, the version and this interface's
     * qualified name, followed by qryUserOverdueControlConfigLog. The request travels as the POST
     * body.
     */
    @PostMapping("qryUserOverdueControlConfigLog")
    FscUserOverdueControlConfigLogQryAbilityRspBO qryUserOverdueControlConfigLog(@RequestBody FscUserOverdueControlConfigLogQryAbilityReqBO fscUserOverdueControlConfigLogQryAbilityReqBO);
}
