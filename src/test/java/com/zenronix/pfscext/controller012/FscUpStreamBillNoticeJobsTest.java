/*
 * Builds an invoice notification over HTTP from the orders of one reconciliation and checks the
 * stored result with JdbcTemplate. The helpers seed a RECONCILITION_ZM record with two open orders
 * of 10 and 20, each with one item, and build a request with no splitting and limits wide enough
 * for both orders. The success test expects one notification for the whole amount, both orders
 * linked to it and the reconciliation marked. The refusal tests check that an order with no open
 * item, or a reconciliation with no orders, stops the call before any order changes.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscUpStreamBillNoticeController: an invoice notification (coal area) made over HTTP from the orders of one reconciliation. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscUpStreamBillNoticeJobsTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<?, ?> post(String path, Map<String, ?> req) {
        return rest.postForObject("/fsc/notification/" + path, req, Map.class);
    }

    /**
     * Reads a numeric column or reply value of any type through its string form, so it can be
     * compared with isEqualByComparingTo.
     */
    private static BigDecimal num(Object o) {
        return new BigDecimal(String.valueOf(o));
    }

    /** An unapplied e-market order of the unit and supplier (both = n) in reconciliation "R" + n, with one item. */
    private void order(long id, long n, String amt) {
        // OPER_UNIT_NO and SUPPLIER_NO are both n, ORDER_STATUS '00' keeps the order open, and
        // RECONCILIATION_CODE "R" + n puts it in the reconciliation.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SUPPLIER_NO, PURCHASE_NO, SOURCE, ORDER_STATUS,"
                + " PURCHASE_SALE_TYPE, ORDER_DATE, ORDER_AMT, EXT_ORDER_ID, PURCHASE_ORDER_CODE, RECONCILIATION_CODE)"
                + " VALUES (?, ?, ?, ?, ?, '2', '00', '0', NOW(), ?, ?, ?, ?)", id, id, n, n, id, amt, "E" + id, "P" + id, "R" + n);
        // The single item has status '00' and an untaxed amount of 9 plus 1 tax.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS, ITEM_NAME, UNTAX_AMT, TAX_AMT, QUANTITY) VALUES (?, ?, ?, '00', 'paper', 9, 1, 1)",
                id, id, id);
    }

    /**
     * Order ids n and n + 1 share the reconciliation "R" + n; their amounts 10 and 20 add up to
     * 30.
     */
    private long twoOrders() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO RECONCILITION_ZM (RECONCILITION_CODE, SUP_NAME, RECONCILITION_DATE) VALUES (?, 'Sup', NOW())", "R" + n);
        order(n, n, "10");
        order(n + 1, n, "20");
        return n;
    }

    /**
     * With groupWay noSplitGroup and a limit of 10 orders and 500, the two orders totalling 30 fit
     * into one notification.
     */
    private Map<String, Object> notifyReq(long n, int maxOrders, String maxAmt) {
        Map<String, Object> req = new HashMap<>();
        req.put("selectAllFlag", "N");
        req.put("reconciliationCode", "R" + n);
        req.put("companyId", n);
        req.put("groupWay", "noSplitGroup");
        req.put("maxOrderNumber", maxOrders);
        req.put("maxOrderAmt", maxAmt);
        req.put("invoiceInfo", Map.of("invoiceTitle", "Plant Co", "invoiceType", 1, "taxpayerId", "TAX" + n, "account", "6222 0000 2222", "bank", "Bank"));
        req.put("mailAddrInfo", Map.of("name", "Zhao", "addrDesc", "Gate 3"));
        return req;
    }

    @Test
    void makesOneNotificationForTheReconciliationsOrders() {
        long n = twoOrders();
        // Only the success test adds this SUPPLIER_INFO row for supplier n.
        jdbc.update("INSERT INTO SUPPLIER_INFO (SUPPLIER_ID, BILL_ORG) VALUES (?, '3')", n);

        Map<?, ?> rsp = post("insertNotificationZm", notifyReq(n, 10, "500"));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // The notification is looked up by the batchNo from the reply together with OPER_NO n.
        Map<String, Object> notice = jdbc.queryForMap("SELECT NOTIFICATION_NO, AMT, INVOCE_NAME FROM BILL_NOTIFICATION_INFO WHERE BATCH_NO = ? AND OPER_NO = ?",
                rsp.get("batchNo"), n);
        // AMT is 10 + 20 = 30, the sum of both orders.
        assertThat(num(notice.get("AMT"))).isEqualByComparingTo("30");
        assertThat(notice.get("INVOCE_NAME")).isEqualTo("Plant Co");
        // CONCAT makes one string per order, so containsOnly proves every order has status '01'
        // and carries this notification's number.
        assertThat(jdbc.queryForList("SELECT CONCAT(ORDER_STATUS, NOTIFICATION_NO) FROM PAY_PURCHASE_ORDER_INFO WHERE RECONCILIATION_CODE = ?", String.class, "R" + n))
                .containsOnly("01" + notice.get("NOTIFICATION_NO"));
        // every order of the reconciliation is notified
        assertThat(jdbc.queryForObject("SELECT NOTIFICATION_STATE FROM RECONCILITION_ZM WHERE RECONCILITION_CODE = ?", String.class, "R" + n)).isEqualTo("01");
    }

    @Test
    void notifiedOrEmptyReconciliationsAreRefused() {
        long n = twoOrders();
        // Moving order n's only item to '01' leaves that order with no open item.
        jdbc.update("UPDATE PAY_ITEM_INFO SET ITEM_STATUS = '01' WHERE ORDER_ID = ?", n);
        Map<?, ?> rsp = post("insertNotificationZm", notifyReq(n, 10, "500"));
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        // The refusal names the order's purchase order code "P" + n.
        assertThat(rsp.get("respDesc")).isEqualTo("订单编号：P" + n + "没有商品明细");
        // After the refusal both orders are still '00', so nothing was partly applied.
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE RECONCILIATION_CODE = ?", String.class, "R" + n)).containsOnly("00");

        // No order carries reconciliation "R" + (n + 2), so the call is refused because there is
        // nothing to invoice.
        assertThat(post("insertNotificationZm", notifyReq(n + 2, 10, "500")).get("respDesc")).isEqualTo("开票通知业务服务-对账单R" + (n + 2) + "内没有可开票订单");
    }
}
