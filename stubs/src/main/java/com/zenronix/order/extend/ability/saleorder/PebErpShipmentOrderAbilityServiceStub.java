// Plain stand-in bean for PebErpShipmentOrderAbilityService of the order centre API, which no registry serves:
// pushes the shipment order of the inspection asked for (reqBO, one inspection id) to the ERP and answers that
// inspection with its voucher code (its id as text, as PebExtInspectionListQryAbilityServiceStub gives it) and
// returnStatus 0 (pushed) when the program holds an order of it (INSPECTION_ID of SALE_ORDER_INFO or
// PAY_PURCHASE_ORDER_INFO), else returnStatus 1 (not pushed) and no code.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebErpReceiveShipmentOrderReqBO;
import com.zenronix.order.extend.bo.saleorder.PebErpShipmentOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class PebErpShipmentOrderAbilityServiceStub implements PebErpShipmentOrderAbilityService {

    @Autowired
    private JdbcTemplate jdbc;

    @Override
    public PebErpShipmentOrderRspBO pushPebErpShipmentOrder(PebErpReceiveShipmentOrderReqBO reqBO) {
        PebErpShipmentOrderRspBO rsp = new PebErpShipmentOrderRspBO();
        Long inspectionId = reqBO.getReqBO() == null || reqBO.getReqBO().isEmpty() ? null : reqBO.getReqBO().get(0);
        rsp.setRespCode("0000");
        rsp.setInspectionVoucherId(inspectionId);
        if (inspectionId != null && jdbc.queryForObject("SELECT EXISTS (SELECT 1 FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?)"
                + " OR EXISTS (SELECT 1 FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?)", Boolean.class, inspectionId, inspectionId)) {
            rsp.setInspectionVoucherCode(String.valueOf(inspectionId));
            rsp.setReturnStatus(0);
        } else {
            rsp.setReturnStatus(1);
        }
        return rsp;
    }
}
