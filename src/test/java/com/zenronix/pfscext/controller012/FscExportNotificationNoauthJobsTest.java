/*
 * Drives the no-login notification endpoints under /fsc/noauth/notification against seeded rows.
 * The notification helper writes one BILL_NOTIFICATION_INFO row whose OPER_NO and SUPPLIER_NO both
 * take the given number, with user 5, source '1', amount 30 and title 'T'. Each test chooses that
 * row's status. Each test first checks a successful call through the response and the database,
 * then the refusal messages for a wrong state or missing input. The endpoints covered are
 * cancelling, the sign check, making a notification from chosen orders, batch verification, the
 * three detail parts and the self-use list.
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

/** 012 FscExportNotificationRestController (/fsc/noauth/notification): cancel, sign check, making, batch verify, detail parts, self-use list. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscExportNotificationNoauthJobsTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Prefixes the endpoint path and returns the JSON body as a raw map; the result is assigned to
     * Map<String, Object> without a check.
     */
    private Map<String, Object> post(String path, Object body) {
        return rest.postForObject("/fsc/noauth/notification/" + path, body, Map.class);
    }

    /**
     * operNo fills both OPER_NO and SUPPLIER_NO, so the company ID in a request must equal it.
     */
    private void notification(String no, long operNo, String status) {
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, USER_ID, SUPPLIER_NO, INVOICE_STATUS, SOURCE, AMT, APPLY_DATE,"
                + " INVOCE_NAME) VALUES (?, ?, 5, ?, ?, '1', 30, NOW(), 'T')", no, operNo, operNo, status);
    }

    @Test
    void cancellingPutsTheNotificationInCancelling() {
        long n = System.nanoTime();
        notification("CN" + n, 8, "01");
        // Puts one order of amount 30 into the notification, matching the notification's own
        // amount.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_AMT, ORDER_STATUS) VALUES (?, ?, ?, 30, '01')", n, n, "CN" + n);
        // Company 8 and user 5 match the OPER_NO and USER_ID of the seeded notification.
        Map<String, Object> req = Map.of("notificationNo", "CN" + n, "companyId", 8, "userId", 5);

        assertThat(post("cancelNotification", req).get("respCode")).isEqualTo("0000");
        // A successful cancel leaves status '96', and that state is why the second cancel of the
        // same notification is refused.
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, "CN" + n)).isEqualTo("96");
        assertThat(post("cancelNotification", req).get("respDesc")).isEqualTo("当前状态不允许取消");
        // Without notificationNo the call fails its input check, and the message names the missing
        // field.
        assertThat(post("cancelNotification", Map.of("companyId", 8)).get("respDesc")).isEqualTo("取消开票通知单服务-开票通知单号[notificationNo]必须输入");
    }

    @Test
    void onlyInvoicedNotificationsPassTheSignCheck() {
        long n = System.nanoTime();
        // Both notifications belong to operator n, but only the first has status '02'.
        notification("CS" + n, n, "02");
        notification("CS" + (n + 1), n, "01");

        assertThat(post("checkSign", Map.of("notificationNos", List.of("CS" + n)))).containsEntry("respCode", "0000")
                .containsEntry("respDesc", "批量核对签收校验成功");
        // One notification in the wrong status fails the whole batch, even though the other would
        // pass alone.
        assertThat(post("checkSign", Map.of("notificationNos", List.of("CS" + n, "CS" + (n + 1)))).get("respDesc"))
                .isEqualTo("只有已开票状态的开票通知单才可进行核对签收操作");
        // An empty list of numbers is refused with the message asking the user to select some.
        assertThat(post("checkSign", Map.of("notificationNos", List.of())).get("respDesc")).isEqualTo("请勾选");
    }

    @Test
    void aNotificationIsMadeOfTheChosenOrder() {
        long n = System.nanoTime();
        // A single order in status '00' for supplier n, with one item of the same amount, 12.5.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_AMT, ORDER_STATUS, PURCHASE_ORDER_CODE, PAY_TYPE, SOURCE)"
                + " VALUES (?, ?, ?, 12.5, '00', ?, '1', '1')", n, n, n, "PO" + n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT) VALUES (?, ?, 1, '00', 12.5)", n, n);
        // Map.of takes at most ten pairs and these are ten, so orderInfos is added with put. The
        // HashMap also lets groupWay change later.
        Map<String, Object> req = new HashMap<>(Map.of("maxOrderNumber", 100, "maxOrderAmt", "500", "groupWay", "noSplitGroup",
                "invoiceInfo", Map.of("invoiceTitle", "title", "invoiceType", 0), "mailAddrInfo", Map.of("name", "receiver"),
                "isProfessionalOrgExt", "0", "companyId", 8L, "supplierNo", n, "selectAllFlag", "N", "source", "1"));
        // The chosen order is sent by its IDs as strings, with its amount as text.
        req.put("orderInfos", List.of(Map.of("orderId", String.valueOf(n), "inspectionId", String.valueOf(n), "orderAmt", "12.5")));

        assertThat(post("makeNotify", req).get("respCode")).isEqualTo("0000");
        // The new notification is found by supplier number n, unique to the run; its amount equals
        // the single order's 12.5 and its status is '01'.
        Map<String, Object> row = jdbc.queryForMap("SELECT AMT, INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE SUPPLIER_NO = ?", n);
        assertThat((BigDecimal) row.get("AMT")).isEqualByComparingTo("12.5");
        assertThat(row.get("INVOICE_STATUS")).isEqualTo("01");
        // noSplitGroup was accepted above, while byDay is refused with the message that the
        // grouping mode is wrong.
        req.put("groupWay", "byDay");
        assertThat(post("makeNotify", req).get("respDesc")).isEqualTo("分组方式不正确");
    }

    @Test
    void batchVerifyCountsEachNotificationThatFailsItsVerification() {
        long n = System.nanoTime();
        notification("BV" + n, n, "02");
        // companyId n matches the notification's OPER_NO, and signMode 1 is accepted where 2 is
        // refused below.
        Map<String, Object> req = new HashMap<>(Map.of("notificationNos", List.of("BV" + n), "signMode", 1, "companyId", n, "userId", 5));

        // the notification has no invoice, so its verification fails
        assertThat(post("batchInvoiceVerify", req).get("resultInfo")).isEqualTo("批量核对签收完成,总计1条,其中成功0条,失败1条，请确认结果");
        req.put("signMode", 2);
        assertThat(post("batchInvoiceVerify", req).get("respDesc")).isEqualTo("签收标志有误");
    }

    @Test
    void theDetailPartsGiveTheHeaderOrdersAndInvoicesWithTheirLines() {
        long n = System.nanoTime();
        String no = "ND" + n;
        notification(no, n, "02");
        // The notification gets one order of 30 and one invoice of 30, whose single line item
        // shares INVOICE_CODE and INVOICE_NO with it.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_AMT, ORDER_STATUS, PURCHASE_ORDER_CODE)"
                + " VALUES (?, ?, ?, 30, '02', ?)", n, n, no, "PO" + n);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_CODE, INVOICE_NO, INVOICE_DATE, AMT, INVOICE_TYPE, NAME)"
                + " VALUES (?, 'C1', ?, '2024-03-01', 30, 1, 'buyer')", no, "IV" + n);
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_CODE, INVOICE_NO, INVOICE_DATE, ITEM_NAME, AMOUNT) VALUES ('C1', ?, '2024-03-01', 'pen', 30)", "IV" + n);
        Map<String, Object> req = Map.of("pageNo", 1, "pageSize", 10, "notificationNo", no);

        Map<String, Object> part1 = post("qryNotifyDetailPart1", req);
        // Part one gives the header: one order, status '02' and an applied amount of 30. The
        // amount is compared as a BigDecimal so the JSON number type does not matter.
        assertThat(part1).containsEntry("respCode", "0000").containsEntry("orderNum", 1).containsEntry("invoiceStatus", "02");
        assertThat(new BigDecimal(part1.get("applyAmt").toString())).isEqualByComparingTo("30");

        Map<String, Object> part2 = post("qryNotifyDetailPart2", req);
        // Part two gives the invoice's number and its notification, with the invoice lines in
        // rows.
        assertThat(part2).containsEntry("invoiceNo", "IV" + n).containsEntry("notificationNo", no);
        assertThat((List<Map<String, Object>>) part2.get("rows")).extracting(r -> r.get("itemName")).containsExactly("pen");

        // The combined part lists each invoice with its own itemList, here one invoice with one
        // line.
        List<Map<String, Object>> rows = (List<Map<String, Object>>) post("qryNotifyDetailWithItemListPart", req).get("rows");
        assertThat(rows).extracting(r -> r.get("invoiceNo")).containsExactly("IV" + n);
        assertThat((List<?>) rows.get(0).get("itemList")).hasSize(1);

        // A missing notification number and an unknown one are each refused with a message; the
        // second quotes the number.
        assertThat(post("qryNotifyDetailWithItemListPart", Map.of("pageNo", 1, "pageSize", 10)).get("respDesc"))
                .isEqualTo("查询开票通知详情业务服务-开票通知单号[notificationNo]不能为空");
        assertThat(post("qryNotifyDetailPart2", Map.of("pageNo", 1, "pageSize", 10, "notificationNo", "NONE" + n)).get("respDesc"))
                .isEqualTo("开票通知单号：NONE" + n + "没有通知单记录");
    }

    @Test
    void selfUseListShowsTheSelfUseNotificationsOfTheSupplier() {
        long n = System.nanoTime();
        // Two notifications of the same supplier and source that differ only in
        // PURCHASE_SALE_TYPE: '1' for S and '0' for M.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, SOURCE, PURCHASE_SALE_TYPE, INVOICE_STATUS, APPLY_DATE) VALUES (?, ?, '2', '1', '03', NOW())", "S" + n, n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, SOURCE, PURCHASE_SALE_TYPE, INVOICE_STATUS, APPLY_DATE) VALUES (?, ?, '2', '0', '03', NOW())", "M" + n, n);

        Map<String, Object> rsp = post("QryNotificationListSelfUse", Map.of("companyId", 9, "source", "2", "supplierNo", n, "pageNo", 1, "pageSize", 10));

        // Only S is listed, labelled with the self-use text derived from type '1'.
        assertThat((List<Map<String, Object>>) rsp.get("rows")).singleElement().satisfies(r -> {
            assertThat(r.get("notificationNo")).isEqualTo("S" + n);
            assertThat(r.get("purchaseSaleTypeStr")).isEqualTo("自采自用");
        });
        // A request without source is refused before any query, with the message naming that
        // field.
        assertThat(post("QryNotificationListSelfUse", Map.of("companyId", 9)).get("respDesc")).isEqualTo("查询开票通知列表业务服务-来源[source]不能为空");
    }
}
