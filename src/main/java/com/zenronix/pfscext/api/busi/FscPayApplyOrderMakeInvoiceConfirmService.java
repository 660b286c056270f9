/*
 * Offers one remote confirm operation from FscPayApplyOrderMakeInvoiceConfirmReqBO to
 * FscPayApplyOrderMakeInvoiceConfirmRspBO, published like its apply counterpart under version
 * 1.0.0, group FSC_GROUP_DEV and HSF invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderMakeInvoiceConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderMakeInvoiceConfirmRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @description: 付款申请单制单出项确认API
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscPayApplyOrderMakeInvoiceConfirmService {

    /**
     * As with makeInvoceApply, public is implicit here, and implementations and callers must match
     * the name makeInvoceConfirm exactly.
     */
    public FscPayApplyOrderMakeInvoiceConfirmRspBO makeInvoceConfirm(FscPayApplyOrderMakeInvoiceConfirmReqBO reqBO);
}
