/*
 * Declares one combined operation that checks billing status from an atom-level request and
 * returns the shared base response.
 */
package com.zenronix.pfscext.service.comb.api;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.service.comb.bo.FscCheckBillingStatusAtomReqBO;

public interface FscCheckBillingStatusCombService {
    PfscExtRspBaseBO checkBillingStatus(FscCheckBillingStatusAtomReqBO checkBillingStatusAtomReqBO);
}
