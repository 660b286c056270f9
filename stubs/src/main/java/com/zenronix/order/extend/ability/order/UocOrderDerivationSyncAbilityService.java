// Stand-in for UocOrderDerivationSyncAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.order;

import com.zenronix.order.extend.ability.order.bo.UocOrderDerivationSyncSendMQAbilityReqBO;
import com.zenronix.order.extend.ability.order.bo.UocOrderDerivationSyncSendMQAbilityRspBO;

public interface UocOrderDerivationSyncAbilityService {

    UocOrderDerivationSyncSendMQAbilityRspBO dealOrderDerivationSendMQ(UocOrderDerivationSyncSendMQAbilityReqBO reqBO);
}
