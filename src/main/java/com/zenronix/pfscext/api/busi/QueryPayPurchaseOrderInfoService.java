package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 包含付款状态的采购单
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoService"})
public interface QueryPayPurchaseOrderInfoService {


    /**
     * @param queryPayPurchaseOrderInfoReqBO 入参
     * @return
     */
    @PostMapping(
            value = {"queryListPage"}
    )
    public QueryPayPurchaseOrderInfoRspBO queryListPage(@RequestBody QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO);
}
