/*
 * Spring service that passes order placement straight to the payment library's order service and
 * returns its response as is. It adds no checks, no logging and no code mapping.
 */
package com.zenronix.pfscext.external.pay.impl;

import com.zenronix.payment.pay.ability.PayProOrderAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceRspBo;
import com.zenronix.pfscext.external.pay.api.FscPayProOrderAbilityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscPayProOrderAbilityServiceImpl implements FscPayProOrderAbilityService {
    @Autowired
    private PayProOrderAbilityService payProOrderAbilityService;

    @Override
    public PayProOrderAbilityServiceRspBo dealOrder(PayProOrderAbilityServiceReqBo bo) {
        // Whatever the library returns, including null or any response code, reaches the caller
        // unchanged.
        return payProOrderAbilityService.dealOrder(bo);
    }
}
