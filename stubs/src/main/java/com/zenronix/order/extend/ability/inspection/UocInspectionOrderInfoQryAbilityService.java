// Stand-in for UocInspectionOrderInfoQryAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.inspection;

import com.zenronix.order.extend.bo.inspection.ability.UocInspectionOrderInfoQryAbilityReqBO;
import com.zenronix.order.extend.bo.inspection.ability.UocInspectionOrderInfoQryAbilityRspBO;

public interface UocInspectionOrderInfoQryAbilityService {

    UocInspectionOrderInfoQryAbilityRspBO listInspectionOrderInfo(UocInspectionOrderInfoQryAbilityReqBO reqBO);
}
