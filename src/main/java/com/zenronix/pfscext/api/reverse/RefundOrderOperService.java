/*
 * Declares a Spring Cloud OpenFeign client for the service registered as cnnc-fsc-ext-service.
 * Each method POSTs its request object as the body to the class-level path prefix followed by the
 * method's own path, and maps the reply to FscRefundOrderOperRspBO.
 */
package com.zenronix.pfscext.api.reverse;

import com.zenronix.pfscext.api.busi.bo.FscRefundOrderOperRspBO;
import com.zenronix.pfscext.api.reverse.bo.ChangeReceiptMatchReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.reverse.RefundOrderOperService"})
public interface RefundOrderOperService {

    // Resolves to the prefix plus makeRefund. All three methods share request and response types
    // and differ only in the endpoint they call.
    @PostMapping(value = {"makeRefund"})
    FscRefundOrderOperRspBO makeRefund(@RequestBody ChangeReceiptMatchReqBO bo);

    @PostMapping(value = {"makeRefund2"})
    FscRefundOrderOperRspBO makeRefund2(@RequestBody ChangeReceiptMatchReqBO bo);

    @PostMapping(value = {"refund"})
    FscRefundOrderOperRspBO refund(@RequestBody ChangeReceiptMatchReqBO bo);
}
