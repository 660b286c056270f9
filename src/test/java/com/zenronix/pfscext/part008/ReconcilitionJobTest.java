/*
 * Drives the register-reconciliation endpoint over HTTP. Each order() call writes a purchase order
 * with ORDER_AMT and a statement line in RECONCILITION_LIST_TEMP with OUT_AMT, both under one
 * version number. After posting that version, the test reads back RECONCILITION_HIS, the order's
 * own status column and RECONCILIATION_SUP to check the outcome of each line and the recorded user
 * name. The second test covers a missing version and a version with no imported lines; both return
 * the same message.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 reconciliation: an imported statement version is compared with the platform's orders. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ReconcilitionJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiReconcilitionService/registerReconcilition";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The statement line shares EXT_ORDER_ID with the order, which is how lines and orders are
     * paired; equal amt and outAmt give an agreeing pair.
     */
    private void order(long orderId, long purchaseNo, String extOrderId, String amt, String outAmt, int version) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, EXT_ORDER_ID, ORDER_AMT, ORDER_STATUS, BUSI_MODEL)"
                + " VALUES (?, ?, ?, ?, ?, '00', '0')", orderId, orderId, purchaseNo, extOrderId, amt);
        jdbc.update("INSERT INTO RECONCILITION_LIST_TEMP (VERSION_NO, SUPPLIER_NAME, EXT_ORDER_ID, OUT_AMT) VALUES (?, 'mall', ?, ?)", version, extOrderId, outAmt);
    }

    /**
     * queryForObject throws when no row matches, so a missing history row fails the test instead
     * of returning null.
     */
    private String status(String sql, Object... args) {
        return jdbc.queryForObject(sql, String.class, args);
    }

    @Test
    void statementLinesAgreeingWithTheOrderAmountAreMarkedAgreedAndTheOthersDisagreed() {
        long n = System.nanoTime();
        // Reduces nanoTime modulo 1,000,000,000 so the version fits in an int.
        int version = (int) (n % 1_000_000_000L);
        order(n, n, "E" + n, "10.00", "10.00", version);
        // This order has the same purchaseNo n but 10.00 against 12.00, so the pair disagrees:
        // status 2 in history and on the order, while the first pair gets 1.
        order(n + 1, n, "E" + (n + 1), "10.00", "12.00", version);
        Map<String, Object> req = new HashMap<>();
        req.put("versionNo", String.valueOf(version));
        req.put("isProfessionalOrgExt", "0");
        req.put("purchaseNo", n);
        req.put("name", "checker");
        Map<String, Object> rsp = rest.postForObject(PATH, req, Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(status("SELECT RECONCILIATION_STATUS FROM RECONCILITION_HIS WHERE VERSION_NO = ? AND EXT_ORDER_ID = ?", version, "E" + n)).isEqualTo("1");
        assertThat(status("SELECT RECONCILIATION_STATUS FROM RECONCILITION_HIS WHERE VERSION_NO = ? AND EXT_ORDER_ID = ?", version, "E" + (n + 1))).isEqualTo("2");
        assertThat(status("SELECT RECONCILITION_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n)).isEqualTo("1");
        assertThat(status("SELECT RECONCILITION_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n + 1)).isEqualTo("2");
        assertThat(status("SELECT USER_NAME FROM RECONCILIATION_SUP WHERE VERSION_NO = ?", version)).isEqualTo("checker");
    }

    @Test
    void reconciliationNeedsAnImportedVersion() {
        Map<String, Object> req = new HashMap<>();
        req.put("isProfessionalOrgExt", "0");
        assertThat(rest.postForObject(PATH, req, Map.class).get("respDesc")).isEqualTo("无对账数据不能对账，请导入对账数据");
        // The version is built as 1,000,000,000 plus an offset, so no imported lines are expected
        // under it; the reply message matches the case with no version.
        req.put("versionNo", String.valueOf(1_000_000_000 + (int) (System.nanoTime() % 100_000_000L)));
        assertThat(rest.postForObject(PATH, req, Map.class).get("respDesc")).isEqualTo("无对账数据不能对账，请导入对账数据");
    }
}
