/*
 * Covers the no-login bill list, which filters bills by the upstream reconciliation status of
 * their orders, and the input checks of an order-change message. The bill helper seeds a bill with
 * a fixed date and two sale orders, each with its matching purchase order carrying the given
 * reconciliation code. The list helper always asks for code '1' under a single bill number. So the
 * bill whose orders carry '2' must not be returned, and the listed bill's dates come back in the
 * format they were stored in.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscDownStreamBillController: the sale bill list for the export (no login) and the check of an order change sent from the order centre. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscDownStreamBillJobsTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Uses the IDs id and id + 1 for its two orders, so two bills in one test must be at least two
     * apart, as with id and id + 2 below.
     */
    private String bill(long id, String reconciliationStatus) {
        String billNo = "B" + id;
        jdbc.update("INSERT INTO SALE_BILL_INFO (BILL_NO, BILL_STATUS, BILL_DATE) VALUES (?, '02', '2026-01-02 03:04:05')", billNo);
        // Each order uses its own ID for ORDER_ID, PURCHASE_ORDER_ID and INSPECTION_ID, so the
        // purchase order inserted next matches it on every key.
        for (long o : new long[] {id, id + 1}) {
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, PURCHASE_ORDER_ID, INSPECTION_ID, BILL_NO, SALE_ORDER_CODE, ORDER_DATE, PURCHASER_ID)"
                    + " VALUES (?, ?, ?, ?, ?, '2026-01-01 00:00:00', 7)", o, o, o, billNo, "SO" + o);
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, RECONCILITION_STATUS) VALUES (?, ?, '01', ?)",
                    o, o, reconciliationStatus);
        }
        return billNo;
    }

    private Map<?, ?> list(String billNo) {
        // Both filters apply at once: the bill number picks one bill, and reconciliation code '1'
        // decides whether that bill appears at all.
        return rest.postForObject("/fsc/bill/noauth/queryZmBillInfo",
                Map.of("billNo", billNo, "upstreamReconciliationStatus", "1", "pageNo", 1, "pageSize", 10), Map.class);
    }

    @Test
    void listsBillsWithOrdersInTheAskedReconciliationStatus() {
        long id = System.nanoTime();
        String agreeing = bill(id, "1");
        String differing = bill(id + 2, "2");

        Map<?, ?> rsp = list(agreeing);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        assertThat(rows).hasSize(1);
        // BILL_DATE comes back as text in year-month-day hours:minutes:seconds form, identical to
        // the value stored.
        assertThat(rows.get(0)).containsEntry("billStatus", "待开票").containsEntry("billDate", "2026-01-02 03:04:05");
        List<Map<String, Object>> orders = (List<Map<String, Object>>) rows.get(0).get("orderInfoVOS");
        assertThat(orders).extracting(o -> o.get("saleVoucherNo")).containsExactlyInAnyOrder("SO" + id, "SO" + (id + 1));
        // Both orders share the same date and reconciliation code, so checking just the first is
        // enough, even though the list order is left open.
        assertThat(orders.get(0)).containsEntry("orderCreateDate", "2026-01-01 00:00:00").containsEntry("upstreamReconciliationStatus", "对账一致");

        // Both orders of the second bill carry code '2', so asking for code '1' yields no rows.
        assertThat((List<?>) list(differing).get("rows")).isEmpty();
    }

    @Test
    void anOrderChangeNeedsItsAcceptanceIdAndChangeDate() {
        // Checks run in turn: a missing inspection ID is reported first. Once an ID is sent, the
        // message names it, here 5, and asks for the change time.
        Map<?, ?> rsp = rest.postForObject("/fsc/bill/changeOfReceipt", Map.of("orderCode", "C1"), Map.class);
        assertThat(rsp.get("respDesc")).isEqualTo("验收单ID不能为空");
        rsp = rest.postForObject("/fsc/bill/changeOfReceipt", Map.of("inspectionId", 5, "orderCode", "C1"), Map.class);
        assertThat(rsp.get("respDesc")).isEqualTo("验收单[5]变更时间不能为空");
    }
}
