/*
 * Declares a Feign client with one call for the ledger overdue-amount record. Its Javadoc says the
 * call both logs the change in overdue amount and updates the latest overdue amount on the ledger.
 * The request BO is posted as a JSON body and the reply is decoded into the response BO.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscOrderOverdueChangeRecordAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderOverdueChangeRecordAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The path prefix joins the group, the version and the interface name, so a call is posted to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderOverdueChangeRecordAbilityService/dealOrderOverdueChangeRecord
 * on cnnc-fsc-ext-service.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
	invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"
	+ "com.zenronix.pfscext.api.ability.FscOrderOverdueChangeRecordAbilityService")
public interface FscOrderOverdueChangeRecordAbilityService {

	/**
	 * 台账逾期金额记录表处理
	 * 
	 * 
	 * 功能描述：此接口是处理台账逾期金额记录表创建功能。
	 * 		1.记录逾期金额的变更
	 * 		2.更新台账上最新的逾期金额
	 * 
	 * @param reqBO 必填
	 * @return
	 */
	@PostMapping("dealOrderOverdueChangeRecord")
    FscOrderOverdueChangeRecordAbilityRspBO dealOrderOverdueChangeRecord(@RequestBody FscOrderOverdueChangeRecordAbilityReqBO reqBO);
	
}
