// Stand-in for PebExtUocOrderTypeQryAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeQryAbilityReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeQryAbilityRspBO;

public interface PebExtUocOrderTypeQryAbilityService {

    PebExtUocOrderTypeQryAbilityRspBO qryOrderTypeByOrderCode(PebExtUocOrderTypeQryAbilityReqBO reqBO);
}
