/*
 * Feign client with one call that posts an invoice list detail request to cnnc-fsc-ext-service and
 * decodes the reply. Its method name starts with an upper-case letter, exactly matching the path
 * segment.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListDetailBoReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListDetailBoRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryInvoiceListDetailService")
public interface QueryInvoiceListDetailService {
    /**
     * URL path matching is case-sensitive, so QueryInvoiceListDetail must keep this capitalisation
     * to reach the same endpoint.
     */
    @PostMapping("QueryInvoiceListDetail")
    QueryInvoiceListDetailBoRspBo QueryInvoiceListDetail(@RequestBody QueryInvoiceListDetailBoReqBo reqBO);
}
