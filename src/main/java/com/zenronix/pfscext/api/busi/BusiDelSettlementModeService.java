/*
 * Declares a Feign client with one endpoint for deleting a settlement mode on
 * cnnc-fsc-ext-service. The call carries DelSettlementModeFscReqBo and gets back only the base
 * response, whose common fields report the outcome.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.bo.DelSettlementModeFscReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Binds the interface to cnnc-fsc-ext-service under a prefix of group, version and qualified
 * interface name, and the server must map the same path.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiDelSettlementModeService")
public interface BusiDelSettlementModeService {
    /**
     * 删除
     *
     * @param reqBO
     * @return
     */
    @PostMapping("delSettlementMode")
    RspBaseBO delSettlementMode(@RequestBody DelSettlementModeFscReqBo reqBO);

}
