/*
 * Declares a Feign client with one method that posts to cnnc-fsc-ext-service under the
 * BusiReGetInvoiceService path. Its route name matches the one in BusiReGetApplyInvoiceService,
 * while its request and response types differ.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiReGetInvoiceService")
public interface BusiReGetInvoiceService {

    /**
     * Sends reqBo as the JSON body and decodes the reply into BusiRegetInvoiceRspBO. The handler
     * that answers is chosen by this interface's prefix plus updateGetInvoice.
     */
    @PostMapping(value = "updateGetInvoice")
    BusiRegetInvoiceRspBO updateGetInvoice(@RequestBody BusiRegetInvoiceReqBO reqBo);

}
