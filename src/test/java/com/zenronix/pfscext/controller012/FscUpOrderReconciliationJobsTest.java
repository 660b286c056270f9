/*
 * Exercises two read endpoints under /fsc/reconciliation over HTTP, seeding rows with JdbcTemplate
 * and checking the JSON reply. The history test stores one reconciliation line and the matching
 * purchase order, then expects one row that merges fields from both, with codes turned into
 * display labels and timestamps kept as formatted strings. A second test covers validation of the
 * table flag and version number. The sale-order test seeds two orders under one bill and expects
 * only the order still open to be listed, carrying its items and the bill's date.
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

/** 012 FscUpOrderReconciliationController: a reconciliation batch from the history with its orders' upstream data, and the sale orders (coal area) open for a bill apply. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscUpOrderReconciliationJobsTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Every call in this class posts to a path under /fsc/reconciliation/ and reads the JSON reply
     * as a raw Map.
     */
    private Map<?, ?> post(String path, Map<String, ?> req) {
        return rest.postForObject("/fsc/reconciliation/" + path, req, Map.class);
    }

    @Test
    void showsAHistoryBatchWithItsOrdersUpstreamData() {
        long id = System.nanoTime();
        // Keeps the version inside int range and unique per run: for a non-negative id the
        // remainder is at most 999,999,999, so the sum is at most 1,999,999,999, below
        // Integer.MAX_VALUE. For example, id 12,345,678,901,234 gives remainder 678,901,234 and
        // version 1,678,901,234.
        int version = 1_000_000_000 + (int) (id % 1_000_000_000);
        // ORDER_ID is stored as a string while PAY_PURCHASE_ORDER_INFO takes the numeric id, so
        // the reply's orderId is compared as String.valueOf(id).
        jdbc.update("INSERT INTO RECONCILITION_HIS (VERSION_NO, ORDER_ID, RECONCILIATION_STATUS, ORDER_DATE, RECONCILIATION_DATE, ORDER_AMT)"
                + " VALUES (?, ?, '1', '2026-01-02 03:04:05', '2026-01-03 04:05:06', 12)", version, String.valueOf(id));
        // ERP_ORDER '0' is the code the reply is expected to show as the label "否".
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ERP_ORDER, ERP_ORDER_NO, STOCK_ORG_NAME, PURCHASE_ORDER_CODE)"
                + " VALUES (?, ?, '0', ?, 'Store', ?)", id, id, "ERP" + id, "P" + id);

        // With isTempTable "0" the endpoint reads the RECONCILITION_HIS row seeded above.
        Map<?, ?> rsp = post("reconcilitionHisZm", Map.of("versionNo", String.valueOf(version), "isTempTable", "0"));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        assertThat(rows).hasSize(1);
        // Status '1' comes back as its display name, and both timestamps come back exactly as they
        // were stored.
        assertThat(rows.get(0)).containsEntry("orderId", String.valueOf(id)).containsEntry("purchaseOrderCode", "P" + id)
                .containsEntry("erpOrder", "否").containsEntry("erpOrderNo", "ERP" + id).containsEntry("stockOrgName", "Store")
                .containsEntry("reconciliationStatusName", "对账一致")
                .containsEntry("orderDate", "2026-01-02 03:04:05").containsEntry("reconciliationDate", "2026-01-03 04:05:06");
    }

    @Test
    void historyNeedsToKnowWhichTable() {
        // An empty table flag is rejected by validation before any query runs.
        assertThat(post("reconcilitionHisZm", Map.of("versionNo", "1", "isTempTable", "")).get("respDesc")).isEqualTo("是否临时表不能为空");
        // A flag of "3" is not refused by validation; it gives code 18000 and an empty rows list.
        Map<?, ?> rsp = post("reconcilitionHisZm", Map.of("versionNo", "1", "isTempTable", "3"));
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat((List<?>) rsp.get("rows")).isEmpty();
        // A non-numeric versionNo gives the general query-failure message rather than a validation
        // message.
        assertThat(post("reconcilitionHisZm", Map.of("versionNo", "x", "isTempTable", "0")).get("respDesc")).isEqualTo("查询结算对账失败");
    }

    @Test
    void listsUnappliedSaleOrdersWithItemsAndBillDate() {
        long id = System.nanoTime();
        String billNo = "B" + id;
        jdbc.update("INSERT INTO SALE_BILL_INFO (BILL_NO, BILL_STATUS, BILL_DATE) VALUES (?, '02', '2026-01-05 00:00:00')", billNo);
        // The second order has ORDER_STATUS '01' and is the one expected to be left out of the
        // list.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SOURCE, ORDER_STATUS, PAY_TYPE, BILL_NO, ORDER_DATE)"
                + " VALUES (?, ?, '2', '00', '02', ?, NOW() + INTERVAL 1 DAY), (?, ?, '2', '01', '02', ?, NOW() + INTERVAL 1 DAY)",
                id, id, billNo, id + 1, id + 1, billNo);
        // Both item rows (SEQ id and id + 1) point at order id, so the listed order should carry
        // two items and the excluded order none.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID) VALUES (?, ?, ?), (?, ?, ?)", id, id, id, id + 1, id, id);

        // Other rows may share these tables, so a large page is fetched and then narrowed to this
        // run's bill number.
        Map<?, ?> rsp = post("querySaleOrderInfo", Map.of("pageNo", 1, "pageSize", 100));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<?, ?>> mine = ((List<Map<?, ?>>) rsp.get("rows")).stream()
                .filter(r -> billNo.equals(r.get("billNo"))).toList();
        // Only the status '00' order is listed, and its inspectionId comes back as a string.
        assertThat(mine).extracting(r -> (Object) r.get("inspectionId")).containsExactly(String.valueOf(id));
        // PAY_TYPE '02' is expected to be rendered as the label "账期".
        assertThat(mine.get(0).get("payTypeStr")).isEqualTo("账期");
        assertThat((List<?>) mine.get(0).get("itemInfos")).hasSize(2);
        // billDate is filled from the SALE_BILL_INFO row joined by BILL_NO.
        assertThat(mine.get(0).get("billDate")).isNotNull();
    }
}
