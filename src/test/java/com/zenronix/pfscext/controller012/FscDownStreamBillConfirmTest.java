/*
 * Checks bill confirmation end to end against the running server and the shared database. It seeds
 * one bill and one linked order, both in status '01', under a bill number unique to the run. It
 * then posts that number and reads both rows back. Last, it checks that a request without a bill
 * number is refused.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscDownStreamBillController (/fsc/bill/billConfirmed): a confirmed bill and its orders wait for invoicing. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscDownStreamBillConfirmTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void confirmingABillMovesItAndItsOrdersOn() {
        // The nanoTime value is both the order ID and the suffix of the bill number, so repeated
        // runs against one database do not clash on keys.
        long n = System.nanoTime();
        String billNo = "BC" + n;
        jdbc.update("INSERT INTO SALE_BILL_INFO (BILL_NO, BILL_STATUS) VALUES (?, '01')", billNo);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, BILL_NO, BILL_STATUS) VALUES (?, ?, '01')", n, billNo);

        Map<?, ?> rsp = rest.postForObject("/fsc/bill/billConfirmed", Map.of("billNo", billNo), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM SALE_BILL_INFO WHERE BILL_NO = ?", String.class, billNo)).isEqualTo("02");
        // The order is read back by bill number, not by its ID, so this shows the endpoint also
        // moves the orders linked to the bill to '02'.
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM SALE_ORDER_INFO WHERE BILL_NO = ?", String.class, billNo)).isEqualTo("02");
        assertThat(rest.postForObject("/fsc/bill/billConfirmed", Map.of(), Map.class).get("respDesc")).isEqualTo("账单编号不能为空");
    }
}
