/*
 * Queries order types by order code: it builds the order-side request from the external one, calls
 * the injected ability service, and converts the reply into the external response type through a
 * JSON round trip.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.extend.ability.saleorder.PebExtUocOrderTypeQryAbilityService;
import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeQryAbilityReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeQryAbilityRspBO;
import com.zenronix.pfscext.external.uoc.api.FscPebExtUocOrderTypeQryExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscPebExtUocOrderTypeQryExternalServiceImpl implements FscPebExtUocOrderTypeQryExternalService {


    @Autowired
    private PebExtUocOrderTypeQryAbilityService pebExtUocOrderTypeQryAbilityService;

    @Override
    public FscPebExtUocOrderTypeQryExternalRspBO qryOrderTypeByOrderCode(FscPebExtUocOrderTypeQryExternalReqBO reqBo) {

        // Only the order code list and the stakeholder flag are copied; a null reqBo fails at the
        // next line with a NullPointerException.
        PebExtUocOrderTypeQryAbilityReqBO uocReqBo = new PebExtUocOrderTypeQryAbilityReqBO();
        uocReqBo.setOrderCodeList(reqBo.getOrderCodeList());
        uocReqBo.setStakeholderFlag(reqBo.getStakeholderFlag());
        PebExtUocOrderTypeQryAbilityRspBO uocRspBo = pebExtUocOrderTypeQryAbilityService.qryOrderTypeByOrderCode(uocReqBo);
        // fastjson serializes the reply and parses it into the external type, matching properties
        // by name, so properties without a counterpart are dropped.
        return JSON.parseObject(JSON.toJSONString(uocRspBo), FscPebExtUocOrderTypeQryExternalRspBO.class);
    }
}
