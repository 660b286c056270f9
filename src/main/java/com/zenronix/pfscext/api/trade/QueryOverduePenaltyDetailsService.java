/*
 * Declares a Feign client with two endpoints. queryDetails POSTs a QueryPayableDetailReqBO and
 * returns QueryPayableDetailRspBO. calculateOverduePenalty posts with no body and returns the base
 * response.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.QueryOverduePenaltyDetailsService")
public interface QueryOverduePenaltyDetailsService {

    @PostMapping("queryDetails")
    QueryPayableDetailRspBO queryDetails(@RequestBody QueryPayableDetailReqBO payableDetailReqBO);

    /**
     * It takes no input, so the call only triggers work on the server and returns nothing beyond
     * PfscExtRspBaseBO.
     */
    @PostMapping("calculateOverduePenalty")
    PfscExtRspBaseBO calculateOverduePenalty();

}
