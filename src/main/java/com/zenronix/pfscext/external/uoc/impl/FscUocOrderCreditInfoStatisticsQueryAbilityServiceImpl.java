/*
 * Fetches per-user credit statistics: it copies the user ID list into an order-side request, calls
 * the injected statistics query service, and converts its reply into the external response type by
 * a JSON round trip.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.pec.ability.bo.PebOrderCreditInfoStatisticsQueryReqBO;
import com.zenronix.order.pec.ability.bo.PebOrderCreditInfoStatisticsQueryRspBO;
import com.zenronix.order.pec.ability.order.PebOrderCreditInfoStatisticsQueryAbilityService;
import com.zenronix.pfscext.external.uoc.api.FscUocOrderCreditInfoStatisticsQryExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderCreditInfoStatisticsQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderCreditInfoStatisticsQryExternalRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscUocOrderCreditInfoStatisticsQueryAbilityServiceImpl implements FscUocOrderCreditInfoStatisticsQryExternalService {

    @Autowired
    private PebOrderCreditInfoStatisticsQueryAbilityService pebOrderCreditInfoStatisticsQueryAbilityService;

    @Override
    public FscUocOrderCreditInfoStatisticsQryExternalRspBO listUserCreditInfoStatistics(FscUocOrderCreditInfoStatisticsQryExternalReqBO reqBo) {
        PebOrderCreditInfoStatisticsQueryReqBO uocReqBo=new PebOrderCreditInfoStatisticsQueryReqBO();
        // The user ID list is the only field carried over, and the same list reference is passed
        // on rather than a copy.
        uocReqBo.setUserIdList(reqBo.getUserIdList());
        PebOrderCreditInfoStatisticsQueryRspBO uocRspBO = pebOrderCreditInfoStatisticsQueryAbilityService.creditInfoStatisticsQuery(uocReqBo);
        // fastjson writes the reply to a string and reads it back as the external type; properties
        // are matched by name and unmatched ones are lost.
        return JSON.parseObject(JSON.toJSONString(uocRspBO), FscUocOrderCreditInfoStatisticsQryExternalRspBO.class);
    }
}
