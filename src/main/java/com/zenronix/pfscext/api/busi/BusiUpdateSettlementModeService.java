/*
 * Declares a Feign client with one POST operation that changes a settlement-mode configuration on
 * cnnc-fsc-ext-service. It serializes UpdateSettlementModeFscReqBo as the body and reads
 * UpdateSettlementModeFscRspBo from the reply.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.UpdateSettlementModeFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdateSettlementModeFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The method path is appended here, giving
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdateSettlementModeService/updateSettlementMode.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdateSettlementModeService")
public interface BusiUpdateSettlementModeService {
    /**
     * 修改付款管理账期配置
     *
     * @param: [reqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.UpdateSettlementModeFscRspBo
     */
    @PostMapping(value = "updateSettlementMode")
    UpdateSettlementModeFscRspBo updateSettlementMode(@RequestBody UpdateSettlementModeFscReqBo reqBO);
}
