/*
 * Forwards overdue order detail list queries to the injected order-side ability service. Both
 * sides use the same request and response types, so no conversion is needed.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.zenronix.order.extend.ability.saleorder.PebExtOrderOverdueDetailQueryAbilityService;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueDetailQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueDetailQueryRspBO;
import com.zenronix.pfscext.external.uoc.api.FscPebExtOrderOverdueDetailQueryExternalService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单逾期明细查询服务 服务实现
 */
@Service
public class FscPebExtOrderOverdueDetailQueryExternalServiceImpl implements FscPebExtOrderOverdueDetailQueryExternalService {

    @Autowired
    private PebExtOrderOverdueDetailQueryAbilityService pebExtOrderOverdueDetailQueryAbilityService;

    @Override
    public PebExtOrderOverdueDetailQueryRspBO queryOrderOverdueDetailList(PebExtOrderOverdueDetailQueryReqBO reqBo) {
        // Pure pass-through: no validation, paging defaults or error handling are applied here, so
        // the delegate's rules govern the result.
        return pebExtOrderOverdueDetailQueryAbilityService.queryOrderOverdueDetailList(reqBo);
    }
}
