/*
 * Drives the markInvoice endpoint over HTTP on the application's defined port, then reads the
 * tables back with JdbcTemplate to see what changed. Each test seeds its own apply, order and item
 * rows keyed by System.nanoTime(), so the rows of one run are told apart from any others in the
 * shared database. One test checks the success path across all three tables; the other checks that
 * a refused apply leaves its order untouched.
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

/** 012 FscUpOrderReconciliationController: marking submitted bill applies (coal area) as invoiced, with their orders and items. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscUpOrderReconciliationControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The endpoint takes applyNo as a list, so the single number is wrapped in a one-element list;
     * the JSON reply comes back as a raw Map.
     */
    private Map<?, ?> mark(String applyNo) {
        return rest.postForObject("/fsc/reconciliation/markInvoice", Map.of("applyNo", List.of(applyNo)), Map.class);
    }

    @Test
    void markingInvoicedMovesApplyOrdersAndItems() {
        // One nanoTime value serves as order id, inspection id and item SEQ, and with an "A"
        // prefix as the apply number, so every later query can find this run's rows by applyNo
        // alone.
        long id = System.nanoTime();
        String applyNo = "A" + id;
        // Bill status '00' is the starting state this success case relies on; the refusal test
        // seeds '01' instead.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '00')", applyNo);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, APPLY_NO, ORDER_STATUS) VALUES (?, ?, ?, '01')", id, id, applyNo);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, APPLY_NO, ITEM_STATUS) VALUES (?, ?, ?, ?, '01')", id, id, id, applyNo);

        assertThat(mark(applyNo).get("respCode")).isEqualTo("0000");

        // Each table moves to its own code: the apply to '03', the order to '02' and the item to
        // '03'.
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("03");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("02");
        assertThat(jdbc.queryForObject("SELECT ITEM_STATUS FROM SALE_ITEM_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("03");
    }

    @Test
    void onlySubmittedAppliesCanBeMarked() {
        long id = System.nanoTime();
        String applyNo = "A" + id;
        // Status '01' on the apply is the case the endpoint refuses, so no item row is needed
        // here.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '01')", applyNo);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, APPLY_NO, ORDER_STATUS) VALUES (?, ?, ?, '01')", id, id, applyNo);

        Map<?, ?> rsp = mark(applyNo);
        assertThat(rsp.get("respCode")).isNotEqualTo("0000");
        assertThat((String) rsp.get("respDesc")).contains("状态不是已提交");
        // The order keeps '01' after the refusal, which shows a refused apply changes none of its
        // orders.
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("01");
    }
}
