/*
 * Declares a Feign client whose one call POSTs a SaleItemInfoRepBO to cnnc-fsc-ext-service and
 * decodes the JSON reply into BusiQrySaleItemInfoListRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQrySaleItemInfoListRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRepBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The final URL is this prefix followed by qrySaleItemInfoList, and the interface name inside the
 * prefix must match what the server exposes.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQrySaleOrderItemForApplyService")
public interface BusiQrySaleOrderItemForApplyService {

    /**
     * 表头明细数据查询接口
     *
     * @param reqBO 入参
     * @return
     */
    @PostMapping("qrySaleItemInfoList")
    BusiQrySaleItemInfoListRspBO qrySaleItemInfoList(@RequestBody SaleItemInfoRepBO reqBO);
}
