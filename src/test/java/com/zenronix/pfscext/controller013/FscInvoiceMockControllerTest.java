/*
 * Posts a billNo to /fsc/mock/invoice/backInvoice, which delivers an application's invoice, then
 * checks SALE_INVOICE_INFO and the application's status. An application in status 01 gets one
 * invoice row and moves to 02. One already in 03, or an unknown number, gets no invoice and a
 * reply without respCode.
 */
package com.zenronix.pfscext.controller013;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 013 FscInvoiceMockController (/fsc/mock/invoice): stands in for the tax-control system calling back with the invoice of an application. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscInvoiceMockControllerTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    private String backInvoice(String billNo) {
        return rest.postForObject("/fsc/mock/invoice/backInvoice", Map.of("billNo", billNo), String.class);
    }

    @Test
    void callbackStoresTheInvoiceOfAnAcceptedApplication() {
        String applyNo = "B" + System.nanoTime();
        // An application in status 01 with source 3 and amount 100.00 is the case the callback
        // accepts.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, SOURCE, AMT) VALUES (?,'01','3',100.00)", applyNo);

        JSONObject rsp = JSONObject.parseObject(backInvoice(applyNo));
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        // Exactly one invoice row is written for the application.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM SALE_INVOICE_INFO WHERE APPLY_NO = ?", Integer.class, applyNo)).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("02");
    }

    @Test
    void callbackNeedsAnAcceptedApplication() {
        String invoiced = "B" + System.nanoTime();
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, SOURCE, AMT) VALUES (?,'03','3',100.00)", invoiced);
        String unknown = "none" + System.nanoTime();
        for (String applyNo : new String[]{invoiced, unknown}) {
            // These replies carry no respCode field at all, so only its absence is checked.
            assertThat(backInvoice(applyNo)).doesNotContain("respCode");
            assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM SALE_INVOICE_INFO WHERE APPLY_NO = ?", Integer.class, applyNo)).isZero();
        }
        // The application in 03 keeps that status; the unknown number has no row to check.
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, invoiced)).isEqualTo("03");
    }
}
