// Stand-in for UocPebUpdateBillStatusAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.pay;

import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusRspBO;

public interface UocPebUpdateBillStatusAbilityService {

    UocPebUpdateBillStatusRspBO updateBillStatus(UocPebUpdateBillStatusReqBO reqBO);
}
