/*
 * Forwards payment-voucher callbacks to the order-side ability service. Both the caller's info
 * list and the service's reply cross the module boundary through a fastjson round trip: each is
 * serialized to JSON text and then parsed into the other side's type. Values therefore travel by
 * matching property names rather than through shared classes.
 */
package com.zenronix.pfscext.external.uoc.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.extend.ability.saleorder.PebOrderPaymentVoucherCallBackAbilityService;
import com.zenronix.order.extend.bo.saleorder.PebOrderPaymentVocherCallBackReqBO;
import com.zenronix.order.extend.bo.saleorder.PebOrderPaymentVocherCallBackRspBO;
import com.zenronix.order.extend.bo.saleorder.PebOrderPaymentVocherInfoBO;
import com.zenronix.pfscext.external.uoc.api.FscUocPushPayableApplyDateExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscUocPushPayableApplyDateExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPushPayableApplyDateExternalRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscUocPushPayableApplyDateExternalServiceImpl implements FscUocPushPayableApplyDateExternalService {

	@Autowired
	private PebOrderPaymentVoucherCallBackAbilityService pebOrderPaymentVoucherCallBackAbilityService;


	@Override
	public FscUocPushPayableApplyDateExternalRspBO dealPaymentVoucherCallBack(FscUocPushPayableApplyDateExternalReqBO reqBo) {
		PebOrderPaymentVocherCallBackReqBO uocReqBo = new PebOrderPaymentVocherCallBackReqBO();
		// Each external info element becomes a PebOrderPaymentVocherInfoBO carrying its same-named
		// properties, and element order is kept by the array round trip.
		uocReqBo.setPaymentVocherInfoBOList(JSON.parseArray(JSON.toJSONString(reqBo.getInfoBos()), PebOrderPaymentVocherInfoBO.class));
		PebOrderPaymentVocherCallBackRspBO uocRspBo = pebOrderPaymentVoucherCallBackAbilityService.dealPaymentVoucherCallBack(uocReqBo);
		return JSON.parseObject(JSON.toJSONString(uocRspBo), FscUocPushPayableApplyDateExternalRspBO.class);
	}
}
