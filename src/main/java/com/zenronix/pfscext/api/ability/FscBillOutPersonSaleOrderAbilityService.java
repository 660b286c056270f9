/*
 * Declares a Feign client for the cnnc-fsc-ext-service service with three POST operations on
 * out-of-entity bills. The first is the scheduled task entry. The second checks bill logic data on
 * the producing side, and the third handles the consumed check messages. The producer and consumer
 * calls share the same request and response types, so a change to those types affects both ends.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscBillOutPersonAutoTaskAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscBillOutPersonAutoTaskAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscBillOutPersonSaleOrderAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscBillOutPersonSaleOrderAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Each method path is appended to the fixed prefix FSC_GROUP_DEV/1.0.0/ plus the qualified
 * interface name, which repeats the group and version in TempServiceInfo. The request object is
 * sent as the request body.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscBillOutPersonSaleOrderAbilityService")
public interface FscBillOutPersonSaleOrderAbilityService {
    /**
     * 功能描述 -出主体账单定时任务服务
     */
    @PostMapping("dealTaskOutPersonAutoBill")
    FscBillOutPersonAutoTaskAbilityRspBO dealTaskOutPersonAutoBill(@RequestBody FscBillOutPersonAutoTaskAbilityReqBO reqBO);

    /**
     * 功能描述 -出主体账单逻辑数据检查生产业务
     */
    @PostMapping("dealOutPersonBillInspection")
    FscBillOutPersonSaleOrderAbilityRspBO dealOutPersonBillInspection(@RequestBody FscBillOutPersonSaleOrderAbilityReqBO reqBO);

    /**
     * 功能描述 ---出主体账单逻辑数据检查消费业务消息处理
     */
    @PostMapping("dealOutPersonBillInspectionConsumer")
    FscBillOutPersonSaleOrderAbilityRspBO dealOutPersonBillInspectionConsumer(@RequestBody FscBillOutPersonSaleOrderAbilityReqBO reqBO);
}
