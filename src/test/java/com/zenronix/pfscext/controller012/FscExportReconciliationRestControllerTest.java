package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscExportReconciliationRestController: the unit's reconciliation history for the export screen, whatever tab is asked. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscExportReconciliationRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void listsTheUnitsReconciledOrdersAndNothingForANonNumericOrder() {
        long unit = System.nanoTime();
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, OPER_UNIT_NO, ORDER_AMT, OUT_AMT, RECONCILIATION_DATE) VALUES (?, ?, 10, 12, NOW())", unit, unit);
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, OPER_UNIT_NO, ORDER_AMT, RECONCILIATION_DATE) VALUES (?, ?, 5, NOW())", unit + 1, unit + 1);

        Map<?, ?> rsp = rest.postForObject("/fsc/noauth/reconciliation/getReceiptInfo",
                Map.of("operUnitNo", unit, "tabId", "2", "pageNo", 1, "pageSize", 10), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0");
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> (Object) r.get("orderId")).containsExactly(String.valueOf(unit));

        Map<?, ?> none = rest.postForObject("/fsc/noauth/reconciliation/getReceiptInfo",
                Map.of("operUnitNo", unit, "orderId", "X" + unit, "pageNo", 1, "pageSize", 10), Map.class);
        assertThat((List<?>) none.get("rows")).isEmpty();
    }
}
