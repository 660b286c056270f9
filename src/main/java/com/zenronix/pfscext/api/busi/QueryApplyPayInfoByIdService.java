/*
 * Feign client for a single lookup on cnnc-fsc-ext-service. The request object is posted as the
 * body to the queryById path, and the generated proxy decodes the reply into the matching response
 * type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryApplyPayInfoByIdService")
public interface QueryApplyPayInfoByIdService {
    /**
     * No separator is written before queryById, because the contract adds the slash between the
     * class path and this segment.
     */
    @PostMapping("queryById")
    QueryApplyPayInfoByIdRspBO queryById(@RequestBody QueryApplyPayInfoByIdReqBO reqBO);
}
