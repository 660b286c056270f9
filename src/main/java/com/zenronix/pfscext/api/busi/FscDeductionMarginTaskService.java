/*
 * Declares one remotely exposed task operation that deducts margin, exposed through the group and
 * version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscDeductionMarginTaskReqBo;
import com.zenronix.pfscext.api.busi.bo.FscDeductionMarginTaskRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscDeductionMarginTaskService {
    // The task's scope comes from the request object, and the outcome comes back in the response
    // object.
    FscDeductionMarginTaskRspBo deductionMarginTask(FscDeductionMarginTaskReqBo reqBo);
}
