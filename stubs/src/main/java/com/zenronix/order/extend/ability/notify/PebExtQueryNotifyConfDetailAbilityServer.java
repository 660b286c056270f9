// Stand-in for PebExtQueryNotifyConfDetailAbilityServer of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.notify;

import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfDetailReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfDetailRspBO;

public interface PebExtQueryNotifyConfDetailAbilityServer {

    PebExtQueryNotifyConfDetailRspBO queryNotifyConfDetail(PebExtQueryNotifyConfDetailReqBO reqBO);
}
