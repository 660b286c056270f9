/*
 * Declares a Feign client with three payment-method detail deletions on cnnc-fsc-ext-service. All
 * three take the same DelPayConfigDetailFscReqBo and return the plain RspBaseBO. Only the endpoint
 * path decides whether the server deletes by config id, by detail id or as a batch.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.bo.DelPayConfigDetailFscReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Routes each method as a POST under a prefix built from FSC_GROUP_DEV, 1.0.0 and the qualified
 * interface name. Because the request type is shared, callers must fill the fields that the chosen
 * endpoint expects.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiDelPayConfigDetailService")
public interface BusiDelPayConfigDetailService {
    /**
     * 删除付款方式
     *
     * @param reqBO
     * @return
     */
    @PostMapping("delPayConfigDetailByPayConfigId")
    RspBaseBO delPayConfigDetailByPayConfigId(@RequestBody DelPayConfigDetailFscReqBo reqBO);


    /**
     * 删除付款方式
     *
     * @param reqBO
     * @return
     */
    @PostMapping("delPayConfigDetailByDetailId")
    RspBaseBO delPayConfigDetailByDetailId(@RequestBody DelPayConfigDetailFscReqBo reqBO);

    /**
     * 批量删除付款方式
     *
     * @param reqBO
     * @return
     */
    @PostMapping("delPayConfigDetail")
    RspBaseBO delPayConfigDetail(@RequestBody DelPayConfigDetailFscReqBo reqBO);


}
