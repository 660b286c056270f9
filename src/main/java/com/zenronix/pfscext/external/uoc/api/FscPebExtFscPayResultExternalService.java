/*
 * One-method contract mapping a PebExtPayResultReqBO to a PebExtPayResultRspBO, both from the
 * order extension package.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayResultRspBO;

public interface FscPebExtFscPayResultExternalService {
    PebExtPayResultRspBO dealPayResult(PebExtPayResultReqBO PebExtPayResultReqBO);
}
