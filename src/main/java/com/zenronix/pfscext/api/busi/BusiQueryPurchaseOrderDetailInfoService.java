/*
 * Declares a Feign client that reaches the cnnc-fsc-ext-service handler at the
 * BusiQueryPurchaseOrderDetailInfoService path. Its single method posts a request object and
 * decodes the reply. The path's group and version segments repeat the @TempServiceInfo values.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPurchaseOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPurchaseOrderDetailInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * description: 采购单详情接口<br>
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryPurchaseOrderDetailInfoService")
public interface BusiQueryPurchaseOrderDetailInfoService {
    /**
     * Serializes params to JSON for the POST to queryPurchaseOrderDetailInfo and decodes the reply
     * into BusiPurchaseOrderDetailInfoRspBO. Renaming this route string breaks the call unless the
     * server mapping changes with it.
     */
    @PostMapping(value = "queryPurchaseOrderDetailInfo")
    BusiPurchaseOrderDetailInfoRspBO queryPurchaseOrderDetailInfo(@RequestBody BusiPurchaseOrderDetailInfoReqBO params);

}
