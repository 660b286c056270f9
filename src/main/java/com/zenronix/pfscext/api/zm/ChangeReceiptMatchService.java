/*
 * Feign client that posts the same ChangeOfReceiptBO used by ChangeOfReceiptTradeService to
 * cnnc-fsc-ext-service and returns only the base response.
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
 * The method segment is change rather than changeOfReceipt, so the full path ends in
 * ChangeReceiptMatchService/change.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.zm.ChangeReceiptMatchService")
public interface ChangeReceiptMatchService {


    /**
     *@description 变更操作
     */
    @PostMapping("change")
    PfscExtRspBaseBO change(@RequestBody ChangeOfReceiptBO bo);
}
