/*
 * Feign client with one operation, createAndQryOutPushMsg, whose request and response types come
 * from the busi.bo package rather than deal.bo; the generated proxy posts the request as the body
 * and decodes the reply.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.FscQryOutPushMsgReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryOutPushMsgRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.FscQryOutPushMsgService")
public interface FscQryOutPushMsgService {

    /**
     * Resolves to
     * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.FscQryOutPushMsgService/createAndQryOutPushMsg.
     */
    @PostMapping("createAndQryOutPushMsg")
    FscQryOutPushMsgRspBO createAndQryOutPushMsg(@RequestBody FscQryOutPushMsgReqBO req);
}
