// Stand-in for PebExtQueryNotifyConfListAbilityServer of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.notify;

import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;

public interface PebExtQueryNotifyConfListAbilityServer {

    PebExtQueryNotifyConfListRspBO queryNotifyConfList(PebExtQueryNotifyConfListReqBO reqBO);
}
