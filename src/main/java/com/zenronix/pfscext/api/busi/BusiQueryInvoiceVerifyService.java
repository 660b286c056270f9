/*
 * Declares a Feign client with one call that POSTs the invoice verify request BO to
 * cnnc-fsc-ext-service and decodes the verify response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInvoiceVerifyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Like several sibling clients it maps its method to query, so only the interface name in this
 * prefix separates its URL.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryInvoiceVerifyService")
public interface BusiQueryInvoiceVerifyService {

    /**
     * 发票核验明细查询
     * @param busiQueryInvoiceVerifyReqBO 入参
     * @return 返回参数
     */
    @PostMapping("query")
    BusiQueryInvoiceVerifyRspBO query(@RequestBody BusiQueryInvoiceVerifyReqBO busiQueryInvoiceVerifyReqBO);
}
