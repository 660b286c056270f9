// Stand-in for PebErpShipmentOrderAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebErpReceiveShipmentOrderReqBO;
import com.zenronix.order.extend.bo.saleorder.PebErpShipmentOrderRspBO;

public interface PebErpShipmentOrderAbilityService {

    PebErpShipmentOrderRspBO pushPebErpShipmentOrder(PebErpReceiveShipmentOrderReqBO reqBO);
}
