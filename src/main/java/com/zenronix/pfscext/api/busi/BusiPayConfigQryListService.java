/*
 * OpenFeign client for one paged query on cnnc-fsc-ext-service. The PayConfigFscQryListReqBo is
 * posted as the body, and the reply is read into a RspPage of PayConfigFscQryListRspBo.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayConfigQryListService")
public interface BusiPayConfigQryListService {
	
	// The full path is the type-level prefix, which ends with this interface's qualified name,
	// followed by payConfigQryList.
	@PostMapping("payConfigQryList")
	RspPage<PayConfigFscQryListRspBo> payConfigQryList(@RequestBody PayConfigFscQryListReqBo payConfigFscQryListReqBo);
}
