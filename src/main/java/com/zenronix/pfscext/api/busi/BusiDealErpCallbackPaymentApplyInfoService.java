/*
 * Declares two remote operations on payment application information. Both take and return the same
 * request and response types, so an ERP callback and a scheduled scan share one data shape.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiDealErpCallbackPaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealErpCallbackPaymentApplyInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Uses the same HSF version and group as the other services in this package.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiDealErpCallbackPaymentApplyInfoService {
	/**
	 * 处理Erp回调付款申请信息
	 * @param reqBO
	 * @return BusiDealErpCallbackPaymentApplyInfoRspBO
	 */
	BusiDealErpCallbackPaymentApplyInfoRspBO dealErpCallbackPaymentApplyInfo(BusiDealErpCallbackPaymentApplyInfoReqBO reqBO);
	/**
	 * 定时扫描付款申请单
	 */
	BusiDealErpCallbackPaymentApplyInfoRspBO dealCheckPaymentApplyInfo(BusiDealErpCallbackPaymentApplyInfoReqBO reqBO);
}
