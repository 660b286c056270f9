/*
 * Declares one remotely exposed operation that updates the used quota on a pay configuration,
 * exposed through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigUsedQuotaFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigUsedQuotaFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiUpdatePayConfigUsedQuotaService {
    // Takes the used quota update request object and returns its paired response object.
    UpdatePayConfigUsedQuotaFscRspBo updatePayConfigUsedQuota(UpdatePayConfigUsedQuotaFscReqBo reqBo);
}
