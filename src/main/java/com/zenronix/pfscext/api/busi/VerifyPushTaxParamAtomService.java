/*
 * Declares a Feign client whose single call posts tax push parameters to cnnc-fsc-ext-service for
 * checking and returns the outcome object. No validation happens locally; the remote service
 * decides the result.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamAtomReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamAtomRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version here duplicate the literal prefix in RequestMapping, and they must be kept
 * equal by hand.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.busi.VerifyPushTaxParamAtomService")
public interface VerifyPushTaxParamAtomService {
    // The full path is
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.VerifyPushTaxParamAtomService/verifyParam.
    @PostMapping("verifyParam")
    VerifyPushTaxParamAtomRspBO verifyParam(@RequestBody VerifyPushTaxParamAtomReqBO reqBO);
}
