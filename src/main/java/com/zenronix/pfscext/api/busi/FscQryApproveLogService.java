/*
 * Maps a FscQryApproveLogReqBO to a FscQryApproveLogRspBO through one remote log query, registered
 * with version 1.0.0, group FSC_GROUP_DEV and HSF invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscQryApproveLogReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryApproveLogRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscQryApproveLogService {
    FscQryApproveLogRspBO qryLog(FscQryApproveLogReqBO reqBO);
}
