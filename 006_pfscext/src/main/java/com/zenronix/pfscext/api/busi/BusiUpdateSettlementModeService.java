/*
 * Declares one remotely exposed operation that updates a settlement mode, exposed through the
 * group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.UpdateSettlementModeFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdateSettlementModeFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiUpdateSettlementModeService {
    // Takes the settlement mode update request object and returns its paired response object.
    UpdateSettlementModeFscRspBo updateSettlementMode(UpdateSettlementModeFscReqBo reqBo);
}
