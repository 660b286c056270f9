/*
 * Integration tests that drive the /fsc/notification endpoints of the server running on its
 * defined port and check what they do to the database. Each test seeds rows directly through
 * JdbcTemplate and posts a JSON map with post. It then checks either respCode and respDesc in the
 * reply or the rows written. Every number or key is built from System.nanoTime(), so rows from
 * different runs do not share a supplier, operator or notification number.
 */
package com.zenronix.pfscext.controller014;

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

/** 014 FscNotificationRestController (/fsc/notification): notifications made, cancelled, checked for signing, verified, queried. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscNotificationRestControllerJobsTest {

    /**
     * Client bound to the running server, so the relative paths used in post resolve against its
     * port.
     */
    @Autowired
    private TestRestTemplate rest;
    /**
     * Direct database access used both to seed rows the endpoints read and to check the rows they
     * change.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts the body as JSON to /fsc/notification/<path> and returns the reply as a raw map.
     * Success is respCode "0000"; rejections carry their message in respDesc.
     */
    private Map<String, Object> post(String path, Object body) {
        return rest.postForObject("/fsc/notification/" + path, body, Map.class);
    }

    /**
     * Seeds a notification whose OPER_NO and SUPPLIER_NO are both operNo, with USER_ID 5, SOURCE
     * '1', amount 30 and the given invoice status. A query by companyId = operNo therefore finds
     * it.
     */
    private void notification(String no, long operNo, String status) {
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, USER_ID, SUPPLIER_NO, INVOICE_STATUS, SOURCE, AMT, APPLY_DATE,"
                + " INVOCE_NAME) VALUES (?, ?, 5, ?, ?, '1', 30, NOW(), 'T')", no, operNo, operNo, status);
    }

    @Test
    void aNotificationIsMadeOfTheChosenOrderAndCancelled() {
        // n serves as order id, inspection id and supplier number, so the supplier owns only this
        // order and, later, only one notification.
        long n = System.nanoTime();
        // One order of 12.5 in status '00' with a single item of 12.5, both in status '00'.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_AMT, ORDER_STATUS, PURCHASE_ORDER_CODE, PAY_TYPE, SOURCE)"
                + " VALUES (?, ?, ?, 12.5, '00', ?, '1', '1')", n, n, n, "PO" + n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT) VALUES (?, ?, 1, '00', 12.5)", n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("maxOrderNumber", 100);
        req.put("maxOrderAmt", "500");
        req.put("groupWay", "noSplitGroup");
        req.put("invoiceInfo", Map.of("invoiceTitle", "title", "invoiceType", 0));
        req.put("mailAddrInfo", Map.of("name", "receiver"));
        req.put("isProfessionalOrgExt", "0");
        req.put("companyId", 8L);
        req.put("supplierNo", n);
        req.put("selectAllFlag", "N");
        req.put("source", "1");
        // With selectAllFlag "N" the request names its orders here, using the same id strings that
        // were seeded.
        req.put("orderInfos", List.of(Map.of("orderId", String.valueOf(n), "inspectionId", String.valueOf(n), "orderAmt", "12.5")));

        Map<String, Object> made = post("makeNotify", req);

        assertThat(made.get("respCode")).isEqualTo("0000");
        // queryForMap throws unless exactly one row matches, so this also checks that exactly one
        // notification was made for supplier n.
        Map<String, Object> row = jdbc.queryForMap("SELECT NOTIFICATION_NO, AMT, INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE SUPPLIER_NO = ?", n);
        assertThat((BigDecimal) row.get("AMT")).isEqualByComparingTo("12.5");
        assertThat(row.get("INVOICE_STATUS")).isEqualTo("01");
        Object no = row.get("NOTIFICATION_NO");
        // Sets OPER_NO to 8 so the notification matches the companyId 8 passed to
        // cancelNotification.
        jdbc.update("UPDATE BILL_NOTIFICATION_INFO SET OPER_NO = 8 WHERE NOTIFICATION_NO = ?", no);

        Map<String, Object> cancelled = post("cancelNotification", Map.of("notificationNo", no, "companyId", 8, "userId", 5));

        assertThat(cancelled.get("respCode")).isEqualTo("0000");
        // A cancelled notification moves to status '96'. Cancelling it a second time is then
        // refused with the "state does not allow cancel" message.
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, no)).isEqualTo("96");
        assertThat(post("cancelNotification", Map.of("notificationNo", no, "companyId", 8, "userId", 5)).get("respDesc")).isEqualTo("当前状态不允许取消");
    }

    @Test
    void onlyInvoicedNotificationsPassTheSignCheck() {
        // Notification CS n is in '02' and CS n+1 is in '01'.
        long n = System.nanoTime();
        notification("CS" + n, n, "02");
        notification("CS" + (n + 1), n, "01");

        // A batch of only '02' notifications passes.
        assertThat(post("checkSign", Map.of("notificationNos", List.of("CS" + n)))).containsEntry("respCode", "0000")
                .containsEntry("respDesc", "批量核对签收校验成功");
        // Adding the '01' one fails the whole batch. An unknown number is named in the message,
        // and an empty list is refused.
        assertThat(post("checkSign", Map.of("notificationNos", List.of("CS" + n, "CS" + (n + 1)))).get("respDesc"))
                .isEqualTo("只有已开票状态的开票通知单才可进行核对签收操作");
        assertThat(post("checkSign", Map.of("notificationNos", List.of("NONE" + n))).get("respDesc")).isEqualTo("开票通知单NONE" + n + "不存在");
        assertThat(post("checkSign", Map.of("notificationNos", List.of())).get("respDesc")).isEqualTo("请勾选");
    }

    @Test
    void batchVerifyCountsEachNotificationThatFailsItsVerification() {
        long n = System.nanoTime();
        notification("BV" + n, n, "02");
        // Copied into a HashMap because Map.of is immutable and the later puts change this
        // request.
        Map<String, Object> req = new HashMap<>(Map.of("notificationNos", List.of("BV" + n), "signMode", 1, "companyId", n, "userId", 5));

        Map<String, Object> rsp = post("batchInvoiceVerify", req);

        // the notification has no invoice, so its verification fails
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // The call itself succeeds, but resultInfo reports 1 total, 0 succeeded and 1 failed.
        assertThat(rsp.get("resultInfo")).isEqualTo("批量核对签收完成,总计1条,其中成功0条,失败1条，请确认结果");
        // One unknown number among the list rejects the whole batch.
        req.put("notificationNos", List.of("BV" + n, "NONE" + n));
        assertThat(post("batchInvoiceVerify", req).get("respDesc")).isEqualTo("部分开票通知单不存在!");
        // signMode 2 is refused with the "sign flag is wrong" message.
        req.put("signMode", 2);
        assertThat(post("batchInvoiceVerify", req).get("respDesc")).isEqualTo("签收标志有误");
    }

    @Test
    void theUnitsNotificationListAndOneNotificationsDetail() {
        long n = System.nanoTime();
        // Two notifications of unit n in statuses '01' and '02', plus one order linked to QN n so
        // that its detail has one order row.
        notification("QN" + n, n, "01");
        notification("QN" + (n + 1), n, "02");
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_AMT, ORDER_STATUS, PURCHASE_ORDER_CODE)"
                + " VALUES (?, ?, ?, 30, '01', ?)", n, n, "QN" + n, "PO" + n);

        // ticketUserId 5 matches the USER_ID that the notification helper writes.
        Map<String, Object> list = post("QryNotificationList", Map.of("pageNo", 1, "pageSize", 10, "companyId", n, "source", "1",
                "isProfessionalOrgExt", "1", "ticketUserId", 5));

        assertThat(list.get("respCode")).isEqualTo("0000");
        assertThat((List<Map<String, Object>>) list.get("rows")).extracting(r -> r.get("notificationNo"))
                .containsExactlyInAnyOrder("QN" + n, "QN" + (n + 1));

        Map<String, Object> detail = post("qryNotifyDetailPart1", Map.of("pageNo", 1, "pageSize", 10, "notificationNo", "QN" + n));

        // orderNum 1 counts the single order linked to QN n, and invoiceStatus echoes its '01'.
        assertThat(detail).containsEntry("respCode", "0000").containsEntry("orderNum", 1).containsEntry("invoiceStatus", "01");
        assertThat((List<?>) detail.get("rows")).hasSize(1);
        // For an unknown number the reply says it has no notification record.
        assertThat(post("qryNotifyDetailPart1", Map.of("pageNo", 1, "pageSize", 10, "notificationNo", "NONE" + n)).get("respDesc"))
                .isEqualTo("开票通知单号：NONE" + n + "没有通知单记录");
    }
}
