/*
 * Spring service that hands pay confirmation failure handling to the injected order-side ability
 * service, passing the request through and returning its response as is.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.zenronix.order.extend.ability.credit.PebExtDealOrderPayConfirmFailAbilityService;
import com.zenronix.order.extend.bo.credit.ability.PebExtDealOrderPayConfirmFailAbilityReqBO;
import com.zenronix.order.extend.bo.credit.ability.PebExtDealOrderPayConfirmFailAbilityRspBO;
import com.zenronix.pfscext.external.uoc.api.FscPebExtDealOrderPayConfirmFailAbilityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscPebExtDealOrderPayConfirmFailAbilityServiceImpl implements FscPebExtDealOrderPayConfirmFailAbilityService {

    /**
     * Injected by the Spring container; an instance built with new outside the container leaves it
     * null.
     */
    @Autowired
    private PebExtDealOrderPayConfirmFailAbilityService pebExtDealOrderPayConfirmFailAbilityService;

    @Override
    public PebExtDealOrderPayConfirmFailAbilityRspBO dealOrderPayConfirmFail(PebExtDealOrderPayConfirmFailAbilityReqBO fscReqBo) {
        // No checks or mapping happen here; whatever the delegate returns or throws reaches the
        // caller.
        return pebExtDealOrderPayConfirmFailAbilityService.dealOrderPayConfirmFail(fscReqBo);
    }
}
