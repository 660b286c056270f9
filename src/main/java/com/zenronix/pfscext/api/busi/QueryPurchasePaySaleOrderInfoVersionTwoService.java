package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.bo.QuerySaleOrderInfoAwaitRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 采购单销售订单List查询
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPurchasePaySaleOrderInfoVersionTwoService"})
public interface QueryPurchasePaySaleOrderInfoVersionTwoService {


    /**
     * @param queryPayPurchaseOrderInfoAwaitReqBO 入参
     * @return
     */
    @PostMapping(
            value = {"querySettlementListPage"}
    )
    public QuerySaleOrderInfoAwaitRspBO querySettlementListPage(@RequestBody QueryPayPurchaseOrderInfoAwaitReqBO queryPayPurchaseOrderInfoAwaitReqBO);
}
