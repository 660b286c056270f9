/*
 * Declares a Feign client with two endpoints that both take BusiQuerySaleOrderInfoReqBO as the
 * request body. query returns BusiQuerySaleOrderInfoRspBO, and updateSaleOrderInfo returns the
 * base response. Both are POSTs to the QueryPurchasePaySaleOrderInfoService prefix on
 * cnnc-fsc-ext-service.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.QueryPurchasePaySaleOrderInfoService")
public interface QueryPurchasePaySaleOrderInfoService {

    @PostMapping("query")
    BusiQuerySaleOrderInfoRspBO query(@RequestBody BusiQuerySaleOrderInfoReqBO querySaleOrderInfoReqBO);

    /**
     * It takes the same request type as query, so a request built for a lookup can be sent here
     * unchanged, and only the path decides which endpoint runs.
     */
    @PostMapping("updateSaleOrderInfo")
    PfscExtRspBaseBO updateSaleOrderInfo(@RequestBody BusiQuerySaleOrderInfoReqBO querySaleOrderInfoReqBO);
}
