/*
 * Declares a Feign client whose only call, addSettlementMode, posts an AddSettlementModeFscReqBo
 * to the remote service and maps the reply to AddSettlementModeFscRspBo.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AddSettlementModeFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddSettlementModeService")
public interface BusiAddSettlementModeService {

    /**
     * The full target is the type prefix plus this segment, for example
     * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddSettlementModeService/addSettlementMode.
     */
    @PostMapping("addSettlementMode")
    AddSettlementModeFscRspBo addSettlementMode(@RequestBody AddSettlementModeFscReqBo reqBo);

}
