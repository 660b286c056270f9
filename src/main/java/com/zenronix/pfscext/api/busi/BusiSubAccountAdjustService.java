/*
 * Declares a Feign client with one POST operation to cnnc-fsc-ext-service that adjusts a
 * sub-account. It sends BusiSubAccountAdjustReqBO as the body and reads BusiSubAccountAdjustRspBO
 * from the reply.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountAdjustReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountAdjustRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The class-level mapping puts FSC_GROUP_DEV/1.0.0/ and the interface's full name in front of each
 * method path.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSubAccountAdjustService")
public interface BusiSubAccountAdjustService {
    // This resolves to .../BusiSubAccountAdjustService/adjustSubAccount, and the server must
    // expose that same path for the call to match.
    @PostMapping("adjustSubAccount")
    BusiSubAccountAdjustRspBO adjustSubAccount(@RequestBody BusiSubAccountAdjustReqBO busiReqBO);
}
