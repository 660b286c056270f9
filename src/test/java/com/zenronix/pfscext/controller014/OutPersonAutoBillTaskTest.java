/*
 * Checks that dealTaskOutPersonAutoBill creates an apply for a supplier's open orders of member
 * type "1" and leaves other orders untouched. Three orders of one supplier are seeded through
 * order, and the task is run for that supplier only. The test then reads the orders back in
 * inspection-id order. It also checks that exactly one apply now belongs to the supplier.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 FscTimeTaskController dealTaskOutPersonAutoBill: the external individuals' auto-invoicing of a supplier's orders. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OutPersonAutoBillTaskTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Fills SALE_ORDER_INFO with fixed supplier name, operating unit 8, amount 10, source '1' and
     * title. ORDER_ID and INSPECTION_ID both take id, and SALE_ORDER_CODE is "SO" + id.
     */
    private void order(long supplier, long id, String memType, String status, String applyNo) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, SUPPLIER_NAME, OPER_UNIT_NO, ORDER_AMT, ORDER_STATUS, SOURCE, SALE_ORDER_CODE,"
                + " INVOCE_NAME, ORDER_MEM_TYPE, APPLY_NO) VALUES (?, ?, ?, 'sup', 8, 10, ?, '1', ?, 'title', ?, ?)", id, id, supplier, status, "SO" + id, memType, applyNo);
    }

    @Test
    void appliesOnlyForTheExternalIndividualsOrdersNotYetAppliedFor() {
        long n = System.nanoTime();
        order(n, n, "1", "00", null);            // an external individual's open order
        order(n, n + 1, "2", "00", null);        // an external enterprise's open order
        order(n, n + 2, "1", "01", "OLD" + n);   // an external individual's order already applied for

        // supplierIdList holds only n, so only this test's orders are in scope.
        Map<?, ?> rsp = rest.postForObject("/task/fsc/dealTaskOutPersonAutoBill", Map.of("supplierIdList", List.of(n)), Map.class);

        assertThat(((Map<?, ?>) rsp.get("RSP")).get("RSP_CODE")).isEqualTo("0000");
        // Ordering by INSPECTION_ID puts the orders in the sequence n, n + 1, n + 2, which matches
        // the list indexes 0 to 2.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT ORDER_STATUS, APPLY_NO FROM SALE_ORDER_INFO WHERE SUPPLIER_NO = ? ORDER BY INSPECTION_ID", n);
        String applyNo = (String) rows.get(0).get("APPLY_NO");
        assertThat(rows.get(0).get("ORDER_STATUS")).isEqualTo("01");
        // The new apply number on the first order points at a BILL_APPLY_INFO row for supplier n.
        assertThat(jdbc.queryForObject("SELECT SUPPLIER_NO FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", Long.class, applyNo)).isEqualTo(n);
        assertThat(rows.get(1)).containsEntry("ORDER_STATUS", "00").containsEntry("APPLY_NO", null);
        assertThat(rows.get(2)).containsEntry("ORDER_STATUS", "01").containsEntry("APPLY_NO", "OLD" + n);
        // "OLD" + n was never inserted into BILL_APPLY_INFO, so a count of 1 means the task
        // created exactly one apply.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM BILL_APPLY_INFO WHERE SUPPLIER_NO = ?", Integer.class, n)).isEqualTo(1);
    }
}
