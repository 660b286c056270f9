/*
 * Declares one remotely exposed operation that changes a sale order's status as part of an
 * application step, taking and returning dedicated request and response objects.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateSaleOrderInfoStatusForApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateSaleOrderInfoStatusForApplyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiUpdateSaleOrderInfoStatusForApplyService {
    // The status update reads everything it needs from the single request object, and its result
    // comes back in the response object.
    BusiUpdateSaleOrderInfoStatusForApplyRspBO updateStatusForApply(BusiUpdateSaleOrderInfoStatusForApplyReqBO updateSaleOrderInfoStatusForApplyReqBO);
}
