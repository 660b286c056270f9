/*
 * OpenFeign client for cnnc-fsc-ext-service with two POST operations that share
 * PayConfigFscQryInforReqBo and PayConfigFscQryInforRspBo. The request object is the body, and the
 * reply is decoded into the response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryInforReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryInforRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayConfigQryInforService")
public interface BusiPayConfigQryInforService {

	@PostMapping("payConfigQryInfor")
	PayConfigFscQryInforRspBo payConfigQryInfor(@RequestBody PayConfigFscQryInforReqBo payConfigFscQryInforReqBo);

	// Takes and returns the same types as payConfigQryInfor and differs only in its path,
	// payConfigQryInforValidate, under the shared prefix.
	@PostMapping("payConfigQryInforValidate")
	PayConfigFscQryInforRspBo payConfigQryInforValidate(@RequestBody PayConfigFscQryInforReqBo payConfigFscQryInforReqBo);

}
