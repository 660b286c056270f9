/*
 * Declares a Feign client with two POST calls to cnnc-fsc-ext-service. Both take the same export
 * request type but return different response types, one for an order list and one for an apply
 * number list. The calls are independent and need no particular order.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamExportApplyNoRspBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamExportOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamExportReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Both methods inherit this prefix, so it is the single place where their group or version
 * changes.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.busi.VerifyPushTaxParamExportService")
public interface VerifyPushTaxParamExportService {
    // Posts to the prefix plus exportOrderList and reads the reply as the order-list response.
    @PostMapping("exportOrderList")
    VerifyPushTaxParamExportOrderRspBO exportOrderList(@RequestBody VerifyPushTaxParamExportReqBO reqBO);
    // Takes the same body type as exportOrderList but posts to exportApplyNoList and reads its own
    // response type, so one request object can feed both calls.
    @PostMapping("exportApplyNoList")
    VerifyPushTaxParamExportApplyNoRspBO exportApplyNoList(@RequestBody VerifyPushTaxParamExportReqBO reqBO);
}
