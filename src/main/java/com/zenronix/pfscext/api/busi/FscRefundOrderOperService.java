package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscRefundOrderOperReqBO;
import com.zenronix.pfscext.api.busi.bo.FscRefundOrderOperRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 发起退款
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        value = "cnnc-fsc-ext-service"
)
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscRefundOrderOperService")
public interface FscRefundOrderOperService {
    /**
     * 发起退款
     */
    @PostMapping("makeRefund")
    FscRefundOrderOperRspBO makeRefund(@RequestBody FscRefundOrderOperReqBO reqBO);
}
