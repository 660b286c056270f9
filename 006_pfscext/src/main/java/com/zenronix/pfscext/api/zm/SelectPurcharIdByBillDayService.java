/*
 * Declares a remote contract exposed for HSF calls in group FSC_GROUP_DEV at version 1.0.0.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 根据开票时间查询账单申请单ID接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface SelectPurcharIdByBillDayService {

    /**
     * It takes no arguments, so any selection criteria must come from the implementation itself.
     */
    PfscExtRspBaseBO selectPurcharIdByBillDay();
}
