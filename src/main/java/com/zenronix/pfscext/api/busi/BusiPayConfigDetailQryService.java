/*
 * OpenFeign client with one POST operation on cnnc-fsc-ext-service. It sends the list request
 * object and returns a single PayConfigDetailFscQryListRspBo rather than a page.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The prefix holds this annotation's group and version plus the interface's qualified name. Moving
 * or renaming the interface leaves the path as it is unless the prefix is edited too.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryService")
public interface BusiPayConfigDetailQryService {

	@PostMapping("payConfigDetailQry")
	PayConfigDetailFscQryListRspBo payConfigDetailQry(@RequestBody PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo);
}
