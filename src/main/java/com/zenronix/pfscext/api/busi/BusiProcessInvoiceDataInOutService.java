/*
 * OpenFeign client for cnnc-fsc-ext-service with one POST operation, processInvoiceInOut. It sends
 * a BusiProcessInvoiceInOutReqBO as the body and decodes the reply into
 * BusiProcessInvoiceInOutRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The prefix spells BusiProcessInvoiceDataInOutService while the method path is
 * processInvoiceInOut, so the URL mixes both names; each must be edited on its own when renaming.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiProcessInvoiceDataInOutService")
public interface BusiProcessInvoiceDataInOutService {

    @PostMapping("processInvoiceInOut")
    BusiProcessInvoiceInOutRspBO processInvoiceInOut(@RequestBody BusiProcessInvoiceInOutReqBO busiProcessInvoiceInOutReqBO);
}
