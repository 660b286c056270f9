/*
 * Declares one query method that maps a bill-apply request object to a bill-apply response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoRspBO;

public interface BusiQueryBillApplyInfoService {
    BusiQueryBillApplyInfoRspBO query(BusiQueryBillApplyInfoReqBO reqBo);
}
