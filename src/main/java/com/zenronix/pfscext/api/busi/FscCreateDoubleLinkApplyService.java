/*
 * Declares one operation that creates a double link application order, and no service annotation
 * is placed on it.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderSubmitReqBo;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface FscCreateDoubleLinkApplyService {
    /**
     * Takes the pay apply order submit request object and returns the plain shared base response,
     * not a dedicated response type.
     */
    PfscExtRspBaseBO createDoubleLinkApplyOrder(FscPayApplyOrderSubmitReqBo fscPayApplyOrderSubmitReqBo);
}
