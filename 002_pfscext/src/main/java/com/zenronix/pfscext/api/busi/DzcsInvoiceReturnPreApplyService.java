/*
 * Declares one processing operation, annotated with version 1.0.0, group FSC_GROUP_DEV and HSF
 * invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface DzcsInvoiceReturnPreApplyService {

    /**
     * Takes the PreApply request BO and returns a DzcsInvoiceReturnPreApplyRspBO.
     */
    DzcsInvoiceReturnPreApplyRspBO process(DzcsInvoiceReturnPreApplyReqBO reqBO);

}
