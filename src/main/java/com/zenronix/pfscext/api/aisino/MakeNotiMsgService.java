/*
 * Declares a Spring Cloud OpenFeign client whose calls go to the service registered as
 * cnnc-fsc-ext-service. Each request URL is built from the group and version prefix, then the
 * fully qualified interface name, then the method path.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BusiMakeNotificationReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiMakeNotificationRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.MakeNotiMsgService")
public interface MakeNotiMsgService {

    /**
     * Sends reqBO as the request body to that prefix plus makeNotificationMsg and converts the
     * reply into the response BO.
     */
    @PostMapping("makeNotificationMsg")
    BusiMakeNotificationRspBO makeNotificationMsg(@RequestBody BusiMakeNotificationReqBO reqBO);

}
