/*
 * Has the same method name and signature as BillApplyInfoListService and QueryZmBillInfoService,
 * so one class implementing several of them supplies a single method for all.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 导出账单信息
 */

public interface QueryExcelZmBillInfoService {
    PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo(BillInfoAndOrderInfoReqBO billInfoAndOrderInfoReqBO);
}
