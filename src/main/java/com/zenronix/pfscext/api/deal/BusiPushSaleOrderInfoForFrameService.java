/*
 * Feign client that pushes sale order information for frame orders, posting the request as the
 * body of the add path and returning the base response.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 1.0 订单信息推送服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BusiPushSaleOrderInfoForFrameService")
public interface BusiPushSaleOrderInfoForFrameService {

    /**
     * Only the base response comes back, with no order-specific result type.
     */
    @PostMapping("add")
    PfscExtRspBaseBO add(@RequestBody BusiPushSaleOrderInfoReqBO reqBO);

}
