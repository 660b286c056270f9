/*
 * Declares one adjustment operation under the HSF annotation with version 1.0.0 and group
 * FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountAdjustReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountAdjustRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 子一般账户变更
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiSubAccountAdjustService {

    /**
     * Takes the adjust request BO and returns a BusiSubAccountAdjustRspBO as its result.
     */
    BusiSubAccountAdjustRspBO adjustSubAccount(BusiSubAccountAdjustReqBO busiSubAccountAdjustReqBO);

}
