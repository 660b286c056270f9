/*
 * Tests two parts of the reconciliation controller. The first seeds history rows for one operating
 * unit and one for the next unit, then expects only this unit's rows, newest first, with the
 * notification number joined in through the purchase order code. The second registers an imported
 * version and reads its two tabs. It seeds two purchase orders of 10 and matching import rows of
 * 10 and 12, so one order agrees and one does not. Both tests key their rows on System.nanoTime().
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscReconciliationRestController: the unit's settlement reconciliation history, newest first, with the notification of each order;
 * registering an imported version and its agreed and disagreed tabs. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscReconciliationRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void listsTheUnitsReconciledOrders() {
        long unit = System.nanoTime();
        // Order "O" has an order amount of 10 and an out amount of 12, reconciled a day ago; order
        // "P" (20 and 20) is reconciled now and so must come first.
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, OPER_UNIT_NO, ORDER_AMT, OUT_AMT, RECONCILIATION_DATE) VALUES (?, ?, 10, 12, NOW() - INTERVAL 1 DAY)",
                "O" + unit, unit);
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, OPER_UNIT_NO, ORDER_AMT, OUT_AMT, RECONCILIATION_DATE) VALUES (?, ?, 20, 20, NOW())",
                "P" + unit, unit);
        // Order "Q" belongs to unit + 1 and must not appear in the list.
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, OPER_UNIT_NO, ORDER_AMT, RECONCILIATION_DATE) VALUES (?, ?, 5, NOW())", "Q" + unit, unit + 1);
        // PURCHASE_ORDER_CODE "O" + unit is what links this notification number to the history row
        // of order O.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, NOTIFICATION_NO) VALUES (?, ?, ?, ?)",
                unit, unit, "O" + unit, "N" + unit);

        Map<?, ?> rsp = rest.postForObject("/fsc/reconciliation/getReceiptInfo", Map.of("operUnitNo", unit, "pageNo", 1, "pageSize", 10), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows).extracting(r -> (Object) r.get("orderId")).containsExactly("P" + unit, "O" + unit);
        // In the reply, orderAmt carries the out amount 12 and eorderAmt the order amount 10.
        assertThat(new BigDecimal(rows.get(1).get("orderAmt").toString())).isEqualByComparingTo("12");
        assertThat(new BigDecimal(rows.get(1).get("eorderAmt").toString())).isEqualByComparingTo("10");
        assertThat(rows.get(1).get("notificationNo")).isEqualTo("N" + unit);
    }

    @Test
    void registeringAVersionSplitsItsOrdersIntoTheAgreedAndDisagreedTabs() {
        long n = System.nanoTime();
        // The version number is cut from nanoTime so it fits in an int.
        int version = (int) (n % 1_000_000_000L);
        for (int i = 0; i < 2; i++) {
            // Purchase orders n and n + 1 each have amount 10 and status '00', with purchase and
            // unit number n and external ids "E" + (n + i).
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, OPER_UNIT_NO, EXT_ORDER_ID, ORDER_AMT, ORDER_STATUS, BUSI_MODEL)"
                    + " VALUES (?, ?, ?, ?, ?, 10, '00', '0')", n + i, n + i, n, n, "E" + (n + i));
            // The import rows have out amounts 10 + 2 × i: 10 for order n, which matches its 10,
            // and 12 for order n + 1, which does not.
            jdbc.update("INSERT INTO RECONCILITION_LIST_TEMP (VERSION_NO, SUPPLIER_NAME, EXT_ORDER_ID, OUT_AMT) VALUES (?, 'mall', ?, ?)", version, "E" + (n + i), 10 + 2 * i);
        }
        Map<String, Object> req = new HashMap<>(Map.of("versionNo", String.valueOf(version), "isProfessionalOrgExt", "0", "purchaseNo", n, "name", "checker"));
        assertThat(rest.postForObject("/fsc/reconciliation/registerReconcilition", req, Map.class).get("respCode")).isEqualTo("0000");

        for (int tab = 1; tab <= 2; tab++) {
            Map<?, ?> rsp = rest.postForObject("/fsc/reconciliation/getReceiptInfoByTabId", Map.of("tabId", tab, "operUnitNo", n, "pageNo", 1, "pageSize", 10), Map.class);
            // Tab 1 must hold order n, where the amounts agree, and tab 2 order n + 1, where they
            // do not.
            assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> (Object) r.get("orderId")).containsExactly(String.valueOf(n + tab - 1));
        }
        req.remove("versionNo");
        // Without versionNo there is no imported data, and the request is refused.
        assertThat(rest.postForObject("/fsc/reconciliation/registerReconcilition", req, Map.class).get("respDesc")).isEqualTo("无对账数据不能对账，请导入对账数据");
    }
}
