/*
 * Feign client with one remote call, queryPayOrderInfoDetail, whose request object is posted as
 * the body and whose reply is decoded into the detail response type; the interface holds no state
 * of its own.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.PayOrderInfoDetailReqBO;
import com.zenronix.pfscext.api.deal.bo.PayOrderInfoDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Like its neighbours, this interface ties itself to group FSC_GROUP_DEV and version 1.0.0 both in
 * the annotation and in the literal path.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryPayOrderInfoDetailService")
public interface QueryPayOrderInfoDetailService {

    /**
     * Resolves to
     * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryPayOrderInfoDetailService/queryPayOrderInfoDetail.
     */
    @PostMapping("queryPayOrderInfoDetail")
    PayOrderInfoDetailRspBO queryPayOrderInfoDetail(@RequestBody PayOrderInfoDetailReqBO req);
}
