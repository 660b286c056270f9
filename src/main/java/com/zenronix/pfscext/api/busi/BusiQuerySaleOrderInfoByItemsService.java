/*
 * Declares a Feign client with one method that posts a query to cnnc-fsc-ext-service under the
 * BusiQuerySaleOrderInfoByItemsService path. The reply is returned as
 * BusiQuerySaleOrderInfoByItemsRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * description: 销售单列表接口<br>
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoByItemsService")
public interface BusiQuerySaleOrderInfoByItemsService {

    /**
     * Posts params as JSON to the querySaleOrderInfoByItemsList route. The full path is the class
     * prefix plus this name, so a change on either side requires the server mapping to change with
     * it.
     */
    @PostMapping(value = "querySaleOrderInfoByItemsList")
    BusiQuerySaleOrderInfoByItemsRspBO querySaleOrderInfoByItemsList(@RequestBody BusiQuerySaleOrderInfoByItemsReqBO params);

}
