/*
 * OpenFeign client for cnnc-fsc-ext-service with one POST operation, addSubAccount. It sends a
 * BusiSubAccountInfoReqBO body and returns a BusiSubAccountInfoRspBO.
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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiProSubAccountAddService")
public interface BusiProSubAccountAddService {

    // Uses the same request and response types as the edit and load clients; only the prefix and
    // the addSubAccount path tell the calls apart.
    @PostMapping("addSubAccount")
    BusiSubAccountInfoRspBO addSubAccount(@RequestBody BusiSubAccountInfoReqBO busiSubAccountInfoReqBO);
}
