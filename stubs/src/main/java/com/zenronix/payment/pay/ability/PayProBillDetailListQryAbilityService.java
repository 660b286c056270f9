// Stand-in for PayProBillDetailListQryAbilityService of the payment centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProBillDetailListQryAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProBillDetailListQryAbilityRspBo;
import com.zenronix.payment.pay.common.base.bo.PayProPageRspBo;

public interface PayProBillDetailListQryAbilityService {

    PayProPageRspBo<PayProBillDetailListQryAbilityRspBo> qryDetailList(PayProBillDetailListQryAbilityReqBo reqBO);
}
