/*
 * Declares a Feign client for order credit records. One call saves a new credit-usage record when
 * an order is created; the other reads how much of a supplier's credit a given order uses. Each
 * call has its own request and response BO pair, sent and received as JSON over POST. The two
 * calls share no state.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscOrderCreditRecordAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderCreditRecordAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderCreditUsedAmountQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderCreditUsedAmountQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The request path repeats the group and version literals, then adds the fully qualified interface
 * name. getOrdCreditUsedAmt is therefore posted to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderCreditRecordAbilityService/getOrdCreditUsedAmt
 * on cnnc-fsc-ext-service.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
	invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"
	+ "com.zenronix.pfscext.api.ability.FscOrderCreditRecordAbilityService")

public interface FscOrderCreditRecordAbilityService {

	/**
	 * 订单额度占用记录新增保存
	 * 
	 * 
	 * 功能描述：此接口创建订单时，新增订单额度占用记录。
	 * 
	 * @param reqBO 必填
	 * @return
	 */
	@PostMapping("dealAddCreditRecord")
	FscOrderCreditRecordAbilityRspBO dealAddCreditRecord(@RequestBody FscOrderCreditRecordAbilityReqBO reqBO);


	/**
	 * 获取该单在供应商额度占用金额(该订单占用的该客商的额度)
	 *
	 * @param reqBO 请求参数
	 * @return 应答参数
	 */
	@PostMapping("getOrdCreditUsedAmt")
	FscOrderCreditUsedAmountQryAbilityRspBO getOrdCreditUsedAmt(@RequestBody FscOrderCreditUsedAmountQryAbilityReqBO reqBO);
}
