/*
 * Declares one paged query: a bill-and-order request goes in, and a page of bill-and-order rows
 * comes back in the shared paged wrapper.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 对账、开票-开票申请查询（未对账）
 */

public interface BillApplyInfoListService {
    PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo(BillInfoAndOrderInfoReqBO billInfoAndOrderInfoReqBO);
}
