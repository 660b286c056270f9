/*
 * Feign client with one paged remote query that shares its request and element types with
 * QuerySaleOrderInfoCreditListService; only the class prefix and method path differ, so a change
 * to BusiQuerySaleOrderInfoReqBO or to the element type affects both clients.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QuerySaleOrderInfoListService")
public interface QuerySaleOrderInfoListService {

    /**
     * Resolves to
     * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QuerySaleOrderInfoListService/querySaleOrderInfoList.
     */
    @PostMapping("querySaleOrderInfoList")
    PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> querySaleOrderInfoList(@RequestBody BusiQuerySaleOrderInfoReqBO req);
}
