/*
 * Declares one parameterless operation that returns only the shared base response.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 账期批量查询根据账期筛选订单号
 */
public interface SelectPurcharIdByBillDayService {
    PfscExtRspBaseBO selectPurcharIdByBillDay();
}
