/*
 * Offers one remote check over a RegisterReturnCheckBusiServiceReqBO, published for HSF invocation
 * under version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnCheckBusiServiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述 ：退票登记单check  BUSI服务
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface RegisterReturnCheckBusiService {
    /**
     * The result is only PfscExtRspBaseBO, so the check reports back through the base response
     * with no extra payload type.
     */
    PfscExtRspBaseBO checkRegReturn(RegisterReturnCheckBusiServiceReqBO reqBO);
}
