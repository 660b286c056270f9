/*
 * Declares one remote call that generates bills from an add-bill request.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.AddBillReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 生成账单服务(ZM)
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface NewGenerateBillsService {

    // Returns the shared base response type rather than a bill-specific one.
    PfscExtRspBaseBO generateBills(AddBillReqBO reqBO);

}
