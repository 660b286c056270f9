// Stand-in for PebOrderPaymentVoucherCallBackAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebOrderPaymentVocherCallBackReqBO;
import com.zenronix.order.extend.bo.saleorder.PebOrderPaymentVocherCallBackRspBO;

public interface PebOrderPaymentVoucherCallBackAbilityService {

    PebOrderPaymentVocherCallBackRspBO dealPaymentVoucherCallBack(PebOrderPaymentVocherCallBackReqBO reqBO);
}
