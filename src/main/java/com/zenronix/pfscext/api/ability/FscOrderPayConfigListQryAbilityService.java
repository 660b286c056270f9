/*
 * Declares a Feign client with one call that lists payment business-order configurations of the
 * fund center. The request BO is posted as a JSON body and the list result comes back in the
 * response BO.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigListQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigListQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version literals here are repeated at the head of the path, so listOrderPayConfig
 * resolves to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderPayConfigListQryAbilityService/listOrderPayConfig
 * on cnnc-fsc-ext-service.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
	invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"
	+ "com.zenronix.pfscext.api.ability.FscOrderPayConfigListQryAbilityService")
public interface FscOrderPayConfigListQryAbilityService {

	
	/**
	 * 查询资金中心支付业务单配置列表
	 * 
	 * 
	 * 功能描述：此接口是用来查询资金中心支付业务单配置列表信息
	 * 
	 * @param reqBO 必填
	 * @return
	 */
	@PostMapping("listOrderPayConfig")
	FscOrderPayConfigListQryAbilityRspBO listOrderPayConfig(@RequestBody FscOrderPayConfigListQryAbilityReqBO reqBO);
}
