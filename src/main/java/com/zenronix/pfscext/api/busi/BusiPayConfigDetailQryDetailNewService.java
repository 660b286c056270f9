/*
 * Spring Cloud OpenFeign client for the cnnc-fsc-ext-service service. Each method is sent as a
 * POST with the request object as its body, and the reply is read into the response object. Each
 * path is the type-level prefix followed by the method path.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListNewReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListNewRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryDetailNewService")
public interface BusiPayConfigDetailQryDetailNewService {

	// Takes and returns the same types as the method below, so the path alone selects the
	// operation.
	@PostMapping("payConfigDetailQryDetail")
	PayConfigDetailFscQryListNewRspBo payConfigDetailQryDetail(@RequestBody PayConfigDetailFscQryListNewReqBo payConfigDetailFscQryListNewReqBo);

	@PostMapping("qryPayConfigDetailOrPayConfig")
	PayConfigDetailFscQryListNewRspBo qryPayConfigDetailOrPayConfig(@RequestBody PayConfigDetailFscQryListNewReqBo payConfigDetailFscQryListNewReqBo);
}
