// Plain stand-in bean for PebExtSalesSingleDetailsListQueryAbilityService of the order centre API, which no registry
// serves: answers, for each outside order number asked for (outOrderNoList), the order the order centre pushed into
// the program under that number (EXT_ORDER_ID of SALE_ORDER_INFO, else of PAY_PURCHASE_ORDER_INFO, whichever
// purchaser or business model it belongs to): its order id, date (createTime, yyyy-MM-dd HH:mm:ss), supplier and
// operating unit (proNo). A number the program holds no order under (with id, date and unit, which the caller needs)
// answers no row: only the order centre knows such orders, and for all of them it answers none.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtSalesSingleDetailsListQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtSalesSingleDetailsListQueryRspBO;
import com.zenronix.order.extend.bo.saleorder.PebExtUpperOrderAbilityBO;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PebExtSalesSingleDetailsListQueryAbilityServiceStub implements PebExtSalesSingleDetailsListQueryAbilityService {

    @Autowired
    private NamedParameterJdbcTemplate jdbc;

    @Override
    public PebExtSalesSingleDetailsListQueryRspBO getPebExtSalesSingleDetailsListQuery(PebExtSalesSingleDetailsListQueryReqBO reqBO) {
        PebExtSalesSingleDetailsListQueryRspBO rsp = new PebExtSalesSingleDetailsListQueryRspBO();
        rsp.setRespCode("0000");
        rsp.setRows(new ArrayList<>());
        if (CollectionUtils.isEmpty(reqBO.getOutOrderNoList())) {
            return rsp;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Set<String> answered = new HashSet<>();
        for (Map<String, Object> order : jdbc.queryForList("SELECT EXT_ORDER_ID, ORDER_ID, ORDER_DATE, SUPPLIER_NO, SUPPLIER_NAME, OPER_UNIT_NO"
                + " FROM (SELECT 1 AS SRC, EXT_ORDER_ID, ORDER_ID, ORDER_DATE, SUPPLIER_NO, SUPPLIER_NAME, OPER_UNIT_NO FROM SALE_ORDER_INFO"
                + " UNION ALL SELECT 2, EXT_ORDER_ID, ORDER_ID, ORDER_DATE, SUPPLIER_NO, SUPPLIER_NAME, OPER_UNIT_NO FROM PAY_PURCHASE_ORDER_INFO) O"
                + " WHERE EXT_ORDER_ID IN (:outOrderNos) AND ORDER_ID IS NOT NULL AND ORDER_DATE IS NOT NULL AND OPER_UNIT_NO IS NOT NULL ORDER BY SRC",
                Collections.singletonMap("outOrderNos", reqBO.getOutOrderNoList()))) {
            String outOrderId = (String) order.get("EXT_ORDER_ID");
            if (!answered.add(outOrderId)) {
                continue;
            }
            PebExtUpperOrderAbilityBO row = new PebExtUpperOrderAbilityBO();
            row.setOutOrderId(outOrderId);
            row.setOrderId(((Number) order.get("ORDER_ID")).longValue());
            row.setCreateTime(format.format((Date) order.get("ORDER_DATE")));
            row.setSupNo(order.get("SUPPLIER_NO") == null ? null : order.get("SUPPLIER_NO").toString());
            row.setSupName((String) order.get("SUPPLIER_NAME"));
            row.setProNo(order.get("OPER_UNIT_NO").toString());
            rsp.getRows().add(row);
        }
        return rsp;
    }
}
