/*
 * Declares a remote update contract exposed for HSF calls in group FSC_GROUP_DEV at version 1.0.0.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.UpdateGatherStatusInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 更新申请单状态
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface UpdateGatherStatusInfoService {
    /**
     * The request type comes from the busi.bo package, and the outcome returns only as the base
     * response.
     */
    public PfscExtRspBaseBO update(UpdateGatherStatusInfoReqBO reqBO);
}
