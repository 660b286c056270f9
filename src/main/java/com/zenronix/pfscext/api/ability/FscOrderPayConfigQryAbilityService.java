/*
 * Declares a Feign client with one call that looks up fund-center configuration by configuration
 * rule. It posts the request BO as JSON and returns the decoded response BO.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The path prefix combines the group, the version and the fully qualified interface name, so
 * qryOrderPayConfig is posted to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderPayConfigQryAbilityService/qryOrderPayConfig
 * on cnnc-fsc-ext-service.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
	invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"
	+ "com.zenronix.pfscext.api.ability.FscOrderPayConfigQryAbilityService")
public interface FscOrderPayConfigQryAbilityService {

	/**
	 * 根据配置规则查询资金中心配置信息
	 * 
	 * 
	 * 功能描述：此接口是用来根据配置规则查询资金中心配置信息信息
	 * 
	 * @param reqBO 必填
	 * @return
	 */
	@PostMapping("qryOrderPayConfig")
	FscOrderPayConfigQryAbilityRspBO qryOrderPayConfig(@RequestBody FscOrderPayConfigQryAbilityReqBO reqBO);
}
