/*
 * Declares a Feign client with one call that retrieves electronic invoice information. The request
 * BO goes out as a JSON POST body and the response body is mapped into the response BO.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscGetElectronicInvoiceAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscGetElectronicInvoiceAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version here are repeated as literals in the path prefix, so getElectronicInvoice
 * is posted to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscGetElectronicInvoiceAbilityService/getElectronicInvoice
 * on cnnc-fsc-ext-service.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
        invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/" + "com.zenronix.pfscext.api.ability.FscGetElectronicInvoiceAbilityService")
public interface FscGetElectronicInvoiceAbilityService {

    /**
     * 获取电子发票信息
     *
     * @param reqBO 请求参数
     * @return 应答参数
     */
    @PostMapping("getElectronicInvoice")
    FscGetElectronicInvoiceAbilityRspBO getElectronicInvoice(@RequestBody FscGetElectronicInvoiceAbilityReqBO reqBO);
}
