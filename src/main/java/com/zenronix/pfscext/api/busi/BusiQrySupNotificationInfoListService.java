/*
 * Declares a Feign client whose one call POSTs the notification list request BO and decodes the
 * reply into the matching response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQrySupNotificationInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQrySupNotificationInfoListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The server matches the method path qryTabNotificationList appended to this prefix, not the Java
 * method name, so both strings must stay in step with the provider side.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQrySupNotificationInfoListService")
public interface BusiQrySupNotificationInfoListService {

    /**
     * 客户通知单查询服务接口
     *
     * @param reqBO 入参
     * @return 返回结果
     */
    @PostMapping("qryTabNotificationList")
    BusiQrySupNotificationInfoListRspBO qryTabNotificationList(@RequestBody BusiQrySupNotificationInfoListReqBO reqBO);
}
