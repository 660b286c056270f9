package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscRedisAbilityReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Redis数据处理
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscRedisAbilityService")
public interface FscRedisAbilityService {

    /**
     * 根据规则清除redis对应用户的key
     *
     * @param redisAbilityReqBO
     * @return
     */
    @PostMapping("dealDeleteRedisKey")
    PfscExtRspBaseBO dealDeleteRedisKey(@RequestBody FscRedisAbilityReqBO redisAbilityReqBO);
}
