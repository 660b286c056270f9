// Plain stand-in bean for PebExtMainOrderDetailQueryAbilityService of the order centre API, which no registry serves:
// answers the order asked for (orderId, and saleVoucherId when given, as UocExtOrderDetailsQueryAbilityServiceStub
// answers it) from the sale orders the order centre pushed into the program (SALE_ORDER_INFO): its pay type in the
// order centre's codes (0 to 4, which the sale-order push stores as 01 to 05), its supplier (supNo) and its
// purchasing unit (purNo, purName). An order the program does not hold answers 0200 with no order.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtMainOrderDetailQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtMainOrderDetailQueryRspBO;
import com.zenronix.order.uoc.bo.order.OrdOrderRspBO;
import com.zenronix.order.uoc.bo.order.OrdStakeholderRspBO;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class PebExtMainOrderDetailQueryAbilityServiceStub implements PebExtMainOrderDetailQueryAbilityService {

    @Autowired
    private JdbcTemplate jdbc;

    @Override
    public PebExtMainOrderDetailQueryRspBO getPebExtMainOrderDetailQuery(PebExtMainOrderDetailQueryReqBO reqBO) {
        PebExtMainOrderDetailQueryRspBO rsp = new PebExtMainOrderDetailQueryRspBO();
        List<Map<String, Object>> orders = jdbc.queryForList("SELECT PAY_TYPE, SUPPLIER_NO, PURCHASE_NO, PURCHASE_NAME FROM SALE_ORDER_INFO"
                + " WHERE ORDER_ID = ? AND (? IS NULL OR PURCHASE_ORDER_ID = ?) ORDER BY INSPECTION_ID LIMIT 1",
                reqBO.getOrderId(), reqBO.getSaleVoucherId(), reqBO.getSaleVoucherId());
        if (orders.isEmpty()) {
            rsp.setRespCode("0200");
            rsp.setRespDesc("no order " + reqBO.getOrderId());
            return rsp;
        }
        Map<String, Object> order = orders.get(0);
        OrdOrderRspBO orderRsp = new OrdOrderRspBO();
        String payType = (String) order.get("PAY_TYPE");
        orderRsp.setPayType(payType != null && payType.matches("0[1-5]") ? String.valueOf(Integer.parseInt(payType) - 1) : payType);
        OrdStakeholderRspBO stakeholder = new OrdStakeholderRspBO();
        stakeholder.setSupNo(Objects.toString(order.get("SUPPLIER_NO"), null));
        stakeholder.setPurNo(Objects.toString(order.get("PURCHASE_NO"), null));
        stakeholder.setPurName((String) order.get("PURCHASE_NAME"));
        rsp.setRespCode("0000");
        rsp.setOrderRspBO(orderRsp);
        rsp.setOrdStakeholderRspBO(stakeholder);
        return rsp;
    }
}
