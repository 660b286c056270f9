/*
 * Spring Cloud OpenFeign client with a single POST operation: the AddSettlementModeExceptFscReqBo
 * is sent as the request body and the reply is read back as AddSettlementModeExceptFscRspBo.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AddSettlementModeExceptFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeExceptFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddSettlementModeExceptService")
public interface BusiAddSettlementModeExceptService {

    @PostMapping("addSettlementModeExcept")
    AddSettlementModeExceptFscRspBo addSettlementModeExcept(@RequestBody AddSettlementModeExceptFscReqBo reqBo);

}
