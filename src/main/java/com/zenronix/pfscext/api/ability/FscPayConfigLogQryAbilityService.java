/*
 * Declares a Feign client for three paged queries over payment-configuration change history: the
 * change-log list, the detail of a log, and the detail of the change records. Each query has its
 * own request and response BO pair, so results from one cannot be passed to another. All three are
 * POSTed as JSON under one path prefix, share no state and can be called in any order.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigChangeLogDetailRecordQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigChangeLogDetailRecordQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigLogDetailQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigLogDetailQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigLogQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigLogQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The type-level path is the group, the version and the fully qualified interface name, and each
 * method appends its own segment. listPagePayConfigLogDetail, for example, is posted to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigLogQryAbilityService/listPagePayConfigLogDetail
 * on cnnc-fsc-ext-service. The group and version literals above are not tied to the path, so
 * changing one does not change the other.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
        invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/" + "com.zenronix.pfscext.api.ability.FscPayConfigLogQryAbilityService")
public interface FscPayConfigLogQryAbilityService {

    /**
     * 支付配置修改日志查询
     *
     * @param reqBO 请求参数
     * @return 应答参数
     */
    @PostMapping("listPagePayConfigLog")
    FscPayConfigLogQryAbilityRspBO listPagePayConfigLog(@RequestBody FscPayConfigLogQryAbilityReqBO reqBO);

    /**
     * 支付配置修改日志详情查询
     *
     * @param reqBO 请求参数
     * @return 应答参数
     */
    @PostMapping("listPagePayConfigLogDetail")
    FscPayConfigLogDetailQryAbilityRspBO listPagePayConfigLogDetail(@RequestBody FscPayConfigLogDetailQryAbilityReqBO reqBO);

    /**
     * 支付配置修改记录表详情查询
     *
     * @param reqBO 请求参数
     * @return 应答参数
     */
    @PostMapping("listPagePayConfigChangeLogDetailRecord")
    FscPayConfigChangeLogDetailRecordQryAbilityRspBO listPagePayConfigChangeLogDetailRecord(@RequestBody FscPayConfigChangeLogDetailRecordQryAbilityReqBO reqBO);
}
