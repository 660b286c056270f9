/*
 * Feign client with three remote operations, each a separate POST under the same class-level path
 * prefix and each with its own request and response type pair, so the three calls share no
 * parameters or state on the client side.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.QueryAutoInvoiceConfigDetailReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryAutoInvoiceConfigDetailRspBO;
import com.zenronix.pfscext.api.deal.bo.QueryAutoInvoiceConfigOneReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryAutoInvoiceConfigOneRspBO;
import com.zenronix.pfscext.api.deal.bo.QueryAutoInvoiceConfigReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryAutoInvoiceConfigRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryAutoInvoiceConfigService")
public interface QueryAutoInvoiceConfigService {

    /**
     * Full path:
     * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryAutoInvoiceConfigService/queryAutoInvoiceConfigInfo.
     */
    @PostMapping("queryAutoInvoiceConfigInfo")
    QueryAutoInvoiceConfigRspBO queryAutoInvoiceConfigInfo(@RequestBody QueryAutoInvoiceConfigReqBO req);

    /**
     * Posts the detail request to queryAutoInvoiceConfigDetail under the class prefix and decodes
     * the reply into the detail response type.
     */
    @PostMapping("queryAutoInvoiceConfigDetail")
    QueryAutoInvoiceConfigDetailRspBO queryAutoInvoiceConfigDetail(@RequestBody QueryAutoInvoiceConfigDetailReqBO req);

    /**
     * Under Feign's default error decoder, a non-success status here, as in the other two methods,
     * raises a FeignException instead of returning a response object.
     */
    @PostMapping("queryAutoInvoiceConfigOne")
    QueryAutoInvoiceConfigOneRspBO queryAutoInvoiceConfigOne(@RequestBody QueryAutoInvoiceConfigOneReqBO req);
}
