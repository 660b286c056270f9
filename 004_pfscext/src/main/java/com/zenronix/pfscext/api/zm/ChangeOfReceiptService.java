/*
 * Declares one operation that takes a receipt-change request and returns the shared base response.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface ChangeOfReceiptService {

    PfscExtRspBaseBO changeOfReceipt(ChangeOfReceiptBO changeOfReceiptBO);
}
