/*
 * Feign client with one call that posts an invoice list request to cnnc-fsc-ext-service. The
 * generated proxy serialises the argument as the body and decodes the reply into the response
 * type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListBoReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListBoRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryInvoiceListService")
public interface QueryInvoiceListService {
    /**
     * The capitalised segment QueryInvoiceList is sent exactly as written, since URL path matching
     * is case-sensitive.
     */
    @PostMapping("QueryInvoiceList")
    QueryInvoiceListBoRspBo QueryInvoiceList(@RequestBody QueryInvoiceListBoReqBo reqBO);
}
