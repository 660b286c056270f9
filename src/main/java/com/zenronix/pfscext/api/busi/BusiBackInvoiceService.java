/*
 * Feign client with one POST call, addInv, that sends a BusiBackInvoiceReqBO as the request body
 * and reads the reply into the shared PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiBackInvoiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The version and group here mirror the first two segments of the type-level request path, and the
 * invoke type is set to SpringCloud to match the Feign annotation.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiBackInvoiceService")
public interface BusiBackInvoiceService {

    /**
     * Example path: FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiBackInvoiceService/addInv.
     */
    @PostMapping("addInv")
    PfscExtRspBaseBO addInv(@RequestBody BusiBackInvoiceReqBO reqBO);

}
