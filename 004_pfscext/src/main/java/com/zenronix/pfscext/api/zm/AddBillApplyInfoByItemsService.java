/*
 * Takes a bill apply request and returns only the shared base response, with no payload.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 对账、开票
 */

public interface AddBillApplyInfoByItemsService {
    PfscExtRspBaseBO add(AddBillApplyInfoReqBO addBillApplyInfoReqBO);
}
