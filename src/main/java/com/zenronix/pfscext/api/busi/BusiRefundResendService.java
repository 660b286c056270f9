/*
 * Declares a Feign client whose single method posts to cnnc-fsc-ext-service under the
 * BusiRefundResendService path. Its group and version prefix match @TempServiceInfo.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiRefundResendReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRefundResendRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 重新申请或者重新开票
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiRefundResendService")
public interface BusiRefundResendService {

    /**
     * Posts params as JSON to refundResend and decodes the reply into BusiRefundResendRspBO. The
     * full URL is the interface prefix followed by this route name.
     */
    @PostMapping(value = "refundResend")
    BusiRefundResendRspBO refundResend(@RequestBody BusiRefundResendReqBO params);

}
