/*
 * Declares the list form of the payment apply query; the single-record form is
 * BusiQueryPaymentApplyInfoService, which takes a different request type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyInfoListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiQueryPaymentApplyInfoListService {
    /**
     * Returns one wrapper object, not a collection.
     */
    BusiQueryPaymentApplyInfoListRspBO queryPaymentApplyInfoList(BusiQueryPaymentApplyInfoListReqBO busiQueryPaymentApplyInfoListReqBO);
}
