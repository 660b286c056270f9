/*
 * OpenFeign client for cnnc-fsc-ext-service with one paged query. A PayTypeConfigFscQryListReqBo
 * is posted as the body, and the reply is decoded into a RspPage of PayTypeConfigFscQryListRspBo.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayTypeConfigQryListService")
public interface BusiPayTypeConfigQryListService {
	
	// Unlike the pay config list client, this one targets payTypeConfigQryList under its own
	// prefix, so the two never share a URL.
	@PostMapping("payTypeConfigQryList")
	RspPage<PayTypeConfigFscQryListRspBo> payTypeConfigQryList(@RequestBody PayTypeConfigFscQryListReqBo payTypeConfigFscQryListReqBo);

}
