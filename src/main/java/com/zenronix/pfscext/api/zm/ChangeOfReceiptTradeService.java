/*
 * Feign client that posts a ChangeOfReceiptBO to cnnc-fsc-ext-service and returns only the base
 * response. The initiate and revert clients send a ChangeOfReceiptInitiateBO instead.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Requests go to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.ChangeOfReceiptTradeService/changeOfReceipt,
 * which is the class prefix plus the method segment.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.zm.ChangeOfReceiptTradeService")
public interface ChangeOfReceiptTradeService {


    /**
     *@description 财务中心变更回单操作
     */
    @PostMapping("changeOfReceipt")
    PfscExtRspBaseBO changeOfReceipt(@RequestBody ChangeOfReceiptBO bo);
}
