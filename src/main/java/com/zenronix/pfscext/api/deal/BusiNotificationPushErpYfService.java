/*
 * Feign client that pushes a notification to the ERP on the YF side, posting the request as the
 * body to the pushErpYf path.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.BusiNotificationPushErpYsReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiNotificationPushErpYsRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Description: 推送ERP服务 YF
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BusiNotificationPushErpYfService")
public interface BusiNotificationPushErpYfService {

    /**
     * Takes and returns the Ys request and response types, so the YF push uses the same message
     * layout as those types.
     */
    @PostMapping("pushErpYf")
    BusiNotificationPushErpYsRspBO pushErpYf(@RequestBody BusiNotificationPushErpYsReqBO busiNotificationPushErpYsReqBO);
}
