/*
 * Covers the invoice-notification endpoints of a running server: making a notification from chosen
 * purchase orders, cancelling one, and creating one for an operating unit. order() seeds a
 * purchase order with one item, orderInfo() and makeReq() build the make request, and post() sends
 * a map under BASE and reads the JSON reply as a Map. Tests then check the notification row, the
 * status codes on orders and items, or the respDesc of a rejected request. The rejection tests
 * reuse one request and change a single field between calls.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 invoice notifications: made from chosen purchase orders, cancelled, created for an applying unit. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceNotificationJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * A null notificationNo leaves the order free to be chosen, while a value links it to an
     * existing notification. The order and item both start at status '00'.
     */
    private void order(long orderId, long supplierNo, String amt, String notificationNo) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_AMT, ORDER_STATUS, NOTIFICATION_NO, PURCHASE_ORDER_CODE, PAY_TYPE, SOURCE)"
                + " VALUES (?, ?, ?, ?, '00', ?, ?, '1', '1')", orderId, orderId, supplierNo, new BigDecimal(amt), notificationNo, "PO" + orderId);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT) VALUES (?, ?, 1, '00', ?)", orderId, orderId, new BigDecimal(amt));
    }

    /**
     * The ids go as strings and the amount as a BigDecimal; these should match what order() stored
     * for the same id.
     */
    private Map<String, Object> orderInfo(long orderId, String amt) {
        Map<String, Object> o = new HashMap<>();
        o.put("orderId", String.valueOf(orderId));
        o.put("inspectionId", String.valueOf(orderId));
        o.put("extOrderId", "E" + orderId);
        o.put("orderAmt", new BigDecimal(amt));
        return o;
    }

    /**
     * The limits leave room for the tests: 2 orders totalling 15.00 stay below 100 orders and 500.
     * Callers override single fields to trigger each check.
     */
    private Map<String, Object> makeReq(long supplierNo, List<Map<String, Object>> orders) {
        Map<String, Object> invoice = new HashMap<>();
        invoice.put("invoiceTitle", "title");
        invoice.put("invoiceType", 0);
        Map<String, Object> mail = new HashMap<>();
        mail.put("name", "receiver");
        Map<String, Object> req = new HashMap<>();
        req.put("maxOrderNumber", 100);
        req.put("maxOrderAmt", "500");
        req.put("groupWay", "noSplitGroup");
        req.put("invoiceInfo", invoice);
        req.put("mailAddrInfo", mail);
        req.put("isProfessionalOrgExt", "0");
        req.put("companyId", 8L);
        req.put("supplierNo", supplierNo);
        req.put("selectAllFlag", "N");
        req.put("source", "1");
        req.put("orderInfos", orders);
        return req;
    }

    @Test
    void chosenOrdersMakeOneNotificationOfTheirTotalAndAreMarkedApplied() {
        long n = System.nanoTime();
        order(n, n, "10.50", null);
        order(n + 1, n, "4.50", null);
        Map<String, Object> rsp = post("BusiNotificationService/makeNotify", makeReq(n, Arrays.asList(orderInfo(n, "10.50"), orderInfo(n + 1, "4.50"))));
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // The notification is found by the batchNo in the reply together with supplier n.
        Map<String, Object> notification = jdbc.queryForMap("SELECT * FROM BILL_NOTIFICATION_INFO WHERE BATCH_NO = ? AND SUPPLIER_NO = ?", rsp.get("batchNo"), n);
        // 10.50 + 4.50 = 15.00, compared by value.
        assertThat((BigDecimal) notification.get("AMT")).isEqualByComparingTo("15.00");
        // A newly made notification starts at INVOICE_STATUS '01'.
        assertThat(notification.get("INVOICE_STATUS")).isEqualTo("01");
        Object notificationNo = notification.get("NOTIFICATION_NO");
        // Both orders and both items move from the seeded '00' to '01' under the new notification.
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE NOTIFICATION_NO = ?", String.class, notificationNo))
                .containsExactly("01", "01");
        assertThat(jdbc.queryForList("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE NOTIFICATION_NO = ?", String.class, notificationNo))
                .containsExactly("01", "01");
    }

    @Test
    void notificationChecksItsLimitsAndGrouping() {
        long n = System.nanoTime();
        Map<String, Object> req = makeReq(n, Collections.singletonList(orderInfo(n, "1")));
        // 301 exceeds the cap of 300 named in the message, while groupWay is still valid.
        req.put("maxOrderNumber", 301);
        assertThat(post("BusiNotificationService/makeNotify", req).get("respDesc")).isEqualTo("开票通知业务服务-一张开票通知单最大允许订单数量为300条");
        req.put("maxOrderNumber", 10);
        req.put("groupWay", "byDay");
        assertThat(post("BusiNotificationService/makeNotify", req).get("respDesc")).isEqualTo("分组方式不正确");
        // groupWay is still byDay here, yet the mail error is returned, so the mail block is
        // checked before the grouping.
        req.remove("mailAddrInfo");
        assertThat(post("BusiNotificationService/makeNotify", req).get("respDesc")).isEqualTo("邮寄信息不正确");
    }

    @Test
    void cancellingANotificationPutsItInCancellingAndRecordsTheCancelApply() {
        long n = System.nanoTime();
        String notificationNo = "CN" + n;
        // OPER_NO 8 equals the companyId the request sends, and INVOICE_STATUS '01' is the state
        // from which a cancel succeeds.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, OPER_NO, INVOICE_STATUS, SOURCE) VALUES (?, ?, 8, '01', '1')", notificationNo, n);
        order(n, n, "1", notificationNo);
        Map<String, Object> req = new HashMap<>();
        req.put("notificationNo", notificationNo);
        req.put("companyId", 8L);
        req.put("userId", 5L);
        assertThat(post("BusiCancelNotificationService/cancelNotification", req).get("respCode")).isEqualTo("0000");
        // After the cancel, the notification holds '96'.
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, notificationNo)).isEqualTo("96");
        Map<String, Object> cancel = jdbc.queryForMap("SELECT * FROM CANCEL_APPLY_INFO WHERE APPLY_NO = ?", notificationNo);
        // The cancel is recorded under the notification number with status '0' and type '1'.
        assertThat(cancel.get("QX_APPLY_STATUS")).isEqualTo("0");
        assertThat(cancel.get("QX_APPLY_TYPE")).isEqualTo("1");

        // A second cancel of the same notification, now at '96', is refused.
        assertThat(post("BusiCancelNotificationService/cancelNotification", req).get("respDesc")).isEqualTo("当前状态不允许取消");
        // With companyId 9, the notification is reported missing, although it exists under OPER_NO
        // 8.
        req.put("companyId", 9L);
        assertThat(post("BusiCancelNotificationService/cancelNotification", req).get("respDesc")).isEqualTo("通知单不存在");
        // Without notificationNo, the required-field message is returned.
        req.remove("notificationNo");
        assertThat(post("BusiCancelNotificationService/cancelNotification", req).get("respDesc")).isEqualTo("取消开票通知单服务-开票通知单号[notificationNo]必须输入");
    }

    @Test
    void applyingUnitNotificationNeedsTheUnitAndItsAccount() {
        Map<String, Object> req = new HashMap<>();
        req.put("orderCodes", Collections.singletonList("PO1"));
        // The request carries only orderCodes, so the missing operUnitNo is the error returned.
        assertThat(post("BusiApplyCreateNotificationService/applyCreateNotification", req).get("respDesc")).isEqualTo("运营单位ID[operUnitNo]不能为空");
    }

    @Test
    void applyingUnitNotificationTakesTheUnitsAccountInvoiceAndMakesTheNotification() {
        long n = System.nanoTime();
        order(n, n, "10.50", null);
        order(n + 1, n, "4.50", null);
        // the unit settles as purchaser: its notification takes the orders that the applying user (5) bought
        jdbc.update("UPDATE PAY_PURCHASE_ORDER_INFO SET OPER_UNIT_NO = ?, PURCHASE_NO = ?, PURCHASER_ID = 5, INVOCE_NAME = 'title', NAME = 'receiver', BUSI_MODEL = '0' WHERE ORDER_ID IN (?, ?)", n, n, n, n + 1);
        // With UNTAX_AMT equal to AMOUNT and TAX_AMT 0, each item's untaxed and total amounts
        // agree.
        jdbc.update("UPDATE PAY_ITEM_INFO SET UNTAX_AMT = AMOUNT, TAX_AMT = 0 WHERE ORDER_ID IN (?, ?)", n, n + 1);
        Map<String, Object> req = new HashMap<>();
        // operUnitNo n matches the OPER_UNIT_NO just written to both orders.
        req.put("operUnitNo", n);
        req.put("orderCodes", Arrays.asList("PO" + n, "PO" + (n + 1)));
        req.put("supplierNo", n);
        req.put("source", "1");
        req.put("userId", 5);
        // started by the task: invoice title and mail address come from the order
        req.put("isAutoTask", "1");
        req.put("orderId", n);
        req.put("inspectionId", n);
        assertThat(post("BusiApplyCreateNotificationService/applyCreateNotification", req)).containsEntry("respCode", "0000");
        // Both orders must get a notification number, and it must be the same one.
        List<String> notificationNos = jdbc.queryForList("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID IN (?, ?)", String.class, n, n + 1);
        assertThat(notificationNos).hasSize(2).doesNotContainNull();
        assertThat(notificationNos.get(0)).isEqualTo(notificationNos.get(1));
        Map<String, Object> notification = jdbc.queryForMap("SELECT * FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", notificationNos.get(0));
        // The notification's amount is the two orders' total, 10.50 + 4.50 = 15.00.
        assertThat((BigDecimal) notification.get("AMT")).isEqualByComparingTo("15.00");
    }
}
