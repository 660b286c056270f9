/*
 * Fetches overdue-order statistics for a list of purchasing organisations by forwarding the
 * request to the injected order-side ability service. The caller's organisation id list and
 * business type are copied into that service's request. Its response is converted into this
 * module's response type with a fastjson serialize-then-parse round trip.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.pec.ability.bo.PebOrderOverdueIndexStatisticsQueryAbilityReqBO;
import com.zenronix.order.pec.ability.bo.PebOrderOverdueIndexStatisticsQueryAbilityRspBO;
import com.zenronix.order.pec.ability.order.PebOrderOverdueIndexStatisticsQueryAbilityService;
import com.zenronix.pfscext.external.uoc.api.FscUocOrderOverdueIndexStatisticsQryExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderOverdueIndexStatisticsQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderOverdueIndexStatisticsQryExternalRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购商品逾期统计
 *
 */
@Service
public class FscUocOrderOverdueIndexStatisticsQryExternalServiceImpl implements FscUocOrderOverdueIndexStatisticsQryExternalService {

	@Autowired
	private PebOrderOverdueIndexStatisticsQueryAbilityService pebOrderOverdueIndexStatisticsQueryAbilityService;

	@Override
	public FscUocOrderOverdueIndexStatisticsQryExternalRspBO listOrgOrderOverdueIndexStatistics(FscUocOrderOverdueIndexStatisticsQryExternalReqBO reqBo) {
		PebOrderOverdueIndexStatisticsQueryAbilityReqBO uocReqBo = new PebOrderOverdueIndexStatisticsQueryAbilityReqBO();
		uocReqBo.setPurOrgIdList(reqBo.getPurOrgIdList());
		uocReqBo.setBusiType(reqBo.getBusiType());
		PebOrderOverdueIndexStatisticsQueryAbilityRspBO uocRspBo = pebOrderOverdueIndexStatisticsQueryAbilityService.orderOverdueIndexStatisticsQuery(uocReqBo);
		// The JSON round trip maps properties by name. Ability-response fields with no same-named
		// property in the external response are dropped.
		return JSON.parseObject(JSON.toJSONString(uocRspBo), FscUocOrderOverdueIndexStatisticsQryExternalRspBO.class);
	}
}
