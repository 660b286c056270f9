/*
 * Declares one operation that takes an OutstockReqBO and returns a PfscExtRspBaseBO result.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.service.atom.bo.OutstockReqBO;

public interface BusiOutstockService {

    PfscExtRspBaseBO insertAndUpdate(OutstockReqBO outstockReqBO);
}
