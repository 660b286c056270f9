/*
 * A plain Java contract without Feign or mapping annotations that takes a
 * ChangeReceiptServiceReqBO and returns PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.zm.bo.ChangeReceiptServiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface ChangeOfReceiptBusiService {
    PfscExtRspBaseBO changeOfReceipt (ChangeReceiptServiceReqBO changeReceiptServiceReqBO);
}
