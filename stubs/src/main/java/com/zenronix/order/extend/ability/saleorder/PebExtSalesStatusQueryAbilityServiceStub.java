// Plain stand-in bean for PebExtSalesStatusQueryAbilityService of the order centre API, which no registry serves:
// answers, for each order asked for (orderIdList), the pay state that the order centre pushed into the program with
// the order (PAY_STATUS of SALE_ORDER_INFO, else of SALE_ORDER_INFO_CREDIT), in words (未付款, 部分付款, 已付款).
// An order the program holds no pay state of answers no row.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtOrdSaleStatusRspBO;
import com.zenronix.order.extend.bo.saleorder.PebExtSalesStatusQueryRspBO;
import com.zenronix.order.pec.bo.sale.UocSalesStateQueryReqBO;
import com.zenronix.pfscext.enums.SaleOrderPayStatus;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PebExtSalesStatusQueryAbilityServiceStub implements PebExtSalesStatusQueryAbilityService {

    @Autowired
    private NamedParameterJdbcTemplate jdbc;

    @Override
    public PebExtSalesStatusQueryRspBO getSalesStatusQuery(UocSalesStateQueryReqBO reqBO) {
        PebExtSalesStatusQueryRspBO rsp = new PebExtSalesStatusQueryRspBO();
        rsp.setRespCode("0000");
        rsp.setSaleStatusRspBOList(new ArrayList<>());
        if (CollectionUtils.isEmpty(reqBO.getOrderIdList())) {
            return rsp;
        }
        Set<Long> answered = new HashSet<>();
        for (Map<String, Object> order : jdbc.queryForList("SELECT ORDER_ID, PAY_STATUS FROM (SELECT 1 AS SRC, ORDER_ID, PAY_STATUS FROM SALE_ORDER_INFO"
                + " UNION ALL SELECT 2, ORDER_ID, PAY_STATUS FROM SALE_ORDER_INFO_CREDIT) O"
                + " WHERE ORDER_ID IN (:orderIds) AND PAY_STATUS IS NOT NULL ORDER BY SRC",
                Collections.singletonMap("orderIds", reqBO.getOrderIdList()))) {
            String payState = SaleOrderPayStatus.desc((String) order.get("PAY_STATUS"));
            Long orderId = ((Number) order.get("ORDER_ID")).longValue();
            if (payState == null || !answered.add(orderId)) {
                continue;
            }
            PebExtOrdSaleStatusRspBO status = new PebExtOrdSaleStatusRspBO();
            status.setOrderId(orderId);
            status.setPayStateStr(payState);
            rsp.getSaleStatusRspBOList().add(status);
        }
        return rsp;
    }
}
