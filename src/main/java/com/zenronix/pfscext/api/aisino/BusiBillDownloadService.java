/*
 * Declares a Feign client with two calls to cnnc-fsc-ext-service under one base path. One sends a
 * download request as JSON and decodes a BusiBillDownloadRspBO. The other asks a yes/no question
 * with no body.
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
 * @Description: (从AISINO(电子发票开票)中票据下载)
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiBillDownloadService")
public interface BusiBillDownloadService {

    // The full path is the base path plus billDownloadExternal.
    @PostMapping("billDownloadExternal")
    BusiBillDownloadRspBO billDownloadExternal(@RequestBody BusiBillDownloadReqBO reqVO);

    // Takes no argument, so the POST carries no body. The reply body is decoded into a primitive
    // boolean.
    @PostMapping("isBusy")
    boolean isBusy();
}
