/*
 * Feign client for the payment merchant configuration lookup. It posts the fscBo argument as the
 * JSON body to cnnc-fsc-ext-service and returns a QryPayMerchantInfoRspBO.
 */
package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.QryPayMerchantInfoReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayMerchantInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Every method path is appended to this prefix, so the full URL ends with the interface name
 * followed by qryPayMerchantInfo.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.QryPayMerchantInfoService")
public interface QryPayMerchantInfoService {

    /**
     * 支付商户配置查询接口
     * @param fscBo
     */
    @PostMapping("qryPayMerchantInfo")
    QryPayMerchantInfoRspBO qryPayMerchantInfo(@RequestBody QryPayMerchantInfoReqBO fscBo);
}
