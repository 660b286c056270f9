/*
 * Feign client with one POST operation that sends a BusiAdvanceRecBankPushReqBO as the body and
 * turns the remote reply into a BusiAdvanceRecBankPushRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecBankPushReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecBankPushRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAdvanceRecBankPushService")
public interface BusiAdvanceRecBankPushService {

    @PostMapping("addAdvanceRecBankPush")
    BusiAdvanceRecBankPushRspBO addAdvanceRecBankPush(@RequestBody BusiAdvanceRecBankPushReqBO reqBO);

}
