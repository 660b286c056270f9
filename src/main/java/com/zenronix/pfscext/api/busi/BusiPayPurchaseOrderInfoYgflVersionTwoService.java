/*
 * OpenFeign client for cnnc-fsc-ext-service with one POST operation that sends a
 * QueryPayPurchaseOrderInfoAwaitReqBO body and decodes the reply into
 * QueryPayPurchaseOrderInfoRspBO.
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

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayPurchaseOrderInfoYgflVersionTwoService")
public interface BusiPayPurchaseOrderInfoYgflVersionTwoService {
	// Returns QueryPayPurchaseOrderInfoRspBO directly instead of wrapping it in RspPage, as some
	// list clients here do, so page handling depends only on that response type.
	@PostMapping("querySettlementListPage")
	QueryPayPurchaseOrderInfoRspBO querySettlementListPage(@RequestBody QueryPayPurchaseOrderInfoAwaitReqBO initiateApplyDetailListReqBO);
}
