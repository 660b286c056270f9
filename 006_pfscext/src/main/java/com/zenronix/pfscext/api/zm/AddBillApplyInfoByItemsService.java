/*
 * Declares a one-method remote contract, exposed for HSF calls in group FSC_GROUP_DEV at version
 * 1.0.0.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 按专项物资添加开票信息接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface AddBillApplyInfoByItemsService {

    /**
     * The reqBO argument carries all request data, and the outcome comes back as the base
     * response.
     */
    PfscExtRspBaseBO add(AddBillApplyInfoReqBO reqBO);
}
