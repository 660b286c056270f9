/*
 * Declares a Feign client with a single process operation on cnnc-fsc-ext-service. It sends a
 * DzcsInvoiceReturnPreApplyReqBO as the POST body and reads back a DzcsInvoiceReturnPreApplyRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The generic method path process is qualified by this prefix, giving
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.DzcsInvoiceReturnPreApplyService/process.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.DzcsInvoiceReturnPreApplyService")
public interface DzcsInvoiceReturnPreApplyService {
    /**
     * 电子债权红冲发票重开单申请
     *
     * @param：[reqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyRspBO
     */
    @PostMapping(value = "process")
    DzcsInvoiceReturnPreApplyRspBO process(@RequestBody DzcsInvoiceReturnPreApplyReqBO reqBO);
}
