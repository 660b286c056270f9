/*
 * Declares one query method that maps an Xbj bill-apply request object to an Xbj bill-apply
 * response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoXbjRspBO;

public interface BusiQueryBillApplyInfoXbjService {
    BusiQueryBillApplyInfoXbjRspBO query(BusiQueryBillApplyInfoXbjReqBO reqBo);
}
