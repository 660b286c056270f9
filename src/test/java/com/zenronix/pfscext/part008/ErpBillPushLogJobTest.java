/*
 * Drives the ERP push endpoint of a running server and checks the PUSH_ERP_LOG rows it writes.
 * Each test seeds BILL_APPLY_INFO and SALE_ORDER_INFO rows keyed by System.nanoTime(), so runs
 * never share rows. It then posts an applyNoList, either through push or directly, and reads the
 * log back with JdbcTemplate. A fully seeded apply is expected to log '1' for all five steps and
 * no detail rows, while an apply with no upstream data logs '0' for each step.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 push of an invoiced apply's bills to ERP (orders received before the new push began): each attempt is logged with the state of its steps. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ErpBillPushLogJobTest {

    /**
     * The request map is sent as the JSON body and the reply is read back as a raw Map, so
     * respCode comes back as a string.
     */
    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSyncPushErpService/syncPushErp";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void pushOfAnOldApplyIsLoggedWithItsSteps() {
        // The same nanoTime value serves as order id, inspection id and the suffix of each key, so
        // every run writes its own rows.
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOCE_NAME, TAX_NO) VALUES (?, 'A', 'T1')", applyNo);
        // The 2022 RECV_DATE places the order among those received before the new push, which is
        // the case this class tests.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, APPLY_NO, IS_ERP, INVOCE_NAME, SALE_ORDER_CODE, RECV_DATE) VALUES (?, ?, ?, ?, '1', 'B', ?, '2022-01-01')",
                n, n, n, applyNo, "SO" + n);
        // the upstream payable side: the purchase order's notification and its invoice
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO) VALUES (?, ?, ?)", n, n, "N" + n);
        // The payable side here, together with the sale invoice below, completes both sides, and
        // only then are all five step statuses expected to be '1'.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS) VALUES (?, ?, '02')", "N" + n, String.valueOf(n));
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, INVOICE_DATE, NOTIFICATION_NO, AMT) VALUES (?, 'D', '2022-02-01', ?, 10)", "P" + n, "N" + n);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, INVOICE_DATE, APPLY_NO, TAX_NO) VALUES (?, 'C', '2022-02-01', ?, 'T1')", "F" + n, applyNo);
        // "0000" is the success code the endpoint returns for a push that went through.
        assertThat(push(applyNo).get("respCode")).isEqualTo("0000");
        Map<String, Object> log = jdbc.queryForMap("SELECT * FROM PUSH_ERP_LOG WHERE APPLY_NO = ?", applyNo);
        assertThat(log).containsEntry("SALE_ORDER_STATUS", "1").containsEntry("YF_STATUS", "1").containsEntry("YS_STATUS", "1")
                .containsEntry("DELIVERY_STATUS", "1").containsEntry("SHIPMENT_STATUS", "1");
        // A push where every step succeeds is expected to leave no PUSH_ERP_LOG_DETAIL rows for
        // the apply.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PUSH_ERP_LOG_DETAIL WHERE APPLY_NO = ?", Integer.class, applyNo)).isZero();
    }

    @Test
    void applyWithoutUpstreamNotificationIsLoggedWithEveryStepToRetry() {
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOCE_NAME, TAX_NO) VALUES (?, 'A', 'T1')", applyNo);
        // No purchase order id, payable rows or invoices are seeded, so the push has nothing
        // upstream to send.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, APPLY_NO, IS_ERP, INVOCE_NAME, RECV_DATE) VALUES (?, ?, ?, '1', 'A', '2022-01-01')", n, n, applyNo);
        // The response is left unchecked; only the log row is asserted.
        push(applyNo);
        // CONCAT joins the five step columns in a fixed order, so '00000' means each step holds
        // '0' and exactly one log row exists.
        assertThat(jdbc.queryForList("SELECT CONCAT(SALE_ORDER_STATUS, YF_STATUS, YS_STATUS, DELIVERY_STATUS, SHIPMENT_STATUS) FROM PUSH_ERP_LOG WHERE APPLY_NO = ?", String.class, applyNo))
                .containsExactly("00000");
    }

    @Test
    void everyOldApplyOfOneRequestIsPushedAndLogged() {
        long n = System.nanoTime();
        // The consecutive keys n and n+1 give two applies, each with one order, from a single
        // loop.
        for (long k : new long[] {n, n + 1}) {
            jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOCE_NAME, TAX_NO) VALUES (?, 'A', 'T1')", "KP" + k);
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, APPLY_NO, IS_ERP, INVOCE_NAME, RECV_DATE) VALUES (?, ?, ?, '1', 'A', '2022-01-01')", k, k, "KP" + k);
        }
        // Both apply numbers go in one request, whereas push sends a single one.
        rest.postForObject(PATH, Collections.singletonMap("applyNoList", Arrays.asList("KP" + n, "KP" + (n + 1))), Map.class);
        // ORDER BY APPLY_NO fixes the row order, so containsExactly checks that each apply got
        // exactly one log row.
        assertThat(jdbc.queryForList("SELECT APPLY_NO FROM PUSH_ERP_LOG WHERE APPLY_NO IN (?, ?) ORDER BY APPLY_NO", String.class, "KP" + n, "KP" + (n + 1)))
                .containsExactly("KP" + n, "KP" + (n + 1));
    }

    /**
     * Wraps one apply number in the applyNoList the endpoint reads and returns the response body
     * as a Map.
     */
    private Map<String, Object> push(String applyNo) {
        return rest.postForObject(PATH, Collections.singletonMap("applyNoList", Collections.singletonList(applyNo)), Map.class);
    }
}
