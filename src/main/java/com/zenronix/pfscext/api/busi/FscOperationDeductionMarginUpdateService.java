/*
 * Declares one remotely exposed operation that updates an operator margin deduction record,
 * exposed through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginUpdateReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginUpdateRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 修改运营商扣减保证金
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscOperationDeductionMarginUpdateService {

    // The changed fields come in the update request object, and the outcome comes back in the
    // update response object.
    FscOperationDeductionMarginUpdateRspBo updateOperationDeductionMargin(FscOperationDeductionMarginUpdateReqBo reqBo);
}
