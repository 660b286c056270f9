package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscReconciliationRestController: the unit's settlement reconciliation history, newest first, with the notification of each order. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscReconciliationRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void listsTheUnitsReconciledOrders() {
        long unit = System.nanoTime();
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, OPER_UNIT_NO, ORDER_AMT, OUT_AMT, RECONCILIATION_DATE) VALUES (?, ?, 10, 12, NOW() - INTERVAL 1 DAY)",
                "O" + unit, unit);
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, OPER_UNIT_NO, ORDER_AMT, OUT_AMT, RECONCILIATION_DATE) VALUES (?, ?, 20, 20, NOW())",
                "P" + unit, unit);
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, OPER_UNIT_NO, ORDER_AMT, RECONCILIATION_DATE) VALUES (?, ?, 5, NOW())", "Q" + unit, unit + 1);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, NOTIFICATION_NO) VALUES (?, ?, ?, ?)",
                unit, unit, "O" + unit, "N" + unit);

        Map<?, ?> rsp = rest.postForObject("/fsc/reconciliation/getReceiptInfo", Map.of("operUnitNo", unit, "pageNo", 1, "pageSize", 10), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows).extracting(r -> (Object) r.get("orderId")).containsExactly("P" + unit, "O" + unit);
        assertThat(new BigDecimal(rows.get(1).get("orderAmt").toString())).isEqualByComparingTo("12");
        assertThat(new BigDecimal(rows.get(1).get("eorderAmt").toString())).isEqualByComparingTo("10");
        assertThat(rows.get(1).get("notificationNo")).isEqualTo("N" + unit);
    }
}
