/*
 * Feign client with two remote operations, offPay and payConfirm, that take the same request type
 * and return the same response type; each call is an independent POST, so the interface imposes no
 * order between them.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.PayOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.PayOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.PayOrderStatusService")
public interface PayOrderStatusService {

    @PostMapping("offPay")
    PayOrderInfoRspBO offPay(@RequestBody PayOrderInfoReqBO req);

    /**
     * Shares PayOrderInfoReqBO with offPay; which of its fields each endpoint reads is decided by
     * the remote service.
     */
    @PostMapping("payConfirm")
    PayOrderInfoRspBO payConfirm(@RequestBody PayOrderInfoReqBO req);
}
