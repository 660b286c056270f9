/*
 * Declares a Feign client that forwards externally pushed messages to cnnc-fsc-ext-service for
 * handling. Feign supplies the implementation, and the annotations fix the target service and a
 * path prefix of group, version and qualified interface name.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiDealOutPushMsgReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealOutPushMsgRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：处理外部推送消息
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiDealOutPushMsgService")
public interface BusiDealOutPushMsgService {

    /**
     * Sends the pushed message as the request body to dealOutPushMsg, and returns the service's
     * reply as the response BO.
     */
    @PostMapping("dealOutPushMsg")
    BusiDealOutPushMsgRspBO dealOutPushMsg(@RequestBody BusiDealOutPushMsgReqBO reqBO);


}
