/*
 * Feign client with one remote call, queryToDoCounts, that posts the request object as the body
 * and decodes the reply into the counts response.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.QueryToDoCountsReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryToDoCountsRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryToDoCountsService")
public interface QueryToDoCountsService {

    /**
     * Under Feign's default error decoder, a non-success HTTP status raises a FeignException here
     * instead of returning a response object.
     */
    @PostMapping("queryToDoCounts")
    QueryToDoCountsRspBO queryToDoCounts(@RequestBody QueryToDoCountsReqBO req);
}
