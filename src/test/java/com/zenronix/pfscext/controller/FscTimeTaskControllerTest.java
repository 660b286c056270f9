/*
 * Inserts two invoices with their notifications, one dated one day back and one ten days back,
 * then triggers the mail status task over HTTP. It asserts that only the recent invoice moves from
 * MAIL_STATUS '00' to '01' and has its notification's MAIL_DESC filled from the lookup result,
 * while the older invoice keeps '00'. The response code sits in a nested "RSP" map here, not at
 * the top level as in the other endpoints.
 */
package com.zenronix.pfscext.controller;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 FscTimeTaskController: the mail status task (005 BusiInvoiceWayBillServiceImpl through the mail status mock). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscTimeTaskControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The invoice number is the notification number prefixed with "I". INVOICE_DATE is set
     * relative to NOW() in SQL, so the age holds whatever the clock says when the test runs.
     */
    private void invoice(String notificationNo, int daysAgo) {
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO) VALUES (?, 7)", notificationNo);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (INVOICE_NO, NOTIFICATION_NO, MAIL_STATUS, INVOICE_DATE)"
                + " VALUES (?, ?, '00', DATE_SUB(NOW(), INTERVAL ? DAY))", "I" + notificationNo, notificationNo, daysAgo);
    }

    private String mailStatus(String notificationNo) {
        return jdbc.queryForObject("SELECT MAIL_STATUS FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", String.class, notificationNo);
    }

    @Test
    void mailStatusTaskFillsInTheLastFiveDaysInvoicesOnly() {
        String recent = "R" + System.nanoTime();
        String old = "O" + System.nanoTime();
        invoice(recent, 1);
        invoice(old, 10);

        // The task endpoint takes no request body, so null is posted.
        Map<?, ?> rsp = rest.postForObject("/task/fsc/getInvoiceWayBill", null, Map.class);

        assertThat(((Map<?, ?>) rsp.get("RSP")).get("RSP_CODE")).isEqualTo("0000");
        assertThat(mailStatus(recent)).isEqualTo("01");
        assertThat(jdbc.queryForObject("SELECT MAIL_DESC FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?",
                String.class, recent)).contains("mock配送公司").contains("配送状态:mock配送状态");
        // A ten-day-old invoice lies outside the task's window, so its status must stay untouched.
        assertThat(mailStatus(old)).isEqualTo("00");
    }
}
