/*
 * Spring service that forwards payment result handling to the injected order-side ability service
 * and returns its reply unchanged.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.zenronix.order.extend.ability.order.PebExtFscPayResultAbilityService;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayResultRspBO;
import com.zenronix.pfscext.external.uoc.api.FscPebExtFscPayResultExternalService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscPebExtFscPayResultExternalServiceImpl implements FscPebExtFscPayResultExternalService {

    @Autowired
    private PebExtFscPayResultAbilityService pebExtFscPayResultAbilityService;

    @Override
    public PebExtPayResultRspBO dealPayResult(PebExtPayResultReqBO reqBo) {
        // The same request object is passed on; nothing is copied, validated or caught here.
        return pebExtFscPayResultAbilityService.dealPayResult(reqBo);
    }
}
