/*
 * Declares a Feign client for sale-order endpoints of cnnc-fsc-ext-service. Each method POSTs its
 * argument as JSON to the base path plus its segment and decodes the reply into the declared type.
 */
package com.zenronix.pfscext.api.activity;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.activity.QueryPaySaleOrderInfoYgflService")
public interface QueryPaySaleOrderInfoYgflService {

    // The reply is decoded straight into BusiQuerySaleOrderInfoRspBO.
    @PostMapping("query")
    BusiQuerySaleOrderInfoRspBO query(@RequestBody BusiQuerySaleOrderInfoReqBO reqVO);

    // Sends the same request type as query but gets back only the base response wrapper.
    @PostMapping("updateSaleOrderInfo")
    PfscExtRspBaseBO updateSaleOrderInfo(@RequestBody BusiQuerySaleOrderInfoReqBO reqVO);
}
