/*
 * Declares a Feign client for the cnnc-fsc-ext-service service. Each method sends an HTTP POST to
 * the interface prefix joined with its own path, and the reply is decoded into PfscExtRspBaseBO.
 * Two endpoints send an AntoNotifiBymatchmakingPatternReq as the request body, and the other three
 * send no body.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.AntoNotifiBymatchmakingPatternReq;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.AutoNotificationService")
public interface AutoNotificationService {

    @PostMapping("antoNotifiBymatchmakingPattern")
    PfscExtRspBaseBO antoNotifiBymatchmakingPattern(@RequestBody AntoNotifiBymatchmakingPatternReq reqBO);

    /**
     * There is no parameter, so the POST goes out with no body. The same holds for antoApplyActive
     * and antoApplyMaoyiNew.
     */
    @PostMapping("antoApplyMaoyi")
    PfscExtRspBaseBO antoApplyMaoyi();

    @PostMapping("antoApplyActive")
    PfscExtRspBaseBO antoApplyActive();

    /**
     * It takes the same request type as antoNotifiBymatchmakingPattern, and only the path tells
     * the two apart.
     */
    @PostMapping("antoNotifiBymatchmakingPatternNew")
    PfscExtRspBaseBO antoNotifiBymatchmakingPatternNew(@RequestBody AntoNotifiBymatchmakingPatternReq reqBO);

    @PostMapping("antoApplyMaoyiNew")
    PfscExtRspBaseBO antoApplyMaoyiNew();
}
