/*
 * Declares a remote command contract exposed for HSF calls in group FSC_GROUP_DEV at version
 * 1.0.0.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.AddBillReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 生成账单日接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface GenerateBillsService {

    /**
     * Takes its input as AddBillReqBO and returns only the base response.
     */
    PfscExtRspBaseBO generateBills(AddBillReqBO reqBO);
}
