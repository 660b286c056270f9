/*
 * Covers the other reconciliation endpoints over HTTP: automatic reconciliation of chosen orders,
 * fetching platform data for the JD supplier into a new statement version and registering it, a
 * repeated registration of one version, a fetch over a period, and the activity register and
 * fetch. Orders are written straight to PAY_PURCHASE_ORDER_INFO with EXT_ORDER_ID "E" + id, so
 * statement lines in RECONCILITION_LIST_TEMP pair with them by that value. The fetch endpoints
 * return a versionNo string that the tests parse and then use to read the stored lines.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 008 reconciliations against the e-commerce platform (stand-in: the platform's amount of every order is 0):
 * the automatic one, the JD fetch and register, and the activity register and fetch.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ReconcilitionMoreJobTest {

    /**
     * Common prefix; post() appends "Service/method", so one helper reaches both reconciliation
     * services.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";
    /** the JD supplier, the one the settings give a platform code */
    private static final long JD = 100055L;

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * Every order gets ORDER_STATUS '00', RECONCILITION_STATUS '0', ORDER_DATE 2020-01-15, SOURCE
     * '2' and BUSI_MODEL '1'. That date lies inside the January 2020 window used by the activity
     * fetch test, and activityId may be null.
     */
    private void order(long id, long supplierNo, long purchaseNo, String amt, Long activityId) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, PURCHASE_NO, EXT_ORDER_ID, ORDER_AMT, ORDER_STATUS,"
                + " RECONCILITION_STATUS, ORDER_DATE, SOURCE, BUSI_MODEL, ACTIVITY_ID) VALUES (?, ?, ?, ?, ?, ?, '00', '0', '2020-01-15', '2', '1', ?)",
                id, id, supplierNo, purchaseNo, "E" + id, amt, activityId);
    }

    /**
     * Returns null when no row matches instead of throwing, and maps the column to String, which
     * is why a numeric count is compared with "1".
     */
    private String column(String sql, Object... args) {
        List<String> rows = jdbc.queryForList(sql, String.class, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Builds the order key map that the fetch endpoint takes in queryPayPurchaseOrderInfoReqBOs.
     */
    private static Map<String, Object> orderKey(long id) {
        Map<String, Object> key = new HashMap<>();
        key.put("orderId", id);
        key.put("inspectionId", id);
        return key;
    }

    @Test
    void automaticReconciliationComparesEachOrderWithThePlatformAmount() {
        long n = System.nanoTime();
        // Amount 0 is expected to agree with the platform and amount 5 to disagree, giving
        // statuses 1 and 2.
        order(n, JD, n, "0", null);
        order(n + 1, JD, n, "5", null);
        // a supplier without a platform code: the platform cannot be asked
        order(n + 2, n, n, "1", null);
        Map<String, Object> req = new HashMap<>();
        // One call covers all three orders, so the reply counters show one each of success, failed
        // and nocheck.
        req.put("oderIdList", Arrays.asList(n, n + 1, n + 2));
        Map<String, Object> rsp = post("BusiReconcilitionService/reconcilition", req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(rsp).containsEntry("success", 1).containsEntry("failed", 1).containsEntry("nocheck", 1);
        assertThat(column("SELECT RECONCILITION_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n)).isEqualTo("1");
        assertThat(column("SELECT RECONCILITION_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n + 1)).isEqualTo("2");
        // For the order that could not be checked, the test reads RECONCILIATION_FAIL_COUNT and
        // expects it at 1.
        assertThat(column("SELECT RECONCILIATION_FAIL_COUNT FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n + 2)).isEqualTo("1");

        // reconciled orders are not reconciled again
        req.put("oderIdList", Collections.singletonList(n));
        // Order n now has status 1, so the only id in the list is excluded and the endpoint
        // reports that no order qualifies.
        assertThat(post("BusiReconcilitionService/reconcilition", req).get("respDesc")).isEqualTo("无满足对账数据的订单，请检查订单是否挂起");
    }

    @Test
    void jdDataOfTheChosenOrdersIsFetchedAndThenReconciled() {
        long n = System.nanoTime();
        // INSERT IGNORE keeps this from failing when an earlier run or test already added the row.
        // It maps the JD supplier number to 'JD', which later appears as SUPPLIER_NAME.
        jdbc.update("INSERT IGNORE INTO DIC_DICTIONARY (P_CODE, CODE, DESCRIP) VALUES ('SOURCE', ?, 'JD')", String.valueOf(JD));
        order(n, JD, n, "0", null);
        order(n + 1, JD, n, "5", null);
        // Order n + 2 is not among the chosen orders, so it gets no statement line and its status
        // stays '0'.
        order(n + 2, JD, n, "5", null);
        Map<String, Object> req = new HashMap<>();
        req.put("supplierNo", JD);
        req.put("companyId", n);
        req.put("isProfessionalOrgExt", "1");
        // Only orders n and n + 1 are chosen; statement lines are expected for exactly those two.
        req.put("queryPayPurchaseOrderInfoReqBOs", Arrays.asList(orderKey(n), orderKey(n + 1)));
        Map<String, Object> fetched = post("BusiReconcilitionService/cancelReconclitionJD", req);
        assertThat(fetched.get("respCode")).isEqualTo("0000");
        // The version comes back as a string and is parsed to query the int VERSION_NO column.
        int version = Integer.parseInt((String) fetched.get("versionNo"));
        assertThat(jdbc.queryForList("SELECT EXT_ORDER_ID FROM RECONCILITION_LIST_TEMP WHERE VERSION_NO = ? ORDER BY EXT_ORDER_ID", String.class, version))
                .containsExactly("E" + n, "E" + (n + 1));

        // Registering the fetched version pairs its lines with the orders: n at amount 0 agrees
        // (status 1) and n + 1 at amount 5 disagrees (status 2).
        Map<String, Object> register = new HashMap<>();
        register.put("versionNo", String.valueOf(version));
        register.put("isProfessionalOrgExt", "1");
        register.put("companyId", n);
        register.put("name", "checker");
        assertThat(post("BusiReconcilitionService/registerReconcilitionJD", register).get("respCode")).isEqualTo("0000");
        assertThat(column("SELECT RECONCILITION_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n)).isEqualTo("1");
        assertThat(column("SELECT RECONCILITION_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n + 1)).isEqualTo("2");
        assertThat(column("SELECT RECONCILITION_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n + 2)).isEqualTo("0");
        // The expected SUPPLIER_NAME equals the dictionary description inserted at the start of
        // the test.
        assertThat(column("SELECT SUPPLIER_NAME FROM RECONCILIATION_SUP WHERE VERSION_NO = ?", version)).isEqualTo("JD");

        // Without supplierNo the fetch is refused with the message saying the supplier id is
        // required.
        req.remove("supplierNo");
        assertThat(post("BusiReconcilitionService/cancelReconclitionJD", req).get("respDesc")).isEqualTo("供应商ID必须输入");
    }

    @Test
    void jdRegistrationRepeatedForTheSameVersionWritesEachHistoryRowOnce() {
        long n = System.nanoTime();
        // Same modulo construction as in the other tests, so the version fits in an int.
        int version = (int) (n % 1_000_000_000L);
        order(n, JD, n, "3", null);
        order(n + 1, JD, n, "3", null);
        // Three lines under one version: "E" + n at 3 agrees with its order amount of 3, "E" + (n
        // + 1) at 4 disagrees, and "X" + n has no order at all.
        jdbc.update("INSERT INTO RECONCILITION_LIST_TEMP (VERSION_NO, SUPPLIER_NAME, EXT_ORDER_ID, OUT_AMT) VALUES (?, 'JD', ?, 3), (?, 'JD', ?, 4), (?, 'JD', ?, 5)",
                version, "E" + n, version, "E" + (n + 1), version, "X" + n);
        Map<String, Object> register = new HashMap<>();
        register.put("versionNo", String.valueOf(version));
        register.put("isProfessionalOrgExt", "1");
        register.put("companyId", n);
        register.put("name", "checker");
        assertThat(post("BusiReconcilitionService/registerReconcilitionJD", register).get("respCode")).isEqualTo("0000");
        // a retry of the same version
        assertThat(post("BusiReconcilitionService/registerReconcilitionJD", register).get("respCode")).isEqualTo("0000");

        // Each EXT_ORDER_ID appears once after the two registrations, and the line with no order
        // is expected to get status 3.
        assertThat(jdbc.queryForList("SELECT CONCAT(EXT_ORDER_ID, ':', RECONCILIATION_STATUS) FROM RECONCILITION_HIS WHERE VERSION_NO = ? ORDER BY EXT_ORDER_ID", String.class, version))
                .containsExactly("E" + n + ":1", "E" + (n + 1) + ":2", "X" + n + ":3");
        assertThat(column("SELECT RECONCILITION_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n + 1)).isEqualTo("2");
    }

    @Test
    void platformDataOfTheOrdersPeriodIsFetchedUnderANewVersion() {
        long n = System.nanoTime();
        jdbc.update("INSERT IGNORE INTO DIC_DICTIONARY (P_CODE, CODE, DESCRIP) VALUES ('SOURCE', ?, 'JD')", String.valueOf(JD));
        order(n, JD, n, "1", null);
        Map<String, Object> req = new HashMap<>();
        req.put("supplierNo", JD);
        req.put("companyId", n);
        req.put("isProfessionalOrgExt", "1");
        // cancelReconclition takes no order list; it fetches by supplier and company and returns
        // the new version.
        Map<String, Object> rsp = post("BusiReconcilitionService/cancelReconclition", req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<String, Object> line = jdbc.queryForMap("SELECT * FROM RECONCILITION_LIST_TEMP WHERE VERSION_NO = ?", Integer.parseInt((String) rsp.get("versionNo")));
        assertThat(line.get("SUPPLIER_NAME")).isEqualTo("JD");
        // EXT_ORDER_ID is expected to hold the bare value n, not the "E"-prefixed value that
        // order() writes.
        assertThat(line.get("EXT_ORDER_ID")).isEqualTo(String.valueOf(n));

        // a company without orders of the platform gets nothing fetched
        req.put("companyId", n + 1);
        // No versionNo in the reply means no version was created.
        assertThat(post("BusiReconcilitionService/cancelReconclition", req).get("versionNo")).isNull();
    }

    @Test
    void activityReconciliationReconcilesOnlyTheOrdersOfTheActivity() {
        long n = System.nanoTime();
        int version = (int) (n % 1_000_000_000L);
        // Supplier 9 with activity id n; both orders belong to the activity.
        order(n, 9, n, "3", n);
        order(n + 1, 9, n, "3", n);
        // Line "E" + n at 3 matches its order amount of 3; line "E" + (n + 1) at 4 does not.
        jdbc.update("INSERT INTO RECONCILITION_LIST_TEMP (VERSION_NO, SUPPLIER_NAME, EXT_ORDER_ID, OUT_AMT) VALUES (?, 'mall', ?, 3), (?, 'mall', ?, 4)",
                version, "E" + n, version, "E" + (n + 1));
        Map<String, Object> req = new HashMap<>();
        req.put("versionNo", String.valueOf(version));
        req.put("activityId", n);
        req.put("name", "checker");
        // Registration goes to the activity service path instead of BusiReconcilitionService.
        assertThat(post("BusiActivictReconcilitionService/registerReconcilition", req).get("respCode")).isEqualTo("0000");
        assertThat(column("SELECT RECONCILIATION_STATUS FROM RECONCILITION_HIS WHERE VERSION_NO = ? AND EXT_ORDER_ID = ?", version, "E" + n)).isEqualTo("1");
        assertThat(column("SELECT RECONCILITION_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n)).isEqualTo("1");
        assertThat(column("SELECT RECONCILITION_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n + 1)).isEqualTo("2");

        // Without versionNo the activity registration returns the same no-data message as the
        // ordinary registration.
        req.remove("versionNo");
        assertThat(post("BusiActivictReconcilitionService/registerReconcilition", req).get("respDesc")).isEqualTo("无对账数据不能对账，请导入对账数据");
    }

    @Test
    void activityFetchStoresThePlatformLinesUnderANewVersion() {
        long n = System.nanoTime();
        Map<String, Object> req = new HashMap<>();
        req.put("supplierNo", JD);
        // The supplierName is unique to each run and is expected back as SUPPLIER_NAME of the
        // stored line.
        req.put("supplierName", "JD" + n);
        req.put("companyId", n);
        // The window covers the 2020-01-15 ORDER_DATE that order() writes, though this test seeds
        // no order of its own.
        req.put("orderDateStart", "2020-01-01 00:00:00");
        req.put("orderDateEnd", "2020-01-31 23:59:59");
        Map<String, Object> rsp = post("BusiActivictReconcilitionService/cancelActiviceReconclition", req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<String, Object> line = jdbc.queryForMap("SELECT * FROM RECONCILITION_LIST_TEMP WHERE VERSION_NO = ?", Integer.parseInt((String) rsp.get("versionNo")));
        assertThat(line.get("SUPPLIER_NAME")).isEqualTo("JD" + n);
        // The stored line is expected to carry a value equal to n, the company id passed in, as
        // EXT_ORDER_ID.
        assertThat(line.get("EXT_ORDER_ID")).isEqualTo(String.valueOf(n));
    }
}
