/*
 * Feign client that synchronizes data to the tax control system through a single call.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.BusiPushToTaxReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 1.0 同步税控系统
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BusiPushToTaxService")
public interface BusiPushToTaxService {

    /**
     * Posts the tax push request as the body to the pushTotax path, which must match the server's
     * mapping exactly, spelling included, and returns the base response.
     */
    @PostMapping("pushTotax")
    PfscExtRspBaseBO pushTotax(@RequestBody BusiPushToTaxReqBO busiPushToTaxReqBO);

}
