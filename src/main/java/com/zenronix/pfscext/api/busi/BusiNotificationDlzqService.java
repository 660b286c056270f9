/*
 * Feign client for the Dlzq notification endpoint of cnnc-fsc-ext-service; it is separate from
 * BusiNotificationService, although both use the makeNotify path name under different prefixes.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description: 通知服务接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiNotificationDlzqService")
public interface BusiNotificationDlzqService {
    // Posts the request as the body to
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiNotificationDlzqService/makeNotify and
    // decodes the reply into the Dlzq response object.
    @PostMapping("makeNotify")
    BusiNotificationDlzqRspBO makeNotify(@RequestBody BusiNotificationDlzqReqBO reqBO);

}
