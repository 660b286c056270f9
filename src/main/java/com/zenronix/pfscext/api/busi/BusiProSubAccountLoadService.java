/*
 * OpenFeign client for cnnc-fsc-ext-service with one POST operation, loadSubAccount. It sends a
 * BusiSubAccountInfoReqBO body and decodes the reply into BusiSubAccountInfoRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiProSubAccountLoadService")
public interface BusiProSubAccountLoadService {

    // Though it loads data, this is sent as a POST with a body, like every method in these
    // clients, so lookup fields go in the request object rather than the URL.
    @PostMapping("loadSubAccount")
    BusiSubAccountInfoRspBO loadSubAccount(@RequestBody BusiSubAccountInfoReqBO busiSubAccountInfoReqBO);
}
