/*
 * Declares a Feign client with one method that posts an invoice request to cnnc-fsc-ext-service
 * under the BusiSaleInvoiceInfoService path. The reply is returned as BusiSaleInvoiceInfoRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSaleInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleInvoiceInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * description: <br>
 * 标准化的
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSaleInvoiceInfoService")
public interface BusiSaleInvoiceInfoService {

    /**
     * Sends params as the JSON body to dealManualInvoice. The route must stay in step with the
     * server mapping, because Feign builds the URL from the prefix and this string alone.
     */
    @PostMapping(value = "dealManualInvoice")
    BusiSaleInvoiceInfoRspBO dealManualInvoice(@RequestBody BusiSaleInvoiceInfoReqBO params);

}
