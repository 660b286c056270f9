/*
 * Maps a BusiQueryPayableAdjustReqBo to a BusiQueryPayableAdjustRspBo through one remote query,
 * published for HSF calls under version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryPayableAdjustReqBo;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPayableAdjustRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：查询应付调整API
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscQueryPayableAdjustService {
    /**
     * This request type carries a Busi prefix and is a different class from the
     * PayableAdjustSubmitReqBo taken by FscPayableAdjustSubmitService.
     */
    BusiQueryPayableAdjustRspBo queryPayableAdjustByPayableNo(BusiQueryPayableAdjustReqBo reqBo);
}
