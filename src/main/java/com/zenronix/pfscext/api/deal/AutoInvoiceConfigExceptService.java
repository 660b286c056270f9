/*
 * Feign client maintaining auto-invoicing account group settings and their exception entries. Each
 * call posts its request object as the body to a path under the interface mapping and gets back a
 * typed response.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.DealAutoInvoiceAddExceptReqBO;
import com.zenronix.pfscext.api.deal.bo.DealAutoInvoiceAddExceptRspBO;
import com.zenronix.pfscext.api.deal.bo.DealAutoInvoiceConfigReqBO;
import com.zenronix.pfscext.api.deal.bo.DealAutoInvoiceConfigRspBO;
import com.zenronix.pfscext.api.deal.bo.DealAutoInvoiceDeleteExceptReqBO;
import com.zenronix.pfscext.api.deal.bo.DealAutoInvoiceDeleteExceptRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 更新自动开票账号套组配置和异常配置
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.AutoInvoiceConfigExceptService")
public interface AutoInvoiceConfigExceptService {

    /**
     * Changes the account group configuration itself, separately from the exception entries
     * handled by the other three calls.
     */
    @PostMapping("updateAutoInvoiceConfig")
    DealAutoInvoiceConfigRspBO updateAutoInvoiceConfig(@RequestBody DealAutoInvoiceConfigReqBO bo);

    @PostMapping("addAutoInvoiceConfigExcept")
    DealAutoInvoiceAddExceptRspBO addAutoInvoiceConfigExcept(@RequestBody DealAutoInvoiceAddExceptReqBO bo);

    /**
     * Uses the same request and response types as the add call, so both share one field layout.
     */
    @PostMapping("updateAutoInvoiceConfigExcept")
    DealAutoInvoiceAddExceptRspBO updateAutoInvoiceConfigExcept(@RequestBody DealAutoInvoiceAddExceptReqBO bo);

    /**
     * Deletion has its own request and response types rather than reusing the add pair.
     */
    @PostMapping("deleteAutoInvoiceConfigExcept")
    DealAutoInvoiceDeleteExceptRspBO deleteAutoInvoiceConfigExcept(@RequestBody DealAutoInvoiceDeleteExceptReqBO bo);
}
