/*
 * Exercises the exception-order change endpoints over HTTP against a running application and
 * checks the rows they leave in the database. Each test seeds its own sale order of 100 and
 * purchase order of 90 with orders(), keyed by System.nanoTime() so rows from other runs do not
 * match. It then posts a request built by change() or by hand and reads the tables back with
 * JdbcTemplate. The tests cover a match change that lowers both orders, a revert started on an
 * open order, a trade change handed an unchanged order, and a trade change refused on its sale
 * item. They also check the descriptions returned for a missing business model or a failed change.
 */
package com.zenronix.pfscext.part008;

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

/** 008 zm exception order changes (ChangeReceiptMatchService, ChangeOfReceiptTradeService) through their REST paths. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZmChangeOfReceiptJobTest {

    /**
     * Each endpoint path is this prefix plus "Service/method", e.g.
     * "ChangeReceiptMatchService/change".
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String path, Object req) {
        // The JSON answer is read into a raw Map, so tests pick respCode and respDesc out by key;
        // respCode "0000" marks success.
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /** A sale order of 100 with one item and its purchase order of 90 with one item, both under inspection n. */
    private void orders(long n, String code) {
        // n serves as both order id and inspection id, and the same code names the sale and the
        // purchase order, which is how the change request reaches both.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, ORDER_AMT, ORDER_STATUS) VALUES (?, ?, ?, 100, '00')", n, n, code);
        // The sale item's service fee of 2 is the value the fee row in the first test expects back
        // as -2.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (ORDER_ID, ITEM_NO, INSPECTION_ID, SALE_ORDER_CODE, AMOUNT, QUANTITY, TAX_RATE, COMM_DEAL_SERVICE_FEE) VALUES (?, ?, ?, ?, 100, 2, 0.13, 2)", n, n, n, code);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, ORDER_AMT, ORDER_STATUS, BUSI_MODEL) VALUES (?, ?, ?, 90, '00', '1')", n, n, code);
        // The purchase item gets item number n + 1 so it differs from the sale item n; change()
        // refers to both numbers.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, ITEM_NO, INSPECTION_ID, PURCHASE_ORDER_CODE, AMOUNT, QUANTITY, TAX_RATE) VALUES (?, ?, ?, ?, 90, 2, 0.13)", n, n + 1, n, code);
    }

    private Map<String, Object> change(long n, String code) {
        // One item line for the pair. The test expects the sale item to end at amount 50 and
        // quantity 1, that is 2 plus the -1 given here.
        Map<String, Object> item = Map.of("saleOrderItemNo", String.valueOf(n), "purchearItemNo", String.valueOf(n + 1), "orderCode", code,
                "saleAmt", 50, "saleNum", -1, "purchearAmt", 45, "purchearNum", -1);
        // Order totals fall from 100 to 50 on the sale side and from 90 to 45 on the purchase
        // side. The request is copied into a HashMap because Map.of is immutable and callers add,
        // replace or remove keys.
        Map<String, Object> req = new HashMap<>(Map.of("changeDate", System.currentTimeMillis(), "orderCode", code, "inspectionId", n,
                "purchearOriginalOrderAmt", 90, "purchearNowOrderAmt", 45, "saleOriginalOrderAmt", 100, "saleNowOrderAmt", 50,
                "busiModel", "1", "paymentType", "03", "changOfReceiptItemBOS", List.of(item)));
        // Map.of takes at most ten key-value pairs and the call above already uses ten, so further
        // keys go in with put.
        req.put("remark", "r" + n);
        req.put("payOrderAmt", 45);
        return req;
    }

    private BigDecimal amount(String sql, Object... args) {
        // queryForObject fails unless the query returns exactly one row, so each use also asserts
        // that the row is unique.
        return jdbc.queryForObject(sql, BigDecimal.class, args);
    }

    @Test
    void aMatchUpChangeLowersBothOrdersAndTheirItemsAndIsRecorded() {
        // nanoTime gives ids and codes that earlier runs in the same database did not use.
        long n = System.nanoTime();
        String code = "CR" + n;
        orders(n, code);

        assertThat(post("ChangeReceiptMatchService/change", change(n, code))).containsEntry("respCode", "0000");

        // The sale order under the original inspection id drops from 100 to 50.
        assertThat(amount("SELECT ORDER_AMT FROM SALE_ORDER_INFO WHERE ORDER_ID = ? AND INSPECTION_ID = ?", n, n)).isEqualByComparingTo("50");
        // the change's service fee is booked as a negative order under a new inspection id
        Map<String, Object> fee = jdbc.queryForMap("SELECT ORDER_AMT, ORDER_DEAL_SERVICE_FEE FROM SALE_ORDER_INFO WHERE ORDER_ID = ? AND INSPECTION_ID <> ?", n, n);
        // queryForMap fails unless exactly one such row exists. That row carries -45 and the
        // item's fee of 2 negated.
        assertThat((BigDecimal) fee.get("ORDER_AMT")).isEqualByComparingTo("-45");
        assertThat((BigDecimal) fee.get("ORDER_DEAL_SERVICE_FEE")).isEqualByComparingTo("-2");
        // The purchase order drops from 90 to 45.
        assertThat(amount("SELECT ORDER_AMT FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n)).isEqualByComparingTo("45");
        Map<String, Object> sale = jdbc.queryForMap("SELECT AMOUNT, QUANTITY, TAX_AMT, UNTAX_AMT FROM SALE_ITEM_INFO WHERE ITEM_NO = ? AND INSPECTION_ID = ?", n, n);
        assertThat((BigDecimal) sale.get("AMOUNT")).isEqualByComparingTo("50");
        assertThat((BigDecimal) sale.get("QUANTITY")).isEqualByComparingTo("1");
        // With rate 0.13 the untaxed part of 50 is 50 / 1.13 ≈ 44.2477, rounded to 44.25, and the
        // tax is 50 − 44.25 = 5.75.
        assertThat((BigDecimal) sale.get("TAX_AMT")).isEqualByComparingTo("5.75");
        assertThat((BigDecimal) sale.get("UNTAX_AMT")).isEqualByComparingTo("44.25");
        // The purchase item, found by its number n + 1, drops from 90 to 45.
        assertThat(amount("SELECT AMOUNT FROM PAY_ITEM_INFO WHERE ITEM_NO = ?", n + 1)).isEqualByComparingTo("45");
        // The change is logged once, with UPDATE_TYPE '1'.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM CHANGE_ORDER_INFO WHERE SALE_ORDER_CODE = ? AND UPDATE_TYPE = '1'", Integer.class, code)).isEqualTo(1);

        // A fresh request, so removing busiModel leaves the one already posted untouched.
        Map<String, Object> noModel = change(n, code);
        noModel.remove("busiModel");
        assertThat(post("ChangeReceiptMatchService/change", noModel)).containsEntry("respDesc", "订单业务模式不能为空");
    }

    @Test
    void aTradeChangeStartedOnAnOpenOrderMarksTheSaleAfterSaleAndHangsThePurchase() {
        long n = System.nanoTime();
        String code = "CV" + n;
        orders(n, code);
        // A notification with invoice status '01' is linked to the purchase order before the
        // change is posted.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS) VALUES (?, '01')", "NV" + n);
        jdbc.update("UPDATE PAY_PURCHASE_ORDER_INFO SET NOTIFICATION_NO = ? WHERE ORDER_ID = ?", "NV" + n, n);
        // This endpoint takes inspectionId as text and payType rather than paymentType; sale goes
        // from 100 to 60 and purchase from 90 to 50.
        Map<String, Object> req = new HashMap<>(Map.of("orderCode", code, "inspectionId", String.valueOf(n), "busiModel", "0", "payType", "03",
                "saleOriginalOrderAmt", 100, "saleNowOrderAmt", 60, "purchearOriginalOrderAmt", 90, "purchearNowOrderAmt", 50));

        assertThat(post("ChangeOfReceiptRevertService/changeOfReceipt", req)).containsEntry("respCode", "0000");

        // The sale order's PAY_STATUS is expected to become "08" and the purchase ORDER_STATUS
        // "98".
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ? AND INSPECTION_ID = ?", String.class, n, n)).isEqualTo("08");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n)).isEqualTo("98");
        assertThat(amount("SELECT SALE_NOW_ORDER_AMT FROM CHANGE_ORDER_INFO WHERE SALE_ORDER_CODE = ?", code)).isEqualByComparingTo("60");
        // Posting the same request again, with the sale original amount changed to 99 instead of
        // the stored 100, is answered with the failure description.
        req.put("saleOriginalOrderAmt", 99);
        assertThat(post("ChangeOfReceiptRevertService/changeOfReceipt", req)).containsEntry("respDesc", "异常订单变更失败");
    }

    @Test
    void aTradeChangeHandsAnUnchangedOrderToTheMatchChangeAndNeedsTheModel() {
        long n = System.nanoTime();
        String code = "CT" + n;
        orders(n, code);
        Map<String, Object> req = change(n, code);
        // Now amounts equal the originals and every item delta is zero, so the request describes
        // no change to the order.
        req.putAll(Map.of("purchearNowOrderAmt", 90, "saleNowOrderAmt", 100, "changOfReceiptItemBOS", List.of(Map.of("saleOrderItemNo", String.valueOf(n),
                "purchearItemNo", String.valueOf(n + 1), "orderCode", code, "saleAmt", 0, "saleNum", 0, "purchearAmt", 0, "purchearNum", 0))));

        assertThat(post("ChangeOfReceiptTradeService/changeOfReceipt", req)).containsEntry("respDesc", "异常订单上下游变更成功");

        // Even an unchanged order leaves one change record.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM CHANGE_ORDER_INFO WHERE SALE_ORDER_CODE = ?", Integer.class, code)).isEqualTo(1);
        // The sale item keeps its amount of 100.
        assertThat(amount("SELECT AMOUNT FROM SALE_ITEM_INFO WHERE ITEM_NO = ? AND INSPECTION_ID = ?", n, n)).isEqualByComparingTo("100");
        req.remove("busiModel");
        assertThat(post("ChangeOfReceiptTradeService/changeOfReceipt", req)).containsEntry("respDesc", "订单业务模式不能为空");
    }

    @Test
    void aTradeChangeRefusedOnItsSaleItemLeavesThePurchaseOrderAsItWas() {
        long n = System.nanoTime();
        String code = "CF" + n;
        orders(n, code);
        Map<String, Object> req = change(n, code);
        // The sale item gets -150 against a stored amount of 100, and the purchase item gets -45.
        req.put("changOfReceiptItemBOS", List.of(Map.of("saleOrderItemNo", String.valueOf(n), "purchearItemNo", String.valueOf(n + 1), "orderCode", code,
                "saleAmt", -150, "saleNum", -1, "purchearAmt", -45, "purchearNum", -1)));

        assertThat(post("ChangeOfReceiptTradeService/changeOfReceipt", req)).containsEntry("respDesc", "异常订单变更失败");

        // After the refusal the purchase order and its item both still hold 90.
        assertThat(amount("SELECT ORDER_AMT FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n)).isEqualByComparingTo("90");
        assertThat(amount("SELECT AMOUNT FROM PAY_ITEM_INFO WHERE ITEM_NO = ?", n + 1)).isEqualByComparingTo("90");
    }
}
