/*
 * Spring service that exposes two unrelated order-side operations behind one external interface:
 * credit order sync handling and order derivation message sending. Each method passes its request
 * to its own injected ability service and returns that service's response unchanged. The two
 * methods share no state and can be called in any order.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.zenronix.order.extend.ability.credit.UocExtCreditOrderSyncEsAbilityService;
import com.zenronix.order.extend.ability.order.UocOrderDerivationSyncAbilityService;
import com.zenronix.order.extend.ability.order.bo.UocOrderDerivationSyncSendMQAbilityReqBO;
import com.zenronix.order.extend.ability.order.bo.UocOrderDerivationSyncSendMQAbilityRspBO;
import com.zenronix.order.extend.bo.credit.ability.UocExtCreditOrderSyncEsAbilityReqBO;
import com.zenronix.order.extend.bo.credit.ability.UocExtCreditOrderSyncEsAbilityRspBO;
import com.zenronix.pfscext.external.uoc.api.FscUocExtCreditOrderSyncEsAbilityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscUocExtCreditOrderSyncEsAbilityServiceImpl implements FscUocExtCreditOrderSyncEsAbilityService {

    @Autowired
    private UocExtCreditOrderSyncEsAbilityService uocExtCreditOrderSyncEsAbilityService;

    /**
     * Used only by dealOrderDerivationSendMQ.
     */
    @Autowired
    private UocOrderDerivationSyncAbilityService uocOrderDerivationSyncAbilityService;

    @Override
    public UocExtCreditOrderSyncEsAbilityRspBO dealCreditOrderSyncEs(UocExtCreditOrderSyncEsAbilityReqBO fscReqBo) {
        // Delegates directly, with no null check on the request and no handling of what the call
        // throws.
        return uocExtCreditOrderSyncEsAbilityService.dealCreditOrderSyncEs(fscReqBo);
    }

    @Override
    public UocOrderDerivationSyncSendMQAbilityRspBO dealOrderDerivationSendMQ(UocOrderDerivationSyncSendMQAbilityReqBO uocReqBo) {
        // Delegates directly; the request is neither validated nor copied.
        return uocOrderDerivationSyncAbilityService.dealOrderDerivationSendMQ(uocReqBo);
    }
}
