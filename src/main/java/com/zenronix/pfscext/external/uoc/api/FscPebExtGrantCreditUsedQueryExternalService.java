/*
 * One-method contract: a PebExtGrantCreditUsedQueryReqBO goes in and a
 * PebExtGrantCreditUsedQueryRspBO comes back, both from the sale-order BO package.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.order.extend.bo.saleorder.PebExtGrantCreditUsedQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtGrantCreditUsedQueryRspBO;

public interface FscPebExtGrantCreditUsedQueryExternalService {
    PebExtGrantCreditUsedQueryRspBO getPebExtGrantCreditUsedList(PebExtGrantCreditUsedQueryReqBO pebExtGrantCreditUsedQueryReqBO);

}
