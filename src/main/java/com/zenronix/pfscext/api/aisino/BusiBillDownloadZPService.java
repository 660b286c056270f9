/*
 * Declares a Feign client with the same two method signatures and types as
 * BusiBillDownloadService. Its base path is different, so both calls reach separate server
 * handlers under cnnc-fsc-ext-service.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: (发票下载-增票补开)
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiBillDownloadZPService")
public interface BusiBillDownloadZPService {

    // Same segment and types as the other download client; only the class-level prefix tells the
    // two routes apart.
    @PostMapping("billDownloadExternal")
    BusiBillDownloadRspBO billDownloadExternal(@RequestBody BusiBillDownloadReqBO reqVO);

    // Sent as a bodiless POST; the reply is read as a primitive boolean.
    @PostMapping("isBusy")
    boolean isBusy();
}
