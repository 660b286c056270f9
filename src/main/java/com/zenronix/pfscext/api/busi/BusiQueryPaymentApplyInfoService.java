/*
 * Declares the single-record payment apply query, the counterpart of the list call in
 * BusiQueryPaymentApplyInfoListService, and each has its own request and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiQueryPaymentApplyInfoService {
    BusiQueryPaymentApplyInfoRspBO queryPaymentApplyInfo(BusiQueryPaymentApplyInfoReqBO busiQueryPaymentApplyInfoReqBO);
}
