/*
 * Declares one remote operation that processes payment application information for export, with
 * its own request and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiDealExportPaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealExportPaymentApplyInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Uses the same HSF version 1.0.0 and group FSC_GROUP_DEV as the other services here.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiDealExportPaymentApplyInfoService {
	/**
	 * 处理付款申请信息
	 * @param reqBO
	 * @return BusiDealExportPaymentApplyInfoRspBO
	 */
	BusiDealExportPaymentApplyInfoRspBO dealExportPaymentApplyInfo(BusiDealExportPaymentApplyInfoReqBO reqBO);
}
