/*
 * Feign client that posts a MarkInvoiceReqBO to cnnc-fsc-ext-service and returns a dedicated
 * MarkInvoiceRspBO rather than a shared base response.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.MarkInvoiceReqBO;
import com.zenronix.pfscext.api.zm.bo.MarkInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Calls resolve to FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.MarkInvoiceService/markInvoice,
 * which is the class prefix plus the method segment.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.zm.MarkInvoiceService")
public interface MarkInvoiceService {


    /**
     * 标记发票
     */
    @PostMapping("markInvoice")
    MarkInvoiceRspBO markInvoice(@RequestBody MarkInvoiceReqBO reqBO);
}
