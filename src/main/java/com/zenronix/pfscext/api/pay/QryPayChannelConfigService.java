/*
 * Feign client that queries payment channel configuration from cnnc-fsc-ext-service by posting a
 * QryPayChannelConfigReqBO as the body and returning the decoded QryPayChannelConfigRspBO.
 */
package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.QryPayChannelConfigReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayChannelConfigRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.QryPayChannelConfigService")
public interface QryPayChannelConfigService {

    /**
     * 查询支付渠道配置接口
     * @param reqBO
     */
    @PostMapping("qryPayChannelConfig")
    QryPayChannelConfigRspBO qryPayChannelConfig(@RequestBody QryPayChannelConfigReqBO reqBO);
}
