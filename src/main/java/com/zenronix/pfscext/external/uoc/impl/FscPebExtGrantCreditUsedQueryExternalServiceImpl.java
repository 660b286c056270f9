/*
 * Spring service that answers granted credit usage queries by passing the request straight to the
 * injected order-side ability service and returning its response.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.zenronix.order.extend.ability.saleorder.PebExtGrantCreditUsedQueryAbilityService;
import com.zenronix.order.extend.bo.saleorder.PebExtGrantCreditUsedQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtGrantCreditUsedQueryRspBO;
import com.zenronix.pfscext.external.uoc.api.FscPebExtGrantCreditUsedQueryExternalService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscPebExtGrantCreditUsedQueryExternalServiceImpl implements FscPebExtGrantCreditUsedQueryExternalService {

    /**
     * Wired by Spring; outside the container this field stays null.
     */
    @Autowired
    private PebExtGrantCreditUsedQueryAbilityService pebExtGrantCreditUsedQueryAbilityService;

    @Override
    public PebExtGrantCreditUsedQueryRspBO getPebExtGrantCreditUsedList(PebExtGrantCreditUsedQueryReqBO reqBo) {
        // Any exception from the delegate propagates to the caller untouched.
        return pebExtGrantCreditUsedQueryAbilityService.getPebExtGrantCreditUsedList(reqBo);
    }
}
