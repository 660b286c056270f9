/*
 * Declares one remotely exposed operation that updates pay configuration detail, exposed through
 * the group, version and HSF invoke type set on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiUpdatePayConfigDetailService {
    // The whole request object goes in, and the outcome comes back in the matching response
    // object.
    UpdatePayConfigDetailFscRspBo updatePayConfigDetail(UpdatePayConfigDetailFscReqBo reqBo);
}
