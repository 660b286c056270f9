/*
 * Remote client with two payable-creation calls on cnnc-fsc-ext-service. Both take the same
 * request type and return the same response type, differing only in the endpoint they post to.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddPayAbleReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddPayAbleRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * createPayAble and createNotificationPayAble resolve to separate paths under this prefix. The
 * endpoint called, not the request shape, decides which server handler runs.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddPayAbleService")
public interface BusiAddPayAbleService {
    /**
     * 生成应付单
     *
     * @param busiAddPayAbleReqBO
     */
    @PostMapping("createPayAble")
    BusiAddPayAbleRspBO createPayAble(@RequestBody BusiAddPayAbleReqBO busiAddPayAbleReqBO);


    /**
     * 生成应付单（通知单核销）
     *
     * @param busiAddPayAbleReqBO
     */
    @PostMapping("createNotificationPayAble")
    BusiAddPayAbleRspBO createNotificationPayAble(@RequestBody BusiAddPayAbleReqBO busiAddPayAbleReqBO);
}
