/*
 * OpenFeign client for two paged queries on cnnc-fsc-ext-service. Each posts the request object
 * and decodes the reply into a RspPage of PayConfigDetailFscQryListRspBo. Both methods share one
 * request type, so callers choose between them only by which method, and so which path, they call.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryListService")
public interface BusiPayConfigDetailQryListService {

	@PostMapping("payConfigDetailQryList")
	RspPage<PayConfigDetailFscQryListRspBo> payConfigDetailQryList(@RequestBody PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo);

	// Same signature as payConfigDetailQryList; only the path ending in 2 differs.
	@PostMapping("payConfigDetailQryList2")
	RspPage<PayConfigDetailFscQryListRspBo> payConfigDetailQryList2(@RequestBody PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo);
}
