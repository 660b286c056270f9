/*
 * Feign client with two endpoints on cnnc-fsc-ext-service, query and queryNoBill, which take and
 * return the same BusiQuerySaleOrderInfo request and response types; only the path segment tells
 * the server which query to run.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description:账单申请查询订单信息
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.zm.BusiZmQuerySaleOrderInfoService")
public interface BusiZmQuerySaleOrderInfoService {

    // Posts to the class-level path followed by query. The request and response types come from
    // the busi.bo package rather than zm.bo.
    @PostMapping("query")
    BusiQuerySaleOrderInfoRspBO query(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO);

    /**
     * 查询非账单申请中的订单信息
     */
    @PostMapping("queryNoBill")
    BusiQuerySaleOrderInfoRspBO queryNoBill(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO);
}
