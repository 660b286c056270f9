/*
 * Maps a PayableAdjustSubmitReqBo to a PayableAdjustSubmitRspBo through one remote submit
 * operation, published for HSF calls under version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayableAdjustSubmitReqBo;
import com.zenronix.pfscext.api.busi.bo.PayableAdjustSubmitRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：应付调整提交API
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscPayableAdjustSubmitService {
    /**
     * Its request and response types lack the Fsc prefix the interface name carries, but live in
     * the same api.busi.bo package.
     */
    PayableAdjustSubmitRspBo submitPayableAdjust(PayableAdjustSubmitReqBo reqBo);
}
