/*
 * Declares a Feign client whose one method posts to cnnc-fsc-ext-service under the
 * BusiReGetApplyInvoiceService path. BusiReGetInvoiceService uses the same route name, but with
 * different request and response types and a different class path.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiRegetApplyInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetApplyInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiReGetApplyInvoiceService")
public interface BusiReGetApplyInvoiceService {

    /**
     * Posts reqBo as JSON to updateGetInvoice and decodes the reply into
     * BusiRegetApplyInvoiceRspBO. The class prefix keeps this call apart from the identically
     * named route in BusiReGetInvoiceService.
     */
    @PostMapping(value = "updateGetInvoice")
    BusiRegetApplyInvoiceRspBO updateGetInvoice(@RequestBody BusiRegetApplyInvoiceReqBO reqBo);

}
