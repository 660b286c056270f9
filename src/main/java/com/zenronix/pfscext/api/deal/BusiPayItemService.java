/*
 * Feign client querying the payable service fee table by notification number; both of its calls
 * take the same pay item request type and return the same response type.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.BusiPayItemReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiPayItemRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 1.0 应付服务费表
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BusiPayItemService")
public interface BusiPayItemService {

    /**
     * The list lookup; its result comes back in the same response type as the single lookup below.
     */
    @PostMapping("selectListByNotificationNo")
    BusiPayItemRspBO selectListByNotificationNo(@RequestBody BusiPayItemReqBO busiPayItemReqBO);

    /**
     * Has a shorter path name but posts the same request type as the list call above.
     */
    @PostMapping("selectByNotifNo")
    BusiPayItemRspBO selectByNotifNo(@RequestBody BusiPayItemReqBO busiPayItemReqBO);
}
