/*
 * Declares one update call that takes a BusiCancelPushTaxSystemReqBO and returns the shared
 * PfscExtRspBaseBO, with no HSF annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCancelPushTaxSystemReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface BusiCancelPushTaxSystemService {
    PfscExtRspBaseBO update(BusiCancelPushTaxSystemReqBO busiCancelPushTaxSystemReqBO);
}
