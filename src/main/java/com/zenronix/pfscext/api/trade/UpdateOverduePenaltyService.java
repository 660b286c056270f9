/*
 * Declares an OpenFeign client that asks cnnc-fsc-ext-service to update payable details, passing
 * the payable-detail request and returning the base response.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description 更新逾期金额
 */

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.UpdateOverduePenaltyService")
public interface UpdateOverduePenaltyService {
    /**
     * The request type is the payable-detail query BO, sent as the POST body to the updateDetails
     * path under the class prefix; callers read the outcome from the base response.
     */
    @PostMapping("updateDetails")
    PfscExtRspBaseBO updateDetails(@RequestBody QueryPayableDetailReqBO queryPayableDetailReqBO);
}
