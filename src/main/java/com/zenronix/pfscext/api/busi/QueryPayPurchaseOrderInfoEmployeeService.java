/*
 * Feign client identical in shape to the Await client: same request type, same response type and
 * same method segment. The two are distinguished only by the interface name inside the class-level
 * path.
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

/**
 * The interface name is embedded in this path as a literal string, so renaming the interface
 * without editing the string leaves the endpoint where it was.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoEmployeeService")
public interface QueryPayPurchaseOrderInfoEmployeeService {

    @PostMapping("querySettlementListPage")
    QueryPayPurchaseOrderInfoRspBO querySettlementListPage(@RequestBody QueryPayPurchaseOrderInfoAwaitReqBO reqBO);

}
