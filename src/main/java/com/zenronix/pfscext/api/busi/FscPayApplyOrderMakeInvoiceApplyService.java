/*
 * Offers one remote apply operation from FscPayApplyOrderMakeInvoiceApplyReqBO to
 * FscPayApplyOrderMakeInvoiceApplyRspBO, paired by name with
 * FscPayApplyOrderMakeInvoiceConfirmService, though nothing here enforces a call order between
 * them.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderMakeInvoiceApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderMakeInvoiceApplyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @description: 付款申请单制单出项申请API
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscPayApplyOrderMakeInvoiceApplyService {

    /**
     * The public modifier is implicit on interface methods, and callers must use the name
     * makeInvoceApply exactly as spelled.
     */
    public FscPayApplyOrderMakeInvoiceApplyRspBO makeInvoceApply(FscPayApplyOrderMakeInvoiceApplyReqBO reqBO);
}
