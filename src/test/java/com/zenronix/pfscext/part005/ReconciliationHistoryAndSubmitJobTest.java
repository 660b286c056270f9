/*
 * Posts JSON maps to reconciliation endpoints through TestRestTemplate and checks the response
 * maps against rows seeded in RECONCILITION_HIS and RECONCILITION_LIST_TEMP. One test reads a
 * batch back either from history (isTempTable "0") or from the import table ("1"). The other two
 * submit a batch and check which rows count toward it and which batches are refused.
 */
package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 reconciliation history and submit check behind 012 FscReconciliationRestController. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ReconciliationHistoryAndSubmitJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    private Map<?, ?> post(String path, Object body) {
        return rest.postForObject("/fsc/reconciliation/" + path, body, Map.class);
    }

    /**
     * The remainder of nanoTime by 10^9 lies within ±999,999,999, so it fits an int before the
     * cast. Adding 10^9 keeps the result positive and below Integer.MAX_VALUE (2,147,483,647).
     */
    private int version() {
        return (int) (System.nanoTime() % 1_000_000_000L) + 1_000_000_000;
    }

    private void his(int version, Object orderId, String status, int supplierNo, int amt) {
        jdbc.update("INSERT INTO RECONCILITION_HIS (VERSION_NO, ORDER_ID, RECONCILIATION_STATUS, SUPPLIER_NO, ORDER_AMT) VALUES (?, ?, ?, ?, ?)", version, orderId, status, supplierNo, amt);
    }

    @Test
    void showsABatchFromTheHistoryOrFromTheImport() {
        int version = version();
        his(version, "77", "2", 3, 10);
        // A history row with a null order id comes back with orderId "".
        his(version, null, "2", 3, 10);
        jdbc.update("INSERT INTO RECONCILITION_LIST_TEMP (VERSION_NO, SUPPLIER_NAME, EXT_ORDER_ID, OUT_AMT) VALUES (?, 'sup', 'x', 1)", version);
        jdbc.update("INSERT INTO RECONCILITION_LIST_TEMP (VERSION_NO, SUPPLIER_NAME, EXT_ORDER_ID, OUT_AMT) VALUES (?, 'sup', 'y', 2.5)", version);

        List<Map<?, ?>> rows = (List<Map<?, ?>>) post("queryReconcilitionHisList", Map.of("versionNo", "" + version, "isTempTable", "0")).get("rows");
        assertThat(rows).extracting(r -> (Object) r.get("orderId")).containsExactlyInAnyOrder("77", "");
        assertThat(rows).extracting(r -> (Object) r.get("reconciliationStatusName")).containsOnly("对账不一致");
        // versionNo comes back as a number equal to the seeded int, not as the string that was
        // sent.
        assertThat(rows).extracting(r -> (Object) r.get("versionNo")).containsExactly(version, version);
        List<Map<?, ?>> temp = (List<Map<?, ?>>) post("queryReconcilitionHisList", Map.of("versionNo", "" + version, "isTempTable", "1")).get("rows");
        // OUT_AMT 1 is rendered as "1.0" and 2.5 as "2.5".
        assertThat(temp).extracting(r -> r.get("supplierName") + "/" + r.get("extOrderId") + "/" + r.get("outAmt") + "/" + r.get("versionNo"))
                .containsExactlyInAnyOrder("sup/x/1.0/" + version, "sup/y/2.5/" + version);

        // An isTempTable of "2" is refused with the same message as a missing one.
        assertThat(post("queryReconcilitionHisList", Map.of("versionNo", "" + version, "isTempTable", "2")).get("respDesc")).isEqualTo("是否临时表不能为空");
        // version + 1 has no rows, so the batch is reported as not found.
        assertThat(post("queryReconcilitionHisList", Map.of("versionNo", "" + (version + 1), "isTempTable", "0")).get("respDesc")).isEqualTo("找不到版本号对应的结算对账记录");
    }

    @Test
    void submittingABatchSumsItsAgreeingOrders() {
        int version = version();
        // Two status "1" rows sum to 10 + 20 = 30 with a count of 2. The status "2" row of 40 is
        // left out.
        his(version, "1", "1", 3, 10);
        his(version, "2", "1", 3, 20);
        his(version, "3", "2", 3, 40);

        Map<?, ?> rsp = post("submitInvoice", Map.of("batchNo", "" + version));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(rsp.get("amountCount")).isEqualTo(2);
        assertThat(((Number) rsp.get("amountPrice")).intValue()).isEqualTo(30);
        // supplierNo comes back as the string "3", not as the seeded int.
        assertThat(rsp.get("supplierNo")).isEqualTo("3");
    }

    @Test
    void submittingNeedsOneSupplierAndAgreeingOrders() {
        // An empty batch number is refused before any table lookup.
        assertThat(post("submitInvoice", Map.of("batchNo", "")).get("respDesc")).isEqualTo("未进行对账，不能提交！");
        int mixed = version();
        his(mixed, "1", "1", 3, 10);
        // Suppliers 3 and 4 in one batch are refused.
        his(mixed, "2", "1", 4, 10);
        assertThat(post("submitInvoice", Map.of("batchNo", "" + mixed)).get("respDesc")).isEqualTo("不是同一供应商，不能提交！");
        int differing = version();
        // A batch whose only row has status "2" has nothing to submit.
        his(differing, "1", "2", 3, 10);
        assertThat(post("submitInvoice", Map.of("batchNo", "" + differing)).get("respDesc")).isEqualTo("无对账一致数据或订单状态不为未提交，不能提交！");
    }
}
