/*
 * Declares a Feign client whose query operation posts a CheckOrderStatusReqBO to
 * cnnc-fsc-ext-service. It returns the order status reply decoded as a CheckOrderStatusRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.CheckOrderStatusReqBO;
import com.zenronix.pfscext.api.busi.bo.CheckOrderStatusRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * With this prefix the query call resolves to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.CheckOrderStatusService/query.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.CheckOrderStatusService")
public interface CheckOrderStatusService {

    /**
     * 电子债权订单查询
     */
    @PostMapping(value = "query")
    CheckOrderStatusRspBO query(@RequestBody CheckOrderStatusReqBO reqBO);
}
