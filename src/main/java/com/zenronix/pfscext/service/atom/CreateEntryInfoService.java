/*
 * Declares one operation taking a base request, account code, account sequence and tax amount, and
 * returning a String.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.math.BigDecimal;

public interface CreateEntryInfoService {
    String createEntryInfo(PfscExtReqBaseBO reqBO, String accountCode, int accountSeq, BigDecimal taxAmt);
}
