/*
 * Declares a Spring Cloud OpenFeign client for confirming the invoice of a sales order on the
 * cnnc-fsc-ext-service service. Callers inject this interface, and Feign supplies the
 * implementation. The class-level path prefix holds the group, the version and the interface name,
 * so it must match what the serving side maps.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCheckOrderInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckOrderInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：确认销售单发票
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCheckOrderInvoiceService")
public interface BusiCheckOrderInvoiceService {


    /**
     * Posts reqBO as the JSON request body to the check endpoint, and reads the reply into the
     * response BO.
     */
    @PostMapping("check")
    BusiCheckOrderInvoiceRspBO check(@RequestBody BusiCheckOrderInvoiceReqBO reqBO);
}
