/*
 * Declares a Feign client with two calls to cnnc-fsc-ext-service. One POSTs a
 * BusiBillItemInfoDownReqBO as JSON and decodes a BusiBillItemInfoDownRspBO. The other returns a
 * boolean with no request body.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BusiBillItemInfoDownReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillItemInfoDownRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: (影像查看电子发票信息下载)
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiBillItemInfoDownloadService")
public interface BusiBillItemInfoDownloadService {

    // The path is the base path plus billItemInfoExt.
    @PostMapping("billItemInfoExt")
    BusiBillItemInfoDownRspBO billItemInfoExt(@RequestBody BusiBillItemInfoDownReqBO reqVO);

    // Same bodiless boolean POST shape as the isBusy calls in the download clients, but routed
    // under this interface's own prefix.
    @PostMapping("isBusy")
    boolean isBusy();
}
