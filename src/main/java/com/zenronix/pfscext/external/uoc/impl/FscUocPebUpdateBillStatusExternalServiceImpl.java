/*
 * Passes a bill-status update straight through to the order-side ability service, using that
 * service's own request and response types. Nothing is converted on the way in or out, and any
 * exception it throws reaches the caller unchanged.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.zenronix.order.pec.ability.pay.UocPebUpdateBillStatusAbilityService;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusRspBO;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscUocPebUpdateBillStatusExternalServiceImpl implements FscUocPebUpdateBillStatusExternalService {

    @Autowired
    private UocPebUpdateBillStatusAbilityService uocPebUpdateBillStatusAbilityService;

    @Override
    public UocPebUpdateBillStatusRspBO updateBillStatus(UocPebUpdateBillStatusReqBO reqBo) {
        return uocPebUpdateBillStatusAbilityService.updateBillStatus(reqBo);
    }
}
