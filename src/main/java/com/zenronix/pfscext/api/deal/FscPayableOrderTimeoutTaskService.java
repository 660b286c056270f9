/*
 * Declares one HSF operation, dealTimeoutOrder, mapping an FscPayableOrderTimeoutTaskReqBO to an
 * FscPayableOrderTimeoutTaskRspBO.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.FscPayableOrderTimeoutTaskReqBO;
import com.zenronix.pfscext.api.deal.bo.FscPayableOrderTimeoutTaskRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 付款单服务接口
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface FscPayableOrderTimeoutTaskService {
    /**
     * Both types are in deal.bo, matching this interface's package.
     */
    FscPayableOrderTimeoutTaskRspBO dealTimeoutOrder(FscPayableOrderTimeoutTaskReqBO req);
}
