/*
 * Feign client with one list call on cnnc-fsc-ext-service. It posts the request object as the body
 * and decodes the reply into the declared response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoNewRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryApplyPayInfoService")
public interface QueryApplyPayInfoService {
    /**
     * Other clients in this package use the same queryListPage segment, but each sits under its
     * own class path, so the URLs do not clash.
     */
    @PostMapping("queryListPage")
    QueryApplyPayInfoNewRspBO queryListPage(@RequestBody QueryApplyPayInfoReqBO reqBO);
}
