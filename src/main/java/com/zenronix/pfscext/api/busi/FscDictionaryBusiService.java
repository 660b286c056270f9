/*
 * Feign client for the cnnc-fsc-ext-service service covering dictionary query, create, update and
 * delete, each a separate POST endpoint under one path prefix; the interface itself sets no order
 * among these calls.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiReqBo;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiRspBo;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryCreateBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryCreateBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryDeleteBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryDeleteBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryUpdateBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryUpdateBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Method paths below are joined to this prefix, whose last segment spells out the interface's full
 * name as a literal.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscDictionaryBusiService")
public interface FscDictionaryBusiService {
	
	/**
	 * Query call; its request and response types use the Bo suffix, unlike the BO types of the
	 * three write calls.
	 */
	@PostMapping("qryDic")
	FscDictionaryBusiRspBo qryDic(@RequestBody FscDictionaryBusiReqBo fscDictionaryBusiReqBo);

	@PostMapping("createDic")
    FscDictionaryCreateBusiRspBO createDic(@RequestBody FscDictionaryCreateBusiReqBO reqBO);

	@PostMapping("updateDic")
	FscDictionaryUpdateBusiRspBO updateDic(@RequestBody FscDictionaryUpdateBusiReqBO reqBO);

	@PostMapping("deleteDic")
	FscDictionaryDeleteBusiRspBO deleteDic(@RequestBody FscDictionaryDeleteBusiReqBO reqBO);
}
