package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscOrderCheckUserControlConfigAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderCheckUserControlConfigAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 订单反审核可操作人员控制配置处理
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
	invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"
	+ "com.zenronix.pfscext.api.ability.FscOrderCheckUserControlConfigAbilityService")
public interface FscOrderCheckUserControlConfigAbilityService {

	/**
	 * 订单反审核可操作人员控制配置处理
	 * 
	 * 
	 * 功能描述：此接口是处理订单反审核可操作人员控制配置功能。
	 * 
	 * @param reqBO 必填
	 * @return
	 */
	@PostMapping("dealOrderCheckUserControlConfig")
    FscOrderCheckUserControlConfigAbilityRspBO dealOrderCheckUserControlConfig(@RequestBody FscOrderCheckUserControlConfigAbilityReqBO reqBO);
}
