/*
 * Declares one remote update call that takes a BusiCancelBillApplyInfoReqBO and returns the shared
 * PfscExtRspBaseBO result.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Exposed for HSF invocation under group FSC_GROUP_DEV, version 1.0.0.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiCancelBillApplyInfoService {


    PfscExtRspBaseBO update(BusiCancelBillApplyInfoReqBO busiCancelBillApplyInfoReqBO);

}
