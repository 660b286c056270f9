/*
 * Feign client for cnnc-fsc-ext-service whose one POST operation takes and returns types from the
 * api.busi.bo package, under the group, version and interface name path.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 单据汇总信息查询接口服务
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.SumUpSaleOrderInfoService")
public interface SumUpSaleOrderInfoService {

    /**
     * The path segment is just query, which stays distinct from other clients only because the
     * class prefix includes the interface name; the reply is decoded into
     * BusiSumUpSaleOrderInfoRspBO.
     */
    @PostMapping("query")
    BusiSumUpSaleOrderInfoRspBO query(@RequestBody BusiAddBillApplyInfoReqBO reqBO);
}
