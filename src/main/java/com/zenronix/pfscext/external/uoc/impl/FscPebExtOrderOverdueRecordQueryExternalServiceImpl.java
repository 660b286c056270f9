/*
 * Forwards overdue order record list queries to the injected order-side ability service. Both
 * sides use the same request and response types, so nothing is converted.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.zenronix.order.extend.ability.saleorder.PebExtOrderOverdueRecordQueryAbilityService;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueRecordQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueRecordQueryRspBO;
import com.zenronix.pfscext.external.uoc.api.FscPebExtOrderOverdueRecordQueryExternalService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单逾期记录查询服务 服务实现
 */
@Service
public class FscPebExtOrderOverdueRecordQueryExternalServiceImpl implements FscPebExtOrderOverdueRecordQueryExternalService {

    @Autowired
    private PebExtOrderOverdueRecordQueryAbilityService pebExtOrderOverdueRecordQueryAbilityService;

    @Override
    public PebExtOrderOverdueRecordQueryRspBO queryOrderOverdueRecordList(PebExtOrderOverdueRecordQueryReqBO reqBo) {
        // Pass-through call; any exception or null result from the delegate goes straight back to
        // the caller.
        return pebExtOrderOverdueRecordQueryAbilityService.queryOrderOverdueRecordList(reqBo);
    }
}
