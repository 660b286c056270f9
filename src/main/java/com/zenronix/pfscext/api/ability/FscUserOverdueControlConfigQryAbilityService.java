package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueExceptionConfigQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueExceptionConfigQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueStatisticsQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueStatisticsQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: 查询 1 查询逾期销控设置 2 查询客户逾期异常设置列表 3 查询客户的逾期统计金额
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigQryAbilityService")
public interface FscUserOverdueControlConfigQryAbilityService {

    /**
     * @Description: 功能说明
     * 查询逾期销控设置
     */
    @PostMapping(value = "qryUserOverdueControlConfig")
    FscUserOverdueControlConfigQryAbilityRspBO qryUserOverdueControlConfig(
            @RequestBody FscUserOverdueControlConfigQryAbilityReqBO reqBO);

    /**
     * @Description: 功能说明
     * 查询客户逾期异常设置列表
     */
    @PostMapping(value = "listPageUserOverdueControlConfig")
    FscUserOverdueExceptionConfigQryAbilityRspBO listPageUserOverdueControlConfig(
            @RequestBody FscUserOverdueExceptionConfigQryAbilityReqBO reqBO);

    /**
     * @Description: 功能说明
     * 查询用户逾期异常统计金额
     *
     */
    @PostMapping(value = "listPageUserOverdueStatistics")
    FscUserOverdueStatisticsQryAbilityRspBO listPageUserOverdueStatistics(
            @RequestBody FscUserOverdueStatisticsQryAbilityReqBO reqBO);
}
