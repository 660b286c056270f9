/*
 * Declares a Feign client with one call that looks up, by configuration rule, which users are
 * barred from certain operations when overdue. The request BO is posted as a JSON body and the
 * reply is read into the response BO.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscOrderUserOverdueControlConfigQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderUserOverdueControlConfigQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version are written as literals both here and in the path, so
 * qryOrderUserOverdueControlConfig resolves to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderUserOverdueControlConfigQryAbilityService/qryOrderUserOverdueControlConfig
 * on cnnc-fsc-ext-service.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
	invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"
	+ "com.zenronix.pfscext.api.ability.FscOrderUserOverdueControlConfigQryAbilityService")
public interface FscOrderUserOverdueControlConfigQryAbilityService {

	
	/**
	 * 根据配置规则查询逾期不可做操作的人员配置
	 * 
	 * 
	 * 功能描述：此接口是用来根据配置规则查询逾期不可做操作的人员配置信息
	 * 
	 * @param reqBO 必填
	 * @return
	 */
	@PostMapping("qryOrderUserOverdueControlConfig")
	FscOrderUserOverdueControlConfigQryAbilityRspBO qryOrderUserOverdueControlConfig(
		@RequestBody FscOrderUserOverdueControlConfigQryAbilityReqBO reqBO);
}
