/*
 * Feign client that forwards an offline submit-for-review request to cnnc-fsc-ext-service and
 * returns a PayReturnInfoRspBO, the same response type that PayReturnInfoService returns.
 */
package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.PayOfflineSubmitServiceReqBO;
import com.zenronix.pfscext.api.pay.bo.PayReturnInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.PayOfflineSubmitService")
public interface PayOfflineSubmitService {

    /**
     * 线下提交审核接口服务
     * @param reqBO
     */
    @PostMapping("dealPaySubmitOffline")
    PayReturnInfoRspBO dealPaySubmitOffline(@RequestBody PayOfflineSubmitServiceReqBO reqBO);

}
