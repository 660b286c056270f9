/*
 * One-method contract whose request carries a list of Long inspection voucher ids and whose
 * response is a FscUocPenaltyQueryExternalRspBO.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.pfscext.external.uoc.bo.FscUocPenaltyQueryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPenaltyQueryExternalRspBO;

public interface FscUocPenaltyQueryExternalService {
    FscUocPenaltyQueryExternalRspBO queryPenalty(FscUocPenaltyQueryExternalReqBO fscUocPenaltyQueryExternalReqBO);
}
