/*
 * Covers the submit and export endpoints under /fsc/reconciliation over HTTP, with JdbcTemplate
 * used both to seed rows and to read the results. Submit works on a batch of checked
 * RECONCILITION_HIS lines: it counts and sums only the matching lines, stamps a reconciliation
 * code onto them and writes a RECONCILITION_ZM record under that code. Export starts from a
 * RECONCILITION_ZM record and splits the purchase orders that carry its code into a success list
 * and a failure list, according to each order's status. Each test also checks the refusal given
 * when the key field is missing.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscUpOrderReconciliationController (/fsc/reconciliation): submitting a checked batch, exporting a reconciliation's details. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscUpOrderReconciliationSubmitExportTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Returns the JSON reply as a Map<String, Object> so containsEntry can be chained on it
     * directly.
     */
    private Map<String, Object> post(String path, Object body) {
        return rest.postForObject("/fsc/reconciliation/" + path, body, Map.class);
    }

    /**
     * Seeds one checked history line for an order; the batch number goes in VERSION_NO, and the
     * amount is passed as a string so decimals such as "30.5" reach the column unchanged.
     */
    private void checked(long orderId, int batch, int sup, String status, String amt) {
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, VERSION_NO, SUPPLIER_NO, SUPPLIER_NAME, RECONCILIATION_STATUS, ORDER_AMT, ORDER_DATE, RECONCILIATION_DATE)"
                + " VALUES (?, ?, ?, '得力', ?, ?, NOW(), NOW())", String.valueOf(orderId), batch, sup, status, amt);
    }

    @Test
    void submittingABatchWritesTheReconciliationOfItsCheckedLines() {
        long n = System.nanoTime();
        // The remainder keeps the batch within int range and makes it unique to this run.
        int batch = (int) (n % 1_000_000_000L);
        checked(n, batch, 77, "1", "30.5");
        checked(n + 1, batch, 77, "1", "9.5");
        // The third line has status '2', so it is left out of the submitted totals.
        checked(n + 2, batch, 77, "2", "1");

        Map<String, Object> rsp = post("reconcilitionSubmitZm", Map.of("batchNo", String.valueOf(batch), "userId", 9, "username", "checker"));

        // Only the two status '1' lines count, so amountCount is 2 and amountPrice is 30.5 + 9.5 =
        // 40.
        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("amountCount", 2);
        assertThat(new BigDecimal(rsp.get("amountPrice").toString())).isEqualByComparingTo("40");
        // Submitting writes a RECONCILIATION_CODE onto the history line, and that code is the key
        // of the new RECONCILITION_ZM record.
        String code = jdbc.queryForObject("SELECT RECONCILIATION_CODE FROM RECONCILITION_HIS WHERE ORDER_ID = ?", String.class, String.valueOf(n));
        assertThat(jdbc.queryForMap("SELECT USER_NAME, NOTIFICATION_STATE FROM RECONCILITION_ZM WHERE RECONCILITION_CODE = ?", code))
                .containsEntry("USER_NAME", "checker").containsEntry("NOTIFICATION_STATE", "03");
        // A body with no batchNo is refused with the message that no reconciliation has been run.
        assertThat(post("reconcilitionSubmitZm", Map.of("userId", 9)).get("respDesc")).isEqualTo("未进行对账，不能提交！");
    }

    @Test
    void exportSplitsTheReconciliationsOrdersBySuccessAndFailure() {
        long n = System.nanoTime();
        String code = "RZ" + n;
        // The same generated code is used both as RECONCILITION_ID and as RECONCILITION_CODE.
        jdbc.update("INSERT INTO RECONCILITION_ZM (RECONCILITION_ID, RECONCILITION_CODE, USER_NAME, SUP_NAME, RECONCILITION_DATE) VALUES (?, ?, 'checker', 'sup', '2026-02-03 10:00:00')",
                code, code);
        for (int i = 0; i < 2; i++) {
            // Order n gets status '1' and order n + 1 gets status '2'; both carry ERP_ORDER '1'
            // and the same dates.
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, RECONCILIATION_CODE, RECONCILITION_STATUS, PURCHASE_ORDER_CODE, PURCHASE_PROJECT_ID,"
                    + " ERP_ORDER, ORDER_AMT, ORDER_DATE, RECV_DATE) VALUES (?, ?, ?, ?, ?, 3, '1', 5, '2026-02-01 08:00:00', '2026-02-02 08:00:00')",
                    n + i, n + i, code, String.valueOf(i + 1), "PO" + (n + i));
        }

        Map<String, Object> rsp = post("exportReconcilitionDetails", Map.of("reconciliationCode", code));

        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("userName", "checker").containsEntry("reconcilitionDate", "2026-02-03 10:00:00");
        // The status '1' order lands in reconciliationY, with ERP_ORDER '1' shown as "是" and the
        // order date formatted back to its stored form.
        assertThat((List<Map<String, Object>>) rsp.get("reconciliationY")).singleElement().satisfies(r -> {
            assertThat(r.get("purchaseOrderCode")).isEqualTo("PO" + n);
            assertThat(r.get("erpOrder")).isEqualTo("是");
            assertThat(r.get("orderDate")).isEqualTo("2026-02-01 08:00:00");
        });
        // The status '2' order is the only entry in reconciliationN.
        assertThat((List<Map<String, Object>>) rsp.get("reconciliationN")).extracting(r -> r.get("purchaseOrderCode")).containsExactly("PO" + (n + 1));
        // An empty body is refused because the reconciliation code is required.
        assertThat(post("exportReconcilitionDetails", Map.of()).get("respDesc")).isEqualTo("对账单号不能为空");
    }
}
