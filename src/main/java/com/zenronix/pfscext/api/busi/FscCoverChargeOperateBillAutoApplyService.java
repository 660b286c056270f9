/*
 * Declares one remotely exposed operation that raises cover charge operation bill applications
 * automatically, exposed through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscCoverChargeOperateBillAutoApplyReqBo;
import com.zenronix.pfscext.api.busi.bo.FscCoverChargeOperateBillAutoApplyRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscCoverChargeOperateBillAutoApplyService {
    // Takes the auto apply request object and returns its paired response object.
    FscCoverChargeOperateBillAutoApplyRspBo autoApplyCoverChargeBill(FscCoverChargeOperateBillAutoApplyReqBo reqBo);
}
