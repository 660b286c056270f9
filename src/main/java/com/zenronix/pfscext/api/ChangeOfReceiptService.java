/*
 * Declares a Spring Cloud OpenFeign client whose runtime-generated implementation posts a
 * change-of-receipt business object to the remote ext service and returns its base response.
 */
package com.zenronix.pfscext.api;

import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The class-level request path below repeats this group and version as literal text, while the
 * Feign client's value names the remote service that calls are sent to.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ChangeOfReceiptService")
public interface ChangeOfReceiptService {

    // Resolves to POST
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ChangeOfReceiptService/changeOfReceipt, with the
    // BO sent as the request body.
    @PostMapping(value = "changeOfReceipt")
    PfscExtRspBaseBO changeOfReceipt(@RequestBody ChangeOfReceiptBO changeOfReceiptBO);

}
