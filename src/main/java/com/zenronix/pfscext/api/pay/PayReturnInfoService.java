/*
 * Feign client exposing one remote POST that sends a PayReturnInfoReqBO body and returns a
 * PayReturnInfoRspBO. Its path prefix, built from this interface's name, keeps it apart from the
 * other pay clients on the same service.
 */
package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.PayReturnInfoReqBO;
import com.zenronix.pfscext.api.pay.bo.PayReturnInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Changing the group, the version or the interface name in this path alters the URL that is
 * called, so it must still match the remote mapping.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.PayReturnInfoService")
public interface PayReturnInfoService {

    /**
     * 查询返回支付凭证接口服务
     * @param reqBO
     */
    @PostMapping("payReturnInfo")
    PayReturnInfoRspBO payReturnInfo(@RequestBody PayReturnInfoReqBO reqBO);



}
