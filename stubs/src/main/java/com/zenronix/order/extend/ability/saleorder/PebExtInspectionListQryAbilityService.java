// Stand-in for PebExtInspectionListQryAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtInspectionListQryAbilityReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtInspectionListQryAbilityRspBO;

public interface PebExtInspectionListQryAbilityService {

    PebExtInspectionListQryAbilityRspBO qryInspectionList(PebExtInspectionListQryAbilityReqBO reqBO);
}
