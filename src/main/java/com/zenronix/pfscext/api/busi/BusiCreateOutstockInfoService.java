/*
 * Declares a Feign client for creating outbound-stock on-account detail records on
 * cnnc-fsc-ext-service. Feign generates the proxy, and the annotations fix the target service name
 * and a path prefix made of group, version and the qualified interface name, which the server side
 * must mirror.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：创建出库挂账明细
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCreateOutstockInfoService")
public interface BusiCreateOutstockInfoService {


    /**
     * Serializes reqBO into the body of a POST to addOutstockInfo, and reads the reply into the
     * response BO.
     */
    @PostMapping("addOutstockInfo")
    BusiCreateOutstockInfoRspBO addOutstockInfo(@RequestBody BusiCreateOutstockInfoReqBO reqBO);
}
