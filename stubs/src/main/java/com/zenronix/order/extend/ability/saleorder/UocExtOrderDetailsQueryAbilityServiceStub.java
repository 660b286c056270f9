// Plain stand-in bean for UocExtOrderDetailsQueryAbilityService of the order centre API, which no registry serves:
// answers the sale order whose sale voucher number (saleVoucherNo) is asked for from the sale orders the order
// centre pushed into the program (SALE_ORDER_INFO by SALE_ORDER_CODE): its order id and its sale voucher id (the
// order's PURCHASE_ORDER_ID, as the program reads an order's voucher id back from that table). The payment days
// of an order only the order centre knows: every order answers 30. A number that names no sale order answers
// 0200, the code with which the caller drops it.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.UocExtOrderDetailsQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.UocExtOrderDetailsQueryRspBO;
import com.zenronix.order.uoc.bo.sale.OrdSaleRspBO;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class UocExtOrderDetailsQueryAbilityServiceStub implements UocExtOrderDetailsQueryAbilityService {

    private static final String PAYMENT_DAYS = "30";

    @Autowired
    private JdbcTemplate jdbc;

    @Override
    public UocExtOrderDetailsQueryRspBO orderDetailsQuery(UocExtOrderDetailsQueryReqBO reqBO) {
        UocExtOrderDetailsQueryRspBO rsp = new UocExtOrderDetailsQueryRspBO();
        List<Map<String, Object>> orders = jdbc.queryForList("SELECT ORDER_ID, PURCHASE_ORDER_ID FROM SALE_ORDER_INFO"
                + " WHERE SALE_ORDER_CODE = ? ORDER BY INSPECTION_ID LIMIT 1", reqBO.getSaleVoucherNo());
        if (orders.isEmpty()) {
            rsp.setRespCode("0200");
            rsp.setRespDesc("no sale order " + reqBO.getSaleVoucherNo());
            return rsp;
        }
        OrdSaleRspBO sale = new OrdSaleRspBO();
        sale.setOrderId(toLong(orders.get(0).get("ORDER_ID")));
        sale.setSaleVoucherId(toLong(orders.get(0).get("PURCHASE_ORDER_ID")));
        sale.setPaymentDays(PAYMENT_DAYS);
        rsp.setRespCode("0000");
        rsp.setOrdSaleRspBO(sale);
        return rsp;
    }

    private static Long toLong(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }
}
