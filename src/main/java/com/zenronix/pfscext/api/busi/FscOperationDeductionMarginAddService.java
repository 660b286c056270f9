/*
 * Declares one remotely exposed operation that adds an operator margin deduction record, exposed
 * through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginAddReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginAddRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 新增运营商扣减保证金
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscOperationDeductionMarginAddService {
    // The new deduction data comes in the add request object, and the outcome comes back in the
    // add response object.
    FscOperationDeductionMarginAddRspBo addOperationDeductionMargin(FscOperationDeductionMarginAddReqBo reqBo);
}
