/*
 * Contract with one method that accepts a pay-confirm-fail request BO from the order extension
 * package and returns its paired response BO.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.order.extend.bo.credit.ability.PebExtDealOrderPayConfirmFailAbilityReqBO;
import com.zenronix.order.extend.bo.credit.ability.PebExtDealOrderPayConfirmFailAbilityRspBO;

public interface FscPebExtDealOrderPayConfirmFailAbilityService {
    PebExtDealOrderPayConfirmFailAbilityRspBO dealOrderPayConfirmFail(PebExtDealOrderPayConfirmFailAbilityReqBO reqBO);
}
