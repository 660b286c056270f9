/*
 * Deletes one cache key named by the caller through a POST endpoint. It tries CacheClient's delete
 * first, and if that throws it falls back to a pooled raw connection and issues del directly. A
 * blank key is only logged, and the response is still success. An exception from the fallback is
 * not caught, so it leaves the method.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.pfscext.api.ability.FscRedisAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscRedisAbilityReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.utils.FscRu;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 删除redis的Key接口
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscRedisAbilityService")
public class FscRedisAbilityServiceImpl implements FscRedisAbilityService {
    private static final Logger log = LoggerFactory.getLogger(FscRedisAbilityServiceImpl.class);

    @Autowired
    private CacheClient cacheClient;


    @Override
    @PostMapping("dealDeleteRedisKey")
    public PfscExtRspBaseBO dealDeleteRedisKey(@RequestBody FscRedisAbilityReqBO reqBo) {
        // A null or blank key skips deletion entirely.
        if (StrUtil.isNotBlank(reqBo.getDeleteKey())) {
            try {
                cacheClient.delete(reqBo.getDeleteKey());
            } catch (Exception e) {
                // try-with-resources returns the pooled connection even when del throws.
                try (CacheClient.KeyConnection jedis = cacheClient.getJedisPool().getResource()) {
                    jedis.del(reqBo.getDeleteKey());
                }
            }
        } else {
            log.error("key为空");
        }
        // Success is returned whether or not the key existed, and also when the key was blank.
        return FscRu.success(PfscExtRspBaseBO.class);
    }

}
