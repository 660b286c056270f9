/*
 * Checks, row by row, the effect of three /task/fsc jobs: releasing hung purchase orders, closing
 * unpaid pay orders, and giving a supplier's monthly orders a pay order code. Each test inserts
 * one row the job should change and, where it matters, one it should leave as it is. It then posts
 * the task through run and reads both rows back. Keys come from System.nanoTime(), with the second
 * key at + 1.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.sql.Timestamp;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 FscTimeTaskController (/task/fsc): each endpoint starts one scheduled job; its effect on one row. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscTimeTaskControllerTasksTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Returns RSP.RSP_CODE from the wrapped response; a response without RSP throws a
     * NullPointerException.
     */
    private String run(String task, Object body) {
        Map<?, ?> rsp = rest.postForObject("/task/fsc/" + task, body, Map.class);
        return (String) ((Map<?, ?>) rsp.get("RSP")).get("RSP_CODE");
    }

    @Test
    void cancelHangOrderReleasesOrdersHungLongerThanTheHangDays() {
        // Both orders are hung (status '98'). One was hung at a fixed timestamp far in the past,
        // the other just now, so only the old one exceeds any hang-day limit.
        long old = System.nanoTime(), recent = old + 1;
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, HANG_DATE) VALUES (?, ?, '98', ?)",
                old, old, Timestamp.valueOf("2001-01-01 00:00:00"));
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, HANG_DATE) VALUES (?, ?, '98', NOW())",
                recent, recent);

        assertThat(run("cancelHangOrder", Map.of())).isEqualTo("0000");

        // Rows are found by INSPECTION_ID, which the inserts set equal to ORDER_ID.
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, old)).isEqualTo("00");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, recent)).isEqualTo("98");
    }

    @Test
    void updatePayOrderStatusClosesServiceFeeBillsUnpaidForThreeDays() {
        // One pay order was created five days ago, which is past the three-day limit in the test
        // name. The other was created now and is still within it.
        long old = System.nanoTime(), fresh = old + 1;
        jdbc.update("INSERT INTO PAY_ORDER_INFO (PAY_ORDER_ID, PAY_ORDER_STATUS, CREATE_TIME) VALUES (?, '0', DATE_SUB(NOW(), INTERVAL 5 DAY))", old);
        jdbc.update("INSERT INTO PAY_ORDER_INFO (PAY_ORDER_ID, PAY_ORDER_STATUS, CREATE_TIME) VALUES (?, '0', NOW())", fresh);

        assertThat(run("updatePayOrderStatus", null)).isEqualTo("0000");

        // The closed bill has status '1' and the deduction user name set by the task.
        assertThat(jdbc.queryForMap("SELECT PAY_ORDER_STATUS, DEDUCTION_USER_NAME FROM PAY_ORDER_INFO WHERE PAY_ORDER_ID = ?", old))
                .containsEntry("PAY_ORDER_STATUS", "1").containsEntry("DEDUCTION_USER_NAME", "系统默认");
        assertThat(jdbc.queryForObject("SELECT PAY_ORDER_STATUS FROM PAY_ORDER_INFO WHERE PAY_ORDER_ID = ?", String.class, fresh)).isEqualTo("0");
    }

    @Test
    void createMonthPayOrderInfoGivesTheSuppliersOrdersTheirPayOrder() {
        long n = System.nanoTime();
        // The order is dated in February 2000, is unpaid ('0') and carries a service fee of 5.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_DATE, IS_PAY_FLAG, ORDER_DEAL_SERVICE_FEE)"
                + " VALUES (?, ?, ?, '2000-02-15 10:00:00', '0', 5)", n, n, n);

        // The response code is not checked; only the code written onto the order is.
        run("createMonthPayOrderInfo", null);

        // The code is the prefix followed by the supplier number and the order's year and month.
        // For n = 123 it reads pesappYDCJFWF-123200002.
        assertThat(jdbc.queryForObject("SELECT PAY_ORDER_CODE FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n)).isEqualTo("pesappYDCJFWF-" + n + "200002");
    }
}
