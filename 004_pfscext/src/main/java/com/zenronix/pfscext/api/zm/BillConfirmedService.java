/*
 * Takes a bill-detail query request and returns only the shared base response, carrying no data.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 对账开票-确认收票
 */

public interface BillConfirmedService {
    PfscExtRspBaseBO billConfirmed(QueryBillDetailReqBO queryBillDetailReqBO);
}
