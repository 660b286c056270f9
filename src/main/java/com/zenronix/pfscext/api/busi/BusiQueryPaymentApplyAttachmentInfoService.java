/*
 * Declares one remote query for payment-apply attachments.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyAttachmentInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyAttachmentInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Registered as 1.0.0 in FSC_GROUP_DEV.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiQueryPaymentApplyAttachmentInfoService {
    /**
     * Any attachment list comes back inside the response object, because the return type is not a
     * collection.
     */
    BusiQueryPaymentApplyAttachmentInfoRspBO queryPaymentApplyAttachmentInfo(BusiQueryPaymentApplyAttachmentInfoReqBO busiQueryPaymentApplyAttachmentInfoReqBO);
}
