/*
 * Feign client that posts a ChangeOfReceiptInitiateBO to cnnc-fsc-ext-service and returns only the
 * base response, reusing the request type of the initiate client.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptInitiateBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The path ends in ChangeOfReceiptRevertService/changeOfReceipt, which is what separates this call
 * from the initiate call with the identical signature.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.zm.ChangeOfReceiptRevertService")
public interface ChangeOfReceiptRevertService {


    /**
     *@description 变更回单信息操作
     */
    @PostMapping("changeOfReceipt")
    PfscExtRspBaseBO changeOfReceipt(@RequestBody ChangeOfReceiptInitiateBO reqBO);

}
