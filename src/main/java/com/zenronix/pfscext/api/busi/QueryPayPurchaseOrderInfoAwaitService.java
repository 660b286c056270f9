/*
 * Feign client with one settlement list call on cnnc-fsc-ext-service. It shares its request and
 * response types with the Employee purchase order client, which posts to the same segment under a
 * different class path.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoAwaitService")
public interface QueryPayPurchaseOrderInfoAwaitService {

    /**
     * The class path, not this segment, tells this call apart from the matching method on the
     * Employee client.
     */
    @PostMapping("querySettlementListPage")
    QueryPayPurchaseOrderInfoRspBO querySettlementListPage(@RequestBody QueryPayPurchaseOrderInfoAwaitReqBO reqBO);

}
