/*
 * Declares one remote operation that lists apply circulation information for a given request.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiApplyCirculationInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyCirculationInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiApplyCirculationInfoService {

    /**
     * Returns the whole list inside one BusiApplyCirculationInfoRspBO rather than a paged wrapper.
     */
    BusiApplyCirculationInfoRspBO listApplyCirculationInfo(BusiApplyCirculationInfoReqBO req);
}
