/*
 * Seeds a matching sale order and purchase order under one code, each with a single item line, and
 * posts a change that halves both. It asserts the new order amounts, item quantities and derived
 * untaxed and tax amounts, and one CHANGE_ORDER_INFO row. A request without payOrderAmt must be
 * refused. A second case links the orders to a notification and an apply both at status '98'.
 * After the change, the notification returns to '01' with its amount reduced by the purchase
 * change.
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

/** 012 FscDownStreamBillController.changeOfReceipt: an exception change of a match-up order through the 008 busi change service. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscDownStreamBillChangeOfReceiptTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Reads a single decimal column so the assertions can compare amounts by value, ignoring
     * scale.
     */
    private BigDecimal amount(String sql, Object... args) {
        return jdbc.queryForObject(sql, BigDecimal.class, args);
    }

    @Test
    @SuppressWarnings("unchecked")
    void aChangeLowersBothOrdersAndTheirItems() {
        long n = System.nanoTime();
        String code = "CB" + n;
        // The sale order starts at 100 and the purchase order at 90, each with one line of
        // quantity 2 at tax rate 0.13.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, ORDER_AMT, ORDER_STATUS) VALUES (?, ?, ?, 100, '00')", n, n, code);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (ORDER_ID, ITEM_NO, INSPECTION_ID, SALE_ORDER_CODE, AMOUNT, QUANTITY, TAX_RATE) VALUES (?, ?, ?, ?, 100, 2, 0.13)", n, n, n, code);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, ORDER_AMT, ORDER_STATUS, BUSI_MODEL) VALUES (?, ?, ?, 90, '00', '1')", n, n, code);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, ITEM_NO, INSPECTION_ID, PURCHASE_ORDER_CODE, AMOUNT, QUANTITY, TAX_RATE) VALUES (?, ?, ?, ?, 90, 2, 0.13)", n, n + 1, n, code);
        // Each side gets a new line amount and a quantity delta of -1. The delta takes the
        // quantity from 2 to 1.
        Map<String, Object> item = Map.of("saleOrderItemNo", String.valueOf(n), "purchearItemNo", String.valueOf(n + 1), "orderCode", code,
                "saleAmt", 50, "saleNum", -1, "purchearAmt", 45, "purchearNum", -1);
        Map<String, Object> req = new HashMap<>(Map.of("changeDate", System.currentTimeMillis(), "orderCode", code, "inspectionId", n,
                "purchearOriginalOrderAmt", 90, "purchearNowOrderAmt", 45, "saleOriginalOrderAmt", 100, "saleNowOrderAmt", 50,
                "busiModel", "1", "paymentType", "03", "changOfReceiptItemBOS", List.of(item)));
        // payOrderAmt is added outside Map.of so that it can later be removed on its own.
        req.put("payOrderAmt", 45);

        Map<String, Object> rsp = rest.postForObject("/fsc/bill/changeOfReceipt", req, Map.class);

        assertThat(rsp).containsEntry("respCode", "0000");
        assertThat(amount("SELECT ORDER_AMT FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", n)).isEqualByComparingTo("50");
        assertThat(amount("SELECT ORDER_AMT FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n)).isEqualByComparingTo("45");
        Map<String, Object> sale = jdbc.queryForMap("SELECT AMOUNT, QUANTITY, UNTAX_AMT FROM SALE_ITEM_INFO WHERE ITEM_NO = ? AND INSPECTION_ID = ?", n, n);
        assertThat((BigDecimal) sale.get("AMOUNT")).isEqualByComparingTo("50");
        assertThat((BigDecimal) sale.get("QUANTITY")).isEqualByComparingTo("1");
        // The sale line's untaxed amount is worked out from its new amount: 50 / 1.13 = 44.247,
        // which rounds to 44.25.
        assertThat((BigDecimal) sale.get("UNTAX_AMT")).isEqualByComparingTo("44.25");
        Map<String, Object> pay = jdbc.queryForMap("SELECT AMOUNT, QUANTITY, TAX_AMT FROM PAY_ITEM_INFO WHERE ITEM_NO = ?", n + 1);
        assertThat((BigDecimal) pay.get("AMOUNT")).isEqualByComparingTo("45");
        // The purchase line's tax is 45 - 45 / 1.13 = 45 - 39.823 = 5.177, which rounds to 5.18.
        assertThat((BigDecimal) pay.get("TAX_AMT")).isEqualByComparingTo("5.18");
        // Exactly one change record is written for the order code.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM CHANGE_ORDER_INFO WHERE SALE_ORDER_CODE = ?", Integer.class, code)).isEqualTo(1);

        // The missing-field message names the inspection id given in the request.
        req.remove("payOrderAmt");
        assertThat(rest.postForObject("/fsc/bill/changeOfReceipt", req, Map.class)).containsEntry("respDesc", "验收单[" + n + "]采购售后金额不能为空");
    }

    @Test
    void aHangingNotificationTakesItsOwnAmountLessThePurchaseChangeWhenTheSaleHasAnApply() {
        long n = System.nanoTime();
        String code = "CN" + n;
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, ORDER_AMT, ORDER_STATUS, APPLY_NO) VALUES (?, ?, ?, 100, '01', ?)", n, n, code, "AN" + n);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (ORDER_ID, ITEM_NO, INSPECTION_ID, SALE_ORDER_CODE, AMOUNT, QUANTITY, TAX_RATE) VALUES (?, ?, ?, ?, 100, 2, 0.13)", n, n, n, code);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, ORDER_AMT, ORDER_STATUS, BUSI_MODEL, NOTIFICATION_NO)"
                + " VALUES (?, ?, ?, 90, '01', '1', ?)", n, n, code, "NN" + n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, ITEM_NO, INSPECTION_ID, PURCHASE_ORDER_CODE, AMOUNT, QUANTITY, TAX_RATE) VALUES (?, ?, ?, ?, 90, 2, 0.13)", n, n + 1, n, code);
        // The notification stands at '98' with AMT 90, the purchase order's full amount. The
        // apply, also at '98', is referenced by the sale order's APPLY_NO.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS, AMT) VALUES (?, '98', 90)", "NN" + n);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, AMT) VALUES (?, '98', 100)", "AN" + n);
        Map<String, Object> item = Map.of("saleOrderItemNo", String.valueOf(n), "purchearItemNo", String.valueOf(n + 1), "orderCode", code,
                "saleAmt", 50, "saleNum", -1, "purchearAmt", 45, "purchearNum", -1);
        Map<String, Object> req = new HashMap<>(Map.of("changeDate", System.currentTimeMillis(), "orderCode", code, "inspectionId", n,
                "purchearOriginalOrderAmt", 90, "purchearNowOrderAmt", 45, "saleOriginalOrderAmt", 100, "saleNowOrderAmt", 50,
                "busiModel", "1", "paymentType", "03", "changOfReceiptItemBOS", List.of(item)));
        req.putAll(Map.of("payOrderAmt", 45, "orderAmt", 50));

        assertThat(rest.postForObject("/fsc/bill/changeOfReceipt", req, Map.class)).containsEntry("respCode", "0000");

        Map<String, Object> notice = jdbc.queryForMap("SELECT INVOICE_STATUS, AMT FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", "NN" + n);
        // The purchase side dropped from 90 to 45, so the notification's AMT becomes 90 - 45 = 45.
        assertThat(notice).containsEntry("INVOICE_STATUS", "01");
        assertThat((BigDecimal) notice.get("AMT")).isEqualByComparingTo("45");
    }
}
