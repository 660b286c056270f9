/*
 * Takes the same bill-detail request type as BillConfirmedService and returns a page of
 * bill-and-order rows.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 对账详情查询
 */

public interface QueryBillDetailService {
    PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillDetail(QueryBillDetailReqBO queryBillDetailReqBO);
}
