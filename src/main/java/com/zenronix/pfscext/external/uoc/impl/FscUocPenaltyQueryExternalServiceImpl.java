/*
 * Looks up penalties for a set of inspection vouchers by delegating to the order-side inspection
 * ability service. Only the voucher id list is copied into that service's request. The reply is
 * turned into this module's response type by serializing it with fastjson and parsing the text
 * back, which matches properties by name.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.pec.ability.bo.UocPenaltyQueryAbilityReqBO;
import com.zenronix.order.pec.ability.bo.UocPenaltyQueryAbilityRspBO;
import com.zenronix.order.pec.ability.inspection.UocPenaltyQueryAbilityService;
import com.zenronix.pfscext.external.uoc.api.FscUocPenaltyQueryExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscUocPenaltyQueryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPenaltyQueryExternalRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscUocPenaltyQueryExternalServiceImpl implements FscUocPenaltyQueryExternalService {

	@Autowired
	private UocPenaltyQueryAbilityService uocPenaltyQueryAbilityService;

	@Override
	public FscUocPenaltyQueryExternalRspBO queryPenalty(FscUocPenaltyQueryExternalReqBO reqBO) {
		UocPenaltyQueryAbilityReqBO uocReqBo = new UocPenaltyQueryAbilityReqBO();
		uocReqBo.setInspectionVoucherIdList(reqBO.getInspectionVoucherIdList());
		UocPenaltyQueryAbilityRspBO uocRspBo = uocPenaltyQueryAbilityService.queryPenalty(uocReqBo);
		return JSON.parseObject(JSON.toJSONString(uocRspBo), FscUocPenaltyQueryExternalRspBO.class);
	}
}
