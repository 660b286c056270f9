/*
 * Declares a Feign client that updates sale-order status on cnnc-fsc-ext-service through one
 * operation, updateStatusForApply. It sends a BusiUpdateSaleOrderInfoStatusForApplyReqBO as the
 * POST body and returns the decoded BusiUpdateSaleOrderInfoStatusForApplyRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateSaleOrderInfoStatusForApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateSaleOrderInfoStatusForApplyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group, version and interface name form the prefix, so the endpoint is
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdateSaleOrderInfoStatusForApplyService/updateStatusForApply.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdateSaleOrderInfoStatusForApplyService")
public interface BusiUpdateSaleOrderInfoStatusForApplyService {
    /**
     * 修改销售订单开票关联状态
     *
     * @param：[reqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.BusiUpdateSaleOrderInfoStatusForApplyRspBO
     */
    @PostMapping(value = "updateStatusForApply")
    BusiUpdateSaleOrderInfoStatusForApplyRspBO updateStatusForApply(@RequestBody BusiUpdateSaleOrderInfoStatusForApplyReqBO reqBO);
}
