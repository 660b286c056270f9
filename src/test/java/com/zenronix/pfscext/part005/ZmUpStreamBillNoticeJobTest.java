/*
 * Drives the notification endpoints under /fsc/notification over HTTP against the app running on
 * its fixed port. Rows are seeded straight into the database through JdbcTemplate, and each test
 * keys them by System.nanoTime() so that runs sharing one database do not see each other's data.
 * The order helper writes a purchase order together with one matching item. Tests add
 * notification, invoice or reconciliation rows as needed, then post and check the reply map.
 * Rejected requests are recognised by the respDesc text in the reply, not by the HTTP status. The
 * re-get test also reads the database afterwards.
 */
package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 zm services behind 012 FscUpStreamBillNoticeController: orders waiting for a notification, split preview, notification list/detail, reconciliation list, getting invoices again. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZmUpStreamBillNoticeJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * The reply is read as a raw Map, so nested values arrive as Lists, Maps and whatever Number
     * subtype the JSON parser picks. That is why callers cast, and call intValue() before
     * comparing amounts.
     */
    private Map<?, ?> post(String path, Object body) {
        return rest.postForObject("/fsc/notification/" + path, body, Map.class);
    }

    /**
     * Writes one order with OPER_UNIT_NO 9, PURCHASE_NO 5, SOURCE '2' and status '00', plus one
     * item of that order. The item's untaxed amount equals the order amount and its tax is 0. The
     * id serves as order, inspection and item sequence id. Passing null for reconCode or
     * notificationNo leaves the order outside any reconciliation or notification.
     */
    private void order(long id, long supplier, int amt, String reconCode, String notificationNo) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, OPER_UNIT_NO, PURCHASE_NO, PURCHASE_SALE_TYPE, SOURCE, ORDER_AMT, ORDER_STATUS,"
                + " PURCHASE_ORDER_CODE, RECONCILIATION_CODE, NOTIFICATION_NO, ORDER_DATE, RECV_DATE) VALUES (?, ?, ?, 9, 5, '0', '2', ?, '00', ?, ?, ?, NOW(), NOW())",
                id, id, supplier, amt, "PO" + id, reconCode, notificationNo);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ITEM_NAME, ITEM_STATUS, QUANTITY, UNTAX_AMT, TAX_AMT, INVOICE_NO)"
                + " VALUES (?, ?, ?, ?, 'bolt', '00', 2, ?, 0, 'I1')", id, id, id, notificationNo, amt);
    }

    @Test
    void listsOrdersWaitingForANotificationWithItemsAndTotal() {
        // A nanoTime supplier number belongs to no other rows, so the query can return exactly the
        // two orders seeded here.
        long id = System.nanoTime();
        order(id, id, 10, null, null);
        order(id + 1, id, 20, null, null);

        // orderDateEnd is one day (86,400,000 ms) past now, so orders stamped NOW() fall inside
        // the range. companyId 9 and source 2 match the OPER_UNIT_NO and SOURCE written by the
        // helper.
        Map<?, ?> rsp = post("queryListZmPage", Map.of("supplierNo", id, "companyId", 9, "source", 2, "orderDateEnd", System.currentTimeMillis() + 86_400_000L));

        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows).hasSize(2);
        // totalAmt adds both orders: 10 + 20 = 30.
        assertThat(((Number) rsp.get("totalAmt")).intValue()).isEqualTo(30);
        // The helper gives each order exactly one item, so the nested itemInfos list holds one
        // entry.
        assertThat((List<Object>) rows.get(0).get("itemInfos")).hasSize(1);
        assertThat(rows.get(0).get("orderStatusStr")).isEqualTo("未挂起");

        // The same query without orderDateEnd is refused with a message naming that field.
        assertThat(post("queryListZmPage", Map.of("companyId", 9, "supplierNo", id)).get("respDesc"))
                .isEqualTo("开票通知待申请查询业务服务-订单日期（结束）[orderDateEnd]不能为空");
    }

    @Test
    void previewsTheSplitOfAReconciliationsOrders() {
        long id = System.nanoTime();
        String code = "RC" + id;
        order(id, id, 10, code, null);
        order(id + 1, id, 20, code, null);
        // Copied into a HashMap because Map.of is immutable and the request is changed further
        // down.
        Map<String, Object> req = new HashMap<>(Map.of("reconciliationCode", code, "selectAllFlag", "N", "companyId", 9,
                "groupWay", "noSplitGroup", "maxOrderNumber", 10, "maxOrderAmt", "500"));

        Map<?, ?> rsp = post("querySplitResult", req);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // With groupWay noSplitGroup, both orders of the reconciliation land in one group. The
        // count is 2 and the amount 10 + 20 = 30, within the limits of 10 orders and 500.
        List<Map<?, ?>> groups = (List<Map<?, ?>>) rsp.get("noSplitGroupBoList");
        assertThat(groups).hasSize(1);
        assertThat(groups.get(0).get("orderCount")).isEqualTo(2);
        assertThat(((Number) groups.get(0).get("orderAmt")).intValue()).isEqualTo(30);

        // 301 is one above the per-notification limit of 300 quoted in the expected message.
        req.put("maxOrderNumber", 301);
        assertThat(post("querySplitResult", req).get("respDesc")).isEqualTo("开票通知业务服务-一张开票通知单最大允许订单数量为300条");
        // Any groupWay value the service does not know is rejected.
        req.put("groupWay", "other");
        assertThat(post("querySplitResult", req).get("respDesc")).isEqualTo("分组方式不正确");
    }

    @Test
    void listsAndDetailsNotifications() {
        long id = System.nanoTime();
        String no = "N" + id;
        // The notification belongs to supplier id, with invoice status '02', IS_PAY 1 and amount
        // 30. Its address is stored in three parts: province, city and street.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, SOURCE, PURCHASE_SALE_TYPE, INVOICE_STATUS, IS_PAY, AMT, APPLY_DATE, INVOICE_DATE, ADDR_DESC, PROVINCE, CITY)"
                + " VALUES (?, ?, '2', '0', '02', 1, 30, NOW(), '2026-02-03', 'Main St 1', 'P', 'C')", no, id);
        order(id, id, 30, null, no);
        // The notification number doubles as the invoice's primary key, which is enough for a
        // single invoice per notification.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, NOTIFICATION_NO, INVOICE_CODE, INVOICE_NO, INVOICE_DATE, AMT) VALUES (?, ?, 'C1', ?, '2026-02-03', 30)", no, no, "I" + id);

        Map<?, ?> list = post("qryZmNotificationList", Map.of("supplierNo", id, "companyId", 9, "source", "2"));
        assertThat(list.get("respCode")).isEqualTo("0000");
        Map<?, ?> row = ((List<Map<?, ?>>) list.get("rows")).get(0);
        // invoiceDate1 comes back as a yyyy-MM-dd string built from INVOICE_DATE.
        assertThat(row.get("invoiceDate1")).isEqualTo("2026-02-03");
        assertThat(row.get("isPay")).isEqualTo("否");
        assertThat(row.get("notifInvoiceStatusStr")).isEqualTo("待收票");
        // sumInvoiceAmt equals the single invoice's amount of 30.
        assertThat(((Number) row.get("sumInvoiceAmt")).intValue()).isEqualTo(30);
        // Leaving out companyId is refused with a message naming that field.
        assertThat(post("qryZmNotificationList", Map.of("supplierNo", id, "source", "2")).get("respDesc"))
                .isEqualTo("查询开票通知列表业务服务-Session专业公司[companyId]不能为空");

        Map<?, ?> part1 = post("qryZmNotifyDetailPart1", Map.of("notificationNo", no, "pageNo", 1, "pageSize", 10));
        // mailAddr joins province, city and street with no separator: 'P' + 'C' + 'Main St 1'.
        assertThat(part1.get("mailAddr")).isEqualTo("PCMain St 1");
        assertThat(part1.get("orderNum")).isEqualTo(1);
        assertThat((List<Object>) part1.get("rows")).hasSize(1);
        Map<?, ?> part2 = post("qryZmNotifyDetailPart2", Map.of("notificationNo", no, "pageNo", 1, "pageSize", 10));
        // Part 2 returns the invoice fields of the notification, including the number seeded
        // above.
        assertThat(part2.get("invoiceNo")).isEqualTo("I" + id);
        // An unknown notification number is refused with a message that repeats the number.
        assertThat(post("qryZmNotifyDetailPart1", Map.of("notificationNo", "none" + id)).get("respDesc"))
                .isEqualTo("开票通知单号：none" + id + "没有通知单记录");
    }

    @Test
    void listsReconciliationsWithTheirOrderSums() {
        long id = System.nanoTime();
        String code = "RC" + id;
        // Seeds the reconciliation header, using the table and column names exactly as the schema
        // spells them.
        jdbc.update("INSERT INTO RECONCILITION_ZM (RECONCILITION_ID, RECONCILITION_CODE, USER_NAME, RECONCILITION_DATE, SUP_NAME) VALUES (?, ?, 'bob', NOW(), 'sup')", code, code);
        order(id, id, 10, code, null);
        order(id + 1, id, 25, code, null);

        Map<?, ?> rsp = post("queryNotiRqeconciliationList", Map.of("reconciliationCode", code, "pageNo", 1, "pageSize", 10));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<?, ?> row = ((List<Map<?, ?>>) rsp.get("rows")).get(0);
        assertThat(row.get("userName")).isEqualTo("bob");
        // The row carries the sums of its two orders: 10 + 25 = 35 over 2 orders.
        assertThat(((Number) row.get("orderAmt")).intValue()).isEqualTo(35);
        assertThat(((Number) row.get("orderNum")).intValue()).isEqualTo(2);
    }

    @Test
    void gettingInvoicesAgainDropsThemAndReopensOrders() {
        long id = System.nanoTime();
        String no = "N" + id;
        // A notification with status '02' and a stored invoice result, which the re-get is
        // expected to reset.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS, INVOICE_RESULT) VALUES (?, '02', 'done')", no);
        order(id, id, 10, null, no);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, NOTIFICATION_NO, INVOICE_NO) VALUES (?, ?, 'I1')", no, no);

        // Re-getting takes a list of notification numbers, even when there is only one.
        Map<?, ?> rsp = post("zmReGetInvoice", Map.of("notificationNos", List.of(no)));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // After the re-get, the invoices are deleted and the notification is back at '01' with no
        // result. The order returns to '01', and its item to '01' with no invoice number.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", Integer.class, no)).isZero();
        assertThat(jdbc.queryForMap("SELECT INVOICE_STATUS, INVOICE_RESULT FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", no))
                .containsEntry("INVOICE_STATUS", "01").containsEntry("INVOICE_RESULT", null);
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", String.class, id)).isEqualTo("01");
        assertThat(jdbc.queryForMap("SELECT ITEM_STATUS, INVOICE_NO FROM PAY_ITEM_INFO WHERE ORDER_ID = ?", id))
                .containsEntry("ITEM_STATUS", "01").containsEntry("INVOICE_NO", null);

        String received = "M" + id;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS) VALUES (?, '03')", received);
        // A notification in status '03' is refused.
        assertThat(post("zmReGetInvoice", Map.of("notificationNos", List.of(received))).get("respDesc")).isEqualTo("开票通知单的状态必须是已提交 、已开票");
        // An empty selection is refused before any notification is read.
        assertThat(post("zmReGetInvoice", Map.of("notificationNos", List.of())).get("respDesc")).isEqualTo("请勾选");
    }
}
