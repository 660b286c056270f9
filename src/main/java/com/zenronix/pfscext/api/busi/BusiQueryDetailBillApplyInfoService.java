/*
 * Declares a Feign client with two calls that share one request BO type and one prefix. They
 * differ only in the mapped path and in the response type each reply is decoded into.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The prefix names this interface, which keeps these queryApply and queryInvoice URLs distinct
 * from the Dlzq client's paths of the same names.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoService")
public interface BusiQueryDetailBillApplyInfoService {

    // POSTs the request and decodes the apply detail response.
    @PostMapping("queryApply")
 BusiQueryDetailBillApplyInfoApplyRspBO queryApply(@RequestBody BusiQueryDetailBillApplyInfoReqBO reqBO);
 // Takes the same request type as queryApply, so a caller can reuse one object for both calls.
 @PostMapping("queryInvoice")
 BusiQueryDetailBillApplyInfoInvoiceRspBO queryInvoice(@RequestBody BusiQueryDetailBillApplyInfoReqBO reqBO);
}
