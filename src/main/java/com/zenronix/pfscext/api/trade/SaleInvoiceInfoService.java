/*
 * Declares an OpenFeign client for the cnnc-fsc-ext-service service with one call that posts
 * invoice query criteria and receives sale invoice detail.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.trade.bo.SaleInvoiceInfoServiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Calls are routed by the service name, and this prefix is joined to the method path.
 */
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.SaleInvoiceInfoService")
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface SaleInvoiceInfoService {
    /**
     * The whole SaleInvoiceInfoBO is sent as the POST body, and the reply is mapped onto
     * SaleInvoiceInfoServiceRspBO.
     */
    @PostMapping("qrySaleInvoiceInfoDetail")
    SaleInvoiceInfoServiceRspBO qrySaleInvoiceInfoDetail(@RequestBody SaleInvoiceInfoBO saleInvoiceInfoBO);
}
