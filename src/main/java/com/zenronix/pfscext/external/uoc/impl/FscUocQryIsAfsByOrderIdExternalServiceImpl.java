/*
 * Asks the order-side ability service whether an order is in after-sales. The caller's request
 * object is passed through and that service's response is returned as is, with no conversion or
 * error handling in between.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.zenronix.order.extend.ability.order.PebExtQryIsAfsByOrderIdAbilityService;
import com.zenronix.order.extend.bo.order.PebExtQryIsAfsByOrderIdReqBO;
import com.zenronix.order.extend.bo.order.PebExtQryIsAfsByOrderIdRspBO;
import com.zenronix.pfscext.external.uoc.api.FscUocQryIsAfsByOrderIdExternalService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscUocQryIsAfsByOrderIdExternalServiceImpl implements FscUocQryIsAfsByOrderIdExternalService {
    @Autowired
    private PebExtQryIsAfsByOrderIdAbilityService pebExtQryIsAfsByOrderIdAbilityService;

    @Override
    public PebExtQryIsAfsByOrderIdRspBO isAfs(PebExtQryIsAfsByOrderIdReqBO reqBo) {
        return pebExtQryIsAfsByOrderIdAbilityService.isAfs(reqBo);
    }
}
