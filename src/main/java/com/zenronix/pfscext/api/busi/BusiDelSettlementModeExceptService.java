/*
 * Declares a Feign client with two deletions of settlement-mode exception records on
 * cnnc-fsc-ext-service. Both send DelSettlementModeExceptFscReqBo and return the plain RspBaseBO,
 * so only the endpoint path tells the server whether to delete by settlement mode id or by detail
 * id.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.bo.DelSettlementModeExceptFscReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Fixes the target service and a path prefix of FSC_GROUP_DEV, 1.0.0 and the qualified interface
 * name for both methods.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiDelSettlementModeExceptService")
public interface BusiDelSettlementModeExceptService {
    /**
     * Deletes the exception records tied to a settlement mode, reached at
     * delSettlementModeExceptBySettlementModeId.
     */
    @PostMapping("delSettlementModeExceptBySettlementModeId")
    RspBaseBO delSettlementModeExceptBySettlementModeId(@RequestBody DelSettlementModeExceptFscReqBo reqBO);

    /**
     * 删除
     *
     * @param reqBO
     * @return
     */
    @PostMapping("delSettlementModeExceptByDetailId")
    RspBaseBO delSettlementModeExceptByDetailId(@RequestBody DelSettlementModeExceptFscReqBo reqBO);

}
