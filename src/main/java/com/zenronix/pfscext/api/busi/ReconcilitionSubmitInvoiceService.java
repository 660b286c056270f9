package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 对账开票提交
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.ReconcilitionSubmitInvoiceService"})
public interface ReconcilitionSubmitInvoiceService {

    /**
     * 对账开票提交
     * @param reconcilitionSubmitInvoiceReqBO  入参
     * @return
     */
    @PostMapping(
            value = {"submitInvoice"}
    )
    public ReconcilitionSubmitInvoiceRspBO submitInvoice(@RequestBody ReconcilitionSubmitInvoiceReqBO reconcilitionSubmitInvoiceReqBO);
}
