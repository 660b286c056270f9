/*
 * Feign client with two POST endpoints, processHang and processCancelHang, on
 * cnnc-fsc-ext-service; they take different request types, but both return only the shared base
 * response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ProcessCancelHangReqBO;
import com.zenronix.pfscext.api.busi.bo.ProcessHangReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description: 服务接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiHangPayPurchaseOrderInfoService")
public interface BusiHangPayPurchaseOrderInfoService {
    // POSTs the hang request as the body to processHang under this interface's path prefix.
    @PostMapping("processHang")
    PfscExtRspBaseBO processHang(@RequestBody ProcessHangReqBO processHangReqBO);

    // Counterpart call; its own request type is posted to processCancelHang, and the reply again
    // carries only base response data.
    @PostMapping("processCancelHang")
    PfscExtRspBaseBO processCancelHang(@RequestBody ProcessCancelHangReqBO processCancelHangReqBO);
}
