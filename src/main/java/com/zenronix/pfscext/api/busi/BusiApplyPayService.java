/*
 * Groups four Feign POST operations against the same remote service under one path prefix. Three
 * of them, applyPay, applyExpetionPay and applyExceptionPayOperator, share
 * BusiApplyPayServiceReqBO as input and BusiApplyPayServiceRspBO as output, while continuePayCheck
 * uses its own request and response pair.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.ContinuePayCheckReqBO;
import com.zenronix.pfscext.api.busi.bo.ContinuePayCheckRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyPayService")
public interface BusiApplyPayService {

    @PostMapping("applyPay")
    BusiApplyPayServiceRspBO applyPay(@RequestBody BusiApplyPayServiceReqBO reqBO);

    /**
     * The client does not derive this path from the method name, so the string must match the
     * server's mapping exactly, spelling included.
     */
    @PostMapping("applyExpetionPay")
    BusiApplyPayServiceRspBO applyExpetionPay(@RequestBody BusiApplyPayServiceReqBO reqBO);

    @PostMapping("applyExceptionPayOperator")
    BusiApplyPayServiceRspBO applyExceptionPayOperator(@RequestBody BusiApplyPayServiceReqBO reqBO);

    /**
     * This is the only operation here that uses the ContinuePayCheck request and response types.
     */
    @PostMapping("continuePayCheck")
    ContinuePayCheckRspBO continuePayCheck(@RequestBody ContinuePayCheckReqBO reqBO);

}
