// Plain stand-in bean for UocQueryEntAgreementCodeByOrderIdListAbilityService of the order centre API, which no
// registry serves: answers the enterprise agreement codes of the orders asked for (orderIdList), the agreement codes
// that the order centre pushed into the program with the orders (PLA_AGREEMENT_CODE of PAY_PURCHASE_ORDER_INFO, for a
// sale order of SALE_ORDER_INFO that of its purchase order PURCHASE_ORDER_ID), one row per order and code; orders
// without one answer none.
package com.zenronix.order.pec.ability.other;

import com.zenronix.order.pec.bo.other.EntAgreementCodeBO;
import com.zenronix.order.pec.bo.other.QueryEntAgreementCodeByOrderIdListReqBO;
import com.zenronix.order.pec.bo.other.QueryEntAgreementCodeByOrderIdListRspBO;
import java.util.ArrayList;
import java.util.Collections;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class UocQueryEntAgreementCodeByOrderIdListAbilityServiceStub implements UocQueryEntAgreementCodeByOrderIdListAbilityService {

    @Autowired
    private NamedParameterJdbcTemplate jdbc;

    @Override
    public QueryEntAgreementCodeByOrderIdListRspBO QueryEntAgreementCodeByOrderIdList(QueryEntAgreementCodeByOrderIdListReqBO reqBO) {
        QueryEntAgreementCodeByOrderIdListRspBO rsp = new QueryEntAgreementCodeByOrderIdListRspBO();
        rsp.setRespCode("0000");
        rsp.setEntAgreementCodeBOS(new ArrayList<>());
        if (CollectionUtils.isEmpty(reqBO.getOrderIdList())) {
            return rsp;
        }
        for (String code : jdbc.query("SELECT DISTINCT ORDER_ID, PLA_AGREEMENT_CODE FROM PAY_PURCHASE_ORDER_INFO"
                + " WHERE (ORDER_ID IN (:orderIds) OR ORDER_ID IN (SELECT PURCHASE_ORDER_ID FROM SALE_ORDER_INFO WHERE ORDER_ID IN (:orderIds)))"
                + " AND PLA_AGREEMENT_CODE IS NOT NULL AND PLA_AGREEMENT_CODE <> '' ORDER BY ORDER_ID",
                Collections.singletonMap("orderIds", reqBO.getOrderIdList()), (rs, i) -> rs.getString("PLA_AGREEMENT_CODE"))) {
            EntAgreementCodeBO bo = new EntAgreementCodeBO();
            bo.setEntAgreementCode(code);
            rsp.getEntAgreementCodeBOS().add(bo);
        }
        return rsp;
    }
}
