/*
 * OpenFeign client for cnnc-fsc-ext-service with one POST operation, listSubAccount. It sends a
 * BusiSubAccountInfoReqBO and decodes the reply into BusiSubAccountListRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiProSubAccountListService")
public interface BusiProSubAccountListService {

    // Takes the same request type as the add, edit and load clients but returns
    // BusiSubAccountListRspBO, not a RspPage.
    @PostMapping("listSubAccount")
    BusiSubAccountListRspBO listSubAccount(@RequestBody BusiSubAccountInfoReqBO busiSubAccountInfoReqBO);
}
