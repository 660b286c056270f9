/*
 * Feign client that asks cnnc-fsc-ext-service for a payment result. It sends a QryPayResultReqBO
 * as the POST body and returns the decoded QryPayResultRspBO, and no local logic runs.
 */
package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.QryPayResultReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayResultRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group, the version and this interface's fully qualified name form the request path prefix,
 * so moving the interface changes the URL.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.QryPayResultService")
public interface QryPayResultService {

    /**
     * 查询支付结果接口服务
     * @param reqBO
     */
    @PostMapping("qryPayResult")
    QryPayResultRspBO qryPayResult(@RequestBody QryPayResultReqBO reqBO);



}
