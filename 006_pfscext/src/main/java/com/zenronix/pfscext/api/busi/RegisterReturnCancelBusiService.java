/*
 * Offers one remote cancel operation taking a RegisterReturnCancelBusiReqBO and returning a
 * RegisterReturnCancelBusiRspBO, tagged with version 1.0.0, group FSC_GROUP_DEV and HSF
 * invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnCancelBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnCancelBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：退票登记单取消BUSI服务
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface RegisterReturnCancelBusiService {
    /**
     * Returns a dedicated response object rather than the bare PfscExtRspBaseBO that
     * checkRegReturn uses.
     */
    RegisterReturnCancelBusiRspBO cancelRegisterReturn(RegisterReturnCancelBusiReqBO reqBO);
}
