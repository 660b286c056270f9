/*
 * Declares a Feign client with one call. It POSTs a BusiPushTaxControlCenterReqBO as JSON to
 * cnnc-fsc-ext-service and decodes the reply into BusiPushTaxControlCenterRspBO.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BusiPushTaxControlCenterReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiPushTaxControlCenterRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: (上传汇总发票信息)
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiPushTaxControlCenterService")
public interface BusiPushTaxControlCenterService {

    // The full path is FSC_GROUP_DEV/1.0.0/ plus the qualified interface name plus
    // busiPushTaxControlCenter.
    @PostMapping("busiPushTaxControlCenter")
    BusiPushTaxControlCenterRspBO busiPushTaxControlCenter(@RequestBody BusiPushTaxControlCenterReqBO reqVO);
}
