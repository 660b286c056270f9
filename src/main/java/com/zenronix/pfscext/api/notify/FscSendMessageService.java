/*
 * Declares an OpenFeign client on cnnc-fsc-ext-service that looks up member detail records for
 * message notices. It returns either a list matching a send request and type, or one record for a
 * relation id.
 */
package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.api.notify.bo.FscPebExtSendMessageReqBO;
import com.zenronix.pfscext.api.notify.bo.MemDetailInfoBO;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 消息通知提醒
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.FscSendMessageService")
public interface FscSendMessageService {

    // The request object travels in the POST body while typeId travels as a query parameter named
    // typeId, so the URL ends in getMemDetailInfo?typeId= followed by the value.
    @PostMapping(value = "getMemDetailInfo")
    List<MemDetailInfoBO> getMemDetailInfo(@RequestBody FscPebExtSendMessageReqBO reqBO, @RequestParam("typeId") Integer typeId);


    // The bare Long relation id forms the entire request body rather than a field inside an
    // object.
    @PostMapping(value = "doGetMemInfo")
    MemDetailInfoBO doGetMemInfo(@RequestBody Long relationId);


}
