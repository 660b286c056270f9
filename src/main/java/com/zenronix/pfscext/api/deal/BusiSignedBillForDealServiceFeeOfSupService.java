/*
 * Feign client that modifies the payable service fee table for signed service-fee bills through
 * one update call returning the base response.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.BusiSignedBillForDealServiceFeeOfSupReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 1.0 修改应付服务费表
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BusiSignedBillForDealServiceFeeOfSupService")
public interface BusiSignedBillForDealServiceFeeOfSupService {

    /**
     * Posts the signed-bill request as the body to the update path under this interface's mapping.
     */
    @PostMapping("update")
    PfscExtRspBaseBO update(@RequestBody BusiSignedBillForDealServiceFeeOfSupReqBO busiSignedBillForDealServiceFeeOfSupReqBO);

}
