/*
 * Declares a Feign client with a single query operation on cnnc-fsc-ext-service. It posts
 * BusiSumUpSaleOrderInfoDlzqReqBO as the request body and reads the decoded
 * BusiSumUpSaleOrderInfoDlzqRspBO from the reply.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Several interfaces here also map a method to query. The interface name in this prefix keeps this
 * one at .../BusiSumUpSaleOrderInfoDlzqService/query, apart from the others.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSumUpSaleOrderInfoDlzqService")
public interface BusiSumUpSaleOrderInfoDlzqService {
    /**
     * 销售订单对账汇总查询
     *
     * @param：[reqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoDlzqRspBO
     */
    @PostMapping(value = "query")
    BusiSumUpSaleOrderInfoDlzqRspBO query(@RequestBody BusiSumUpSaleOrderInfoDlzqReqBO reqBO);
}
