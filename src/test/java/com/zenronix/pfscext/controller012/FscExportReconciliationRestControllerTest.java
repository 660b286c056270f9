/*
 * Posts to the reconciliation endpoints of a running server and checks the returned JSON against
 * rows seeded straight into the database. The first test seeds history rows for two units and
 * checks that a query for one unit returns only its own row. The second seeds purchase orders and
 * a temporary reconciliation list under one version number. It then registers that version, lists
 * it, queries it by tab and submits it, so the later calls rely on the registration succeeding
 * first.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscExportReconciliationRestController: the unit's reconciliation history for the export screen, whatever tab is asked;
 * a registered version listed, shown by tab and submitted for invoicing. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscExportReconciliationRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void listsTheUnitsReconciledOrdersAndNothingForANonNumericOrder() {
        long unit = System.nanoTime();
        // An order amount of 10 against an outside amount of 12, with status '2', gives a
        // mismatched row. The second row belongs to unit + 1 and must not appear in the unit's
        // query.
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, OPER_UNIT_NO, ORDER_AMT, OUT_AMT, RECONCILIATION_STATUS, RECONCILIATION_DATE) VALUES (?, ?, 10, 12, '2', NOW())", unit, unit);
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, OPER_UNIT_NO, ORDER_AMT, RECONCILIATION_DATE) VALUES (?, ?, 5, NOW())", unit + 1, unit + 1);

        Map<?, ?> rsp = rest.postForObject("/fsc/noauth/reconciliation/getReceiptInfo",
                Map.of("operUnitNo", unit, "tabId", "2", "pageNo", 1, "pageSize", 10), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0");
        // Order ids come back as strings, so the expected id is the unit number turned into text.
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> (Object) r.get("orderId")).containsExactly(String.valueOf(unit));
        assertThat(((List<Map<?, ?>>) rsp.get("rows")).get(0).get("reconciliStatusName")).isEqualTo("对账不一致");

        // A non-numeric order id filter is still answered, with an empty row list rather than an
        // error.
        Map<?, ?> none = rest.postForObject("/fsc/noauth/reconciliation/getReceiptInfo",
                Map.of("operUnitNo", unit, "orderId", "X" + unit, "pageNo", 1, "pageSize", 10), Map.class);
        assertThat((List<?>) none.get("rows")).isEmpty();
    }

    @Test
    void aRegisteredVersionIsListedShownByTabAndSubmittedForInvoicing() {
        long n = System.nanoTime();
        // The version is the nanosecond stamp reduced below one billion so that it fits an int.
        // For example, 1234567890123 % 1_000_000_000 = 567890123.
        int version = (int) (n % 1_000_000_000L);
        // Seeds two orders of 10 each, matched by external order id to temp rows whose outside
        // amounts are 10 + 2*i. That gives 10 for the first and 12 for the second, so only order n
        // agrees.
        for (int i = 0; i < 2; i++) {
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, OPER_UNIT_NO, SUPPLIER_NO, EXT_ORDER_ID, ORDER_AMT, ORDER_STATUS, BUSI_MODEL)"
                    + " VALUES (?, ?, ?, ?, 3, ?, 10, '00', '0')", n + i, n + i, n, n, "E" + (n + i));
            jdbc.update("INSERT INTO RECONCILITION_LIST_TEMP (VERSION_NO, SUPPLIER_NAME, EXT_ORDER_ID, OUT_AMT) VALUES (?, 'mall', ?, ?)", version, "E" + (n + i), 10 + 2 * i);
        }
        String base = "/fsc/noauth/reconciliation/";
        // purchaseNo n ties the registration to the orders seeded above with PURCHASE_NO n.
        Map<String, Object> req = new HashMap<>(Map.of("versionNo", String.valueOf(version), "isProfessionalOrgExt", "0", "purchaseNo", n, "name", "checker"));
        assertThat(rest.postForObject(base + "registerReconcilition", req, Map.class).get("respCode")).isEqualTo("0000");

        Map<?, ?> his = rest.postForObject(base + "queryReconcilitionHisList", Map.of("versionNo", String.valueOf(version), "isTempTable", "0"), Map.class);
        assertThat((List<Map<?, ?>>) his.get("rows")).extracting(r -> (Object) r.get("orderId")).containsExactlyInAnyOrder(String.valueOf(n), String.valueOf(n + 1));
        // Tab 1 for unit n returns only order n, whose amounts agreed at 10 against 10. Order n +
        // 1, at 10 against 12, is left out.
        Map<?, ?> agreed = rest.postForObject(base + "getReceiptInfoByTabId", Map.of("tabId", 1, "operUnitNo", n, "pageNo", 1, "pageSize", 10), Map.class);
        assertThat((List<Map<?, ?>>) agreed.get("rows")).extracting(r -> (Object) r.get("orderId")).containsExactly(String.valueOf(n));

        // Submitting the version as the batch number sums the agreed orders: one order with a
        // total of 10. The supplier number 3 seeded above comes back as the string "3".
        Map<?, ?> submit = rest.postForObject(base + "submitInvoice", Map.of("batchNo", String.valueOf(version)), Map.class);
        assertThat(submit.get("respCode")).isEqualTo("0000");
        assertThat(submit.get("amountCount")).isEqualTo(1);
        assertThat(((Number) submit.get("amountPrice")).intValue()).isEqualTo(10);
        assertThat(submit.get("supplierNo")).isEqualTo("3");
    }
}
