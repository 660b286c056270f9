/*
 * One-method contract taking a UocPebUpdateBillStatusReqBO and returning a
 * UocPebUpdateBillStatusRspBO, both from the order pay BO package.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusRspBO;

public interface FscUocPebUpdateBillStatusExternalService {
    UocPebUpdateBillStatusRspBO updateBillStatus(UocPebUpdateBillStatusReqBO uocPebUpdateBillStatusReqBO);
}
