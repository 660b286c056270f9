/*
 * Declares a Feign client for cnnc-fsc-ext-service with one POST call that sends a red-invoice
 * save request as the body and returns the remote reply. The interface holds no state, so each
 * call is an independent HTTP request.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnSaveRedInvoiceBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSaveRedInvoiceBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 登记退货单红字发票保存
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.busi.RegisterReturnSaveRedInvoiceBusiService")
public interface RegisterReturnSaveRedInvoiceBusiService {
    // Posted to the class prefix plus saveRedInvoice. The group and version in that prefix repeat
    // the values given to TempServiceInfo, so changing one without the other leaves them out of
    // step.
    @PostMapping("saveRedInvoice")
    RegisterReturnSaveRedInvoiceBusiRspBO saveRedInvoice(@RequestBody RegisterReturnSaveRedInvoiceBusiReqBO registerReturnSaveRedInvoiceBusiReqBO);
}
