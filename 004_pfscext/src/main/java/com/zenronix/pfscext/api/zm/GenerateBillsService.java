/*
 * Takes one add-bill request and returns the shared base response, with no result payload.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.AddBillReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 *
 * 对账开票服务主动开票
 */
public interface GenerateBillsService {

    PfscExtRspBaseBO generateBills(AddBillReqBO addBillReqBO);
}
