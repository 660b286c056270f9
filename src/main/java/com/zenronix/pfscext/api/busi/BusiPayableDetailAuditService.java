/*
 * Declares one remote payable-detail audit update with its own request and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPayableDetailAuditReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayableDetailAuditRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiPayableDetailAuditService {
    // All input comes as one request object, so new fields can be added there without changing
    // this signature.
    BusiPayableDetailAuditRspBO updatePayableDetailFromErp(BusiPayableDetailAuditReqBO busiPayableDetailAuditReqBO);
}
