/*
 * Integration tests that start the whole Spring Boot application on its fixed port, write rows
 * into PAY_PURCHASE_ORDER_INFO with JdbcTemplate, then POST a JSON query to the queryListPage path
 * and check the answer read back as a plain map. Each test uses System.nanoTime() as both order id
 * and operating unit, and asks for that unit as companyId, so it expects only its own rows back
 * from the shared table.
 */
package com.zenronix.pfscext.part021;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 021 QueryPayPurchaseOrderInfoService (its built copy stands in 008): the orders waiting for a notification. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayPurchaseOrderQueryJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoService/queryListPage";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Inserts one order with ORDER_ID and INSPECTION_ID both set to id, SOURCE '1', status '00'
     * and today's date; the amount goes in as text.
     */
    private void order(long id, long operUnitNo, String amt, String reconcilitionStatus) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, PURCHASE_NO, SOURCE, BUSI_MODEL,"
                + " ORDER_DATE, ORDER_AMT, ORDER_STATUS, RECONCILITION_STATUS) VALUES (?, ?, ?, 1, '1', '0', NOW(), ?, '00', ?)",
                id, id, operUnitNo, amt, reconcilitionStatus);
    }

    /**
     * Source 1 matches the SOURCE of the seeded rows; the page of ten is larger than the two rows
     * any test writes.
     */
    private Map<String, Object> query(Long orderDateEnd, long companyId) {
        Map<String, Object> req = new HashMap<>();
        req.put("orderDateEnd", orderDateEnd);
        req.put("companyId", companyId);
        req.put("source", 1);
        req.put("isProfessionalOrgExt", "0");
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        return rest.postForObject(PATH, req, Map.class);
    }

    @Test
    void listsTheOperatorsOrdersWithTotalsAndReconciliationCounts() {
        long unit = System.nanoTime();
        order(unit, unit, "10.50", "1");
        order(unit + 1, unit, "2.25", "0");
        // The end date is one day (86400000 ms) past now, so orders dated NOW() fall before it.
        Map<String, Object> rsp = query(System.currentTimeMillis() + 86400000L, unit);
        assertThat((List<?>) rsp.get("rows")).hasSize(2);
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        // 10.50 plus 2.25 gives 12.75, and the check compares by value, so the scale of the
        // returned number does not matter.
        assertThat(new java.math.BigDecimal(rsp.get("totalAmt").toString())).isEqualByComparingTo("12.75");
        // The row with status "1" is expected in the ok count and the row with "0" in the fail
        // count.
        assertThat(rsp.get("reconOkCount")).isEqualTo(1);
        assertThat(rsp.get("reconFailCount")).isEqualTo(1);
        assertThat(rsp.get("reconDiffCount")).isEqualTo(0);
    }

    @Test
    void refusesAQueryWithoutOrderDateEnd() {
        long unit = System.nanoTime();
        order(unit, unit, "1.00", "0");
        Map<String, Object> rsp = query(null, unit);
        assertThat(rsp.get("respCode")).isEqualTo("0001");
        assertThat(String.valueOf(rsp.get("respDesc"))).contains("orderDateEnd");
        assertThat(rsp.get("rows")).isNull();
    }
}
