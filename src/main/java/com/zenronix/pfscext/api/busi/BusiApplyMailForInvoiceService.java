/*
 * Feign client whose one operation, makeMailForInvoice, posts a BusiApplyMailForInvoiceReqBO to
 * the remote service and returns its reply as a BusiApplyMailForInvoiceRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiApplyMailForInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailForInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyMailForInvoiceService")
public interface BusiApplyMailForInvoiceService {

    /**
     * Calls resolve to
     * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyMailForInvoiceService/makeMailForInvoice
     * on the service named in the Feign annotation.
     */
    @PostMapping("makeMailForInvoice")
    BusiApplyMailForInvoiceRspBO makeMailForInvoice(@RequestBody BusiApplyMailForInvoiceReqBO reqBO);

}
