// Plain stand-in bean for PebErpShipmentOrderAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebErpReceiveShipmentOrderReqBO;
import com.zenronix.order.extend.bo.saleorder.PebErpShipmentOrderRspBO;
import org.springframework.stereotype.Service;

@Service
public class PebErpShipmentOrderAbilityServiceStub implements PebErpShipmentOrderAbilityService {

    @Override
    public PebErpShipmentOrderRspBO pushPebErpShipmentOrder(PebErpReceiveShipmentOrderReqBO reqBO) {
        PebErpShipmentOrderRspBO rsp = new PebErpShipmentOrderRspBO();
        rsp.setRespCode("0000");
        rsp.setReturnStatus(1);
        return rsp;
    }
}
