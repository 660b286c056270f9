/*
 * Groups two independent calls, each taking its own request BO and returning its own response BO,
 * and the interface fixes no order between them. The first uses credit ability BOs, the second
 * order-derivation BOs from the order ability package.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.order.extend.ability.order.bo.UocOrderDerivationSyncSendMQAbilityReqBO;
import com.zenronix.order.extend.ability.order.bo.UocOrderDerivationSyncSendMQAbilityRspBO;
import com.zenronix.order.extend.bo.credit.ability.UocExtCreditOrderSyncEsAbilityReqBO;
import com.zenronix.order.extend.bo.credit.ability.UocExtCreditOrderSyncEsAbilityRspBO;

public interface FscUocExtCreditOrderSyncEsAbilityService {
    /**
     * 放款流水同步订单中心es
     * **/
    UocExtCreditOrderSyncEsAbilityRspBO dealCreditOrderSyncEs(UocExtCreditOrderSyncEsAbilityReqBO reqBo);

    /**
     * 派生订单发送MQ给订单中心
     * **/
    UocOrderDerivationSyncSendMQAbilityRspBO dealOrderDerivationSendMQ(UocOrderDerivationSyncSendMQAbilityReqBO reqBo);

}
