package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscBatchInvoiceVerifyCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscBatchInvoiceVerifyCombRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: 批量验票接口
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.comb.FscBatchInvoiceVerifyCombService")
@FeignClient(value = "cnnc-fsc-ext-service")
public interface FscBatchInvoiceVerifyCombService {

    /**
     * 验票接口
     *
     * @param reqBO
     * @return
     */
    @PostMapping(value = "invoiceVerify")
    FscBatchInvoiceVerifyCombRspBO invoiceVerify(@RequestBody FscBatchInvoiceVerifyCombReqBO reqBO);
}
