/*
 * Offers one remote submit operation that takes a FscPayApplyOrderSubmitReqBo and returns a
 * FscPayApplyOrderSubmitRspBo, tagged for HSF invocation with version 1.0.0 and group
 * FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderSubmitReqBo;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderSubmitRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：付款申请单提交API
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscPayApplyOrderSubmitService {
    /**
     * The request and response classes end in Bo, not BO, so imports must keep that exact casing.
     */
    FscPayApplyOrderSubmitRspBo submit(FscPayApplyOrderSubmitReqBo fscPayApplyOrderSubmitReqBo);
}
