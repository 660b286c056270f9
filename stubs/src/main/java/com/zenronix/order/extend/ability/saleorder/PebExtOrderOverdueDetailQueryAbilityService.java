// Stand-in for PebExtOrderOverdueDetailQueryAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueDetailQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueDetailQueryRspBO;

public interface PebExtOrderOverdueDetailQueryAbilityService {

    PebExtOrderOverdueDetailQueryRspBO queryOrderOverdueDetailList(PebExtOrderOverdueDetailQueryReqBO reqBO);
}
