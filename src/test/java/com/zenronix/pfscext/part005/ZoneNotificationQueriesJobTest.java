/*
 * Exercises the zone notification endpoints under /fsc/dlzqNotifition over HTTP, seeding orders,
 * items, notifications and invoices through JdbcTemplate with System.nanoTime() keys. Detail part
 * 1 returns a notification's orders, each carrying its item list. Part 2 returns its invoices,
 * each carrying its detail lines. qryOrderInfo returns a company's orders with their items. Every
 * test also checks the respDesc text of a rejected request.
 */
package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 zone (dlzq) notification queries behind 012 FscNotificationZqController: a notification's orders with their
 * items and its invoices with their details, and the orders waiting to be invoiced.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZoneNotificationQueriesJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    private Map<?, ?> post(String path, Map<String, ?> body) {
        // The path is appended as given, so callers pass it with its leading slash.
        return rest.postForObject("/fsc/dlzqNotifition" + path, body, Map.class);
    }

    /**
     * The order amount is 113, SOURCE '1' and status '00', with OPER_UNIT_NO set to n so the
     * company query can find it by companyId n. The item's untaxed amount 100 plus tax 13 makes
     * its amount of 113.
     */
    private void orderWithItem(long n, String notificationNo) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, ORDER_AMT, OPER_UNIT_NO, SOURCE, ORDER_STATUS, ORDER_DATE)"
                + " VALUES (?, ?, ?, 113, ?, '1', '00', NOW())", n, n, "PC" + n, n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ITEM_NAME, SPEC, MODEL, QUANTITY, UNTAX_AMT, TAX_AMT, AMOUNT)"
                + " VALUES (?, ?, ?, ?, 'cable', 'S1', 'M2', 2, 100, 13, 113)", n, n, n, notificationNo);
    }

    @Test
    void aNotificationShowsItsOrdersWithTheirItems() {
        long n = System.nanoTime();
        String notif = "N" + n;
        // Seeds a notification whose mobile and landline numbers differ, so the test can tell
        // which one the reply uses.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, AMT, SOURCE, MOBILE, TEL) VALUES (?, 113, '1', '139', '010')", notif);
        orderWithItem(n, notif);
        // A second notification with no orders, used further down to get the no-order error.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SOURCE) VALUES (?, '1')", "M" + n);

        Map<?, ?> rsp = post("/qryNotifyDetailPart1Dlzq", Map.of("notificationNo", notif, "pageNo", 1, "pageSize", 10));

        assertThat(rsp.get("orderNum")).isEqualTo(1);
        // an electric-zone notification is mailed to the mobile number
        assertThat(rsp.get("mailPhone")).isEqualTo("139");
        Map<?, ?> order = ((List<Map<?, ?>>) rsp.get("rows")).get(0);
        assertThat(order.get("purchaseOrderCode")).isEqualTo("PC" + n);
        Map<?, ?> item = ((List<Map<?, ?>>) order.get("itemList")).get(0);
        // Read back as a BigDecimal and compared by value, because the JSON number may arrive as
        // an Integer or a Double. 100 + 13 = 113.
        assertThat(new BigDecimal(item.get("sumTaxPrice").toString())).isEqualByComparingTo("113");

        // The two messages differ: the first notification exists but has no orders, while the
        // second does not exist at all.
        assertThat(post("/qryNotifyDetailPart1Dlzq", Map.of("notificationNo", "M" + n)).get("respDesc")).isEqualTo("开票通知单号：M" + n + "没有订单记录");
        assertThat(post("/qryNotifyDetailPart1Dlzq", Map.of("notificationNo", "X" + n)).get("respDesc")).isEqualTo("开票通知单号：X" + n + "没有通知单记录");
        // A sort name containing ';' is refused before any query runs.
        assertThat(post("/qryNotifyDetailPart1Dlzq", Map.of("notificationNo", notif, "sortName", "ORDER_ID;drop", "sortOrder", "asc")).get("respDesc"))
                .isEqualTo("您发送请求中的参数中含有非法字符");
        // the order count is of all the notification's orders, not of the page's
        orderWithItem(n + 1, notif);
        // pageSize 1 shows one order per page, yet orderNum reports 2.
        assertThat(post("/qryNotifyDetailPart1Dlzq", Map.of("notificationNo", notif, "pageNo", 1, "pageSize", 1)).get("orderNum")).isEqualTo(2);
    }

    @Test
    void aNotificationShowsItsInvoicesWithTheirDetails() {
        long n = System.nanoTime();
        String notif = "N" + n;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SOURCE) VALUES (?, '1')", notif);
        // Details are tied to an invoice by invoice number plus code 'C1'.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO, INVOICE_CODE, INVOICE_TYPE) VALUES (?, ?, 'C1', '01')", notif, "I" + n);
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INVOICE_CODE, ITEM_NAME) VALUES (?, 'C1', 'cable')", "I" + n);
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INVOICE_CODE, ITEM_NAME) VALUES (?, 'C1', 'plug')", "I" + n);

        Map<?, ?> rsp = post("/qryNotifyDetailPart2Dlzq", Map.of("notificationNo", notif, "pageNo", 1, "pageSize", 10));

        Map<?, ?> invoice = ((List<Map<?, ?>>) rsp.get("rows")).get(0);
        assertThat(invoice.get("invoiceNo")).isEqualTo("I" + n);
        // Both detail lines seeded above are nested under the one invoice.
        assertThat((List<?>) invoice.get("invoiceDetails")).hasSize(2);
        // an invoice without details is left out, the notification's other invoices still show
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO, INVOICE_CODE) VALUES (?, ?, 'C1'), (?, ?, 'C1')", "M" + n, "J" + n, "M" + n, "K" + n);
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INVOICE_CODE, ITEM_NAME) VALUES (?, 'C1', 'fuse')", "K" + n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SOURCE) VALUES (?, '1')", "M" + n);
        // J has no detail line and is left out, so K alone remains.
        assertThat((List<Map<?, ?>>) post("/qryNotifyDetailPart2Dlzq", Map.of("notificationNo", "M" + n, "pageNo", 1, "pageSize", 10)).get("rows"))
                .extracting(r -> (Object) r.get("invoiceNo")).containsExactly("K" + n);
        // An empty body fails on the missing notification number.
        assertThat(post("/qryNotifyDetailPart2Dlzq", Map.of()).get("respDesc")).isEqualTo("查询开票通知详情业务服务-开票通知单号[notificationNo]不能为空");
    }

    @Test
    void theCompanysZoneOrdersAreListedWithTheirItems() {
        long n = System.nanoTime();
        orderWithItem(n, "N" + n);

        // companyId n matches the OPER_UNIT_NO set by the helper, and source 1 matches its SOURCE
        // '1'.
        Map<?, ?> rsp = post("/qryOrderInfo", Map.of("companyId", n, "source", 1, "pageNo", 1, "pageSize", 10));

        Map<?, ?> order = ((List<Map<?, ?>>) rsp.get("rows")).get(0);
        // orderId comes back as a string, so it is compared with String.valueOf(n).
        assertThat(order.get("orderId")).isEqualTo(String.valueOf(n));
        assertThat(rsp.get("recordsTotal")).isEqualTo(1);
        Map<?, ?> item = ((List<Map<?, ?>>) order.get("itemInfos")).get(0);
        // Spec and model are joined with one backslash between them, written as two characters in
        // the Java literal: 'S1' + '\' + 'M2'.
        assertThat(item.get("specModelFigureNo")).isEqualTo("S1\\M2");
        // Each of the two required fields is checked on its own, with the other one present.
        assertThat(post("/qryOrderInfo", Map.of("source", 1)).get("respDesc")).isEqualTo("公司ID不能为空");
        assertThat(post("/qryOrderInfo", Map.of("companyId", n)).get("respDesc")).isEqualTo("来源不能为空");
    }
}
