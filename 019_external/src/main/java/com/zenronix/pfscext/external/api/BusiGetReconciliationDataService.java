/*
 * Declares three reconciliation queries that share one request type and one response type: the
 * posting-statement message query, an order-detail query for an online-mall routing platform, and
 * an order-list query keyed by bill ID. Which request fields each query reads is left to the
 * implementation.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceRspBO;

public interface BusiGetReconciliationDataService {
	/**
	 * 查询入账单报文接口（外部：外围助手）
	 *
	 * @param busiGetReconciliationDataServiceReqBO
	 * @return
	 */
	BusiGetReconciliationDataServiceRspBO getReconciliationData(BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO);

	/**
	 * 调用外围助手接口获取京东商城路由平台下单数据详情
	 *
	 * @param busiGetReconciliationDataServiceReqBO
	 * @return
	 */
	BusiGetReconciliationDataServiceRspBO getJDOrderDetailData(BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO);

	/**
	 * 调用外围助手接口获取京东商城-路由平台下单信息列表数据（根据账单号获取）
	 *
	 * @param busiGetReconciliationDataServiceReqBO
	 * @return
	 */
	BusiGetReconciliationDataServiceRspBO getJDOrderListDataByBillId(BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO);
}
