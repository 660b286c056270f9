/*
 * Declares a Feign client with one call that fetches drop-down box data. The request BO is sent as
 * a JSON POST body and the reply is read into the response BO.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscDownBoxQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscDownBoxQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The type-level path is the group, then the version, then the fully qualified interface name, so
 * listPageDownBox is posted to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscDownBoxQryAbilityService/listPageDownBox
 * on cnnc-fsc-ext-service.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
        invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/" + "com.zenronix.pfscext.api.ability.FscDownBoxQryAbilityService")
public interface FscDownBoxQryAbilityService {

    /**
     * 下拉框数据查询
     *
     * @param reqBO 请求参数
     * @return 应答参数
     */
    @PostMapping("listPageDownBox")
    FscDownBoxQryAbilityRspBO listPageDownBox(@RequestBody FscDownBoxQryAbilityReqBO reqBO);
}
