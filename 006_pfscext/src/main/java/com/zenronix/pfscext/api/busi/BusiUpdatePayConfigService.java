/*
 * Declares one remotely exposed operation that updates a pay configuration, exposed through the
 * group and version set on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiUpdatePayConfigService {
    // Takes the pay config update request object and returns its paired response object.
    UpdatePayConfigFscRspBo updatePayConfig(UpdatePayConfigFscReqBo reqBo);
}
