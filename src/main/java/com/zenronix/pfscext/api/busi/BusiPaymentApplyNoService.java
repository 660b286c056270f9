/*
 * Declares one remote call that resolves a payment apply number from a BusiPaymentApplyNoReqBO
 * into a BusiPaymentApplyNoRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPaymentApplyNoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPaymentApplyNoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Registered for HSF under version 1.0.0 and group FSC_GROUP_DEV.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiPaymentApplyNoService {

    BusiPaymentApplyNoRspBO getPaymentApplyNo(BusiPaymentApplyNoReqBO busiPaymentApplyNoReqBO);
}
