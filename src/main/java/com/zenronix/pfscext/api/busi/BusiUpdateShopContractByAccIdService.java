/*
 * Declares a Feign client whose update operation posts a BusiUpdateShopContractByAccIdReqBO to
 * cnnc-fsc-ext-service. It reads a BusiUpdateShopContractByAccIdRspBO from the response body.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateShopContractByAccIdReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateShopContractByAccIdRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The short method path update only stays distinct because of this prefix, which gives
 * .../BusiUpdateShopContractByAccIdService/update.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdateShopContractByAccIdService")
public interface BusiUpdateShopContractByAccIdService {

    /**
     * 根据虚拟户编码修改背书协议编码
     */
    @PostMapping(value = "update")
    BusiUpdateShopContractByAccIdRspBO update(@RequestBody BusiUpdateShopContractByAccIdReqBO reqBO);
}
