/*
 * Exposes a single POST endpoint under /fsc/redis. It binds the JSON body to a request object,
 * passes it unchanged to the injected Redis ability service, and returns that service's result as
 * the response body. The controller keeps no state of its own.
 */
package com.zenronix.pfscext.controller;

import com.zenronix.pfscext.api.ability.FscRedisAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscRedisAbilityReqBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/redis")
public class FscRedisController {

    @Autowired
    private FscRedisAbilityService fscRedisAbilityService;

    @PostMapping(value = "/dealDeleteRedisKey")
    public Object dealDeleteRedisKey(@RequestBody FscRedisAbilityReqBO fscRedisAbilityreqBO){
            // The return type is Object, so the response shape is whatever the service returns.
            return fscRedisAbilityService.dealDeleteRedisKey(fscRedisAbilityreqBO);
    }



}
