/*
 * Declares a Feign client with one endpoint. getFscOrderDetail POSTs a QueryOrderDetailReqBO as
 * the request body to the QueryOrderDetailService prefix and decodes the reply into
 * QueryOrderDetailRspBO.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.trade.bo.QueryOrderDetailReqBO;
import com.zenronix.pfscext.api.trade.bo.QueryOrderDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 集团订单详情接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.QueryOrderDetailService")
public interface QueryOrderDetailService {

    /**
     * The path getFscOrderDetail differs from the interface name, and the caller and server must
     * agree on this exact path.
     */
    @PostMapping("getFscOrderDetail")
    QueryOrderDetailRspBO getFscOrderDetail(@RequestBody QueryOrderDetailReqBO reqBO);
}
