/*
 * Declares one remotely exposed operation that deletes an operator margin deduction record,
 * exposed through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginDeleteReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginDeleteRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 删除运营商扣减保证金
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscOperationDeductionMarginDeleteService {
    // The request object identifies the record to delete, and the outcome comes back in the
    // response object.
    FscOperationDeductionMarginDeleteRspBo deleteOperationDeductionMargin(FscOperationDeductionMarginDeleteReqBo reqBo);
}
