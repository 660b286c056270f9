package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 接口：查询销售明细信息列表
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QuerySaleItemInfoService")
public interface QuerySaleItemInfoService {

    /**
     * 分页查询销售明细信息列表
     */
    @PostMapping("querySaleItemInfoList")
    PfscExtRspPageBaseBO<SaleItemInfoRspBO> querySaleItemInfoList(@RequestBody SaleItemInfoRepBO saleItemInfoRepBO);
}
