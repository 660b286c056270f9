/*
 * Declares one remote call for applying a pay-flag update.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BusiUpateIsPayReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 *来源订单中台，收货完成后，更新到PFSC
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface BusiZmUpateIsPayService {

    // Gives back only the shared base response type, so callers read nothing beyond what that type
    // carries.
    PfscExtRspBaseBO updateIsPay(BusiUpateIsPayReqBO reqBO);
}
