/*
 * Feign client with one POST call that sends a BusiApplyMailImportInvoiceReqBO as the body and
 * reads the reply into the shared base response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiApplyMailImportInvoiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyMailImportInvoiceService")
public interface BusiApplyMailImportInvoiceService {

    /**
     * BusiApplyMailRemailService also has a "process" segment; the two URLs differ only through
     * their type-level prefixes.
     */
    @PostMapping("process")
    PfscExtRspBaseBO process(@RequestBody BusiApplyMailImportInvoiceReqBO reqBO);

}
