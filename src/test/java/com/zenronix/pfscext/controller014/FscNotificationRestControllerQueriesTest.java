/*
 * Integration tests for the query and maintenance endpoints of /fsc/notification on the running
 * server. The tests cover pending orders, the split preview, order and inspection detail, hanging
 * orders up, the invoices of a notification, re-getting invoices and activity notifications. The
 * helpers seed purchase orders with their item, invoices with one detail line, and notifications,
 * all keyed by System.nanoTime() values. Each test posts through post, then checks the reply or
 * the rows the endpoint changed.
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
import static org.assertj.core.api.Assertions.tuple;

/** 014 FscNotificationRestController (/fsc/notification): the orders waiting for a notification, their split, detail, hand-up, the invoices of a notification. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscNotificationRestControllerQueriesTest {

    /**
     * Client bound to the server on its defined port.
     */
    @Autowired
    private TestRestTemplate rest;
    /**
     * Used to seed rows and read back the changes that endpoints make.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts JSON to /fsc/notification/<path> and returns the raw reply map. respCode "0000" means
     * success and respDesc carries any rejection message.
     */
    private Map<String, Object> post(String path, Object body) {
        return rest.postForObject("/fsc/notification/" + path, body, Map.class);
    }

    /**
     * Seeds a purchase order whose ORDER_ID, INSPECTION_ID, SUPPLIER_NO and OPER_UNIT_NO are all
     * id, with PURCHASE_NO 1 and order date NOW(). The second insert gives it one item with the
     * same status, amount and notification number, so order and item stay consistent.
     */
    private void order(long id, String status, String notificationNo, String amt) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, OPER_UNIT_NO, PURCHASE_NO, ORDER_AMT, ORDER_STATUS,"
                + " NOTIFICATION_NO, PURCHASE_ORDER_CODE, SOURCE, ORDER_DATE, BUSI_MODEL) VALUES (?, ?, ?, ?, 1, ?, ?, ?, ?, '1', NOW(), '0')",
                id, id, id, id, new BigDecimal(amt), status, notificationNo, "PO" + id);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT, NOTIFICATION_NO) VALUES (?, ?, 1, ?, ?, ?)",
                id, id, status, new BigDecimal(amt), notificationNo);
    }

    /**
     * Seeds an invoice under the fixed code 'C1' and date 2024-03-01, plus one detail line named
     * 'pen' for the same amount. The detail is linked by code, number and date.
     */
    private void invoice(String notificationNo, String invoiceNo, String amt) {
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_CODE, INVOICE_NO, INVOICE_DATE, AMT, INVOICE_TYPE, NAME)"
                + " VALUES (?, 'C1', ?, '2024-03-01', ?, 1, 'buyer')", notificationNo, invoiceNo, new BigDecimal(amt));
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_CODE, INVOICE_NO, INVOICE_DATE, ITEM_NAME, AMOUNT) VALUES ('C1', ?, '2024-03-01', 'pen', ?)",
                invoiceNo, new BigDecimal(amt));
    }

    /**
     * Seeds a notification whose OPER_NO and SUPPLIER_NO are both operNo, with SOURCE '1' and
     * apply date NOW().
     */
    private void notification(String no, long operNo, String status, String amt) {
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, SUPPLIER_NO, INVOICE_STATUS, SOURCE, AMT, APPLY_DATE)"
                + " VALUES (?, ?, ?, ?, '1', ?, NOW())", no, operNo, operNo, status, new BigDecimal(amt));
    }

    @Test
    void theOrdersWaitingForANotificationOfTheOperatorAndTheirSum() {
        long n = System.nanoTime();
        // An order of 12.5 in status '00' with no notification yet.
        order(n, "00", null, "12.5");
        // orderDateEnd is now plus 86,400,000 ms (one day), so the order dated NOW() falls in
        // range. The request is a HashMap so the field can be removed below.
        Map<String, Object> req = new HashMap<>(Map.of("pageNo", 1, "pageSize", 10, "companyId", n, "source", "1",
                "isProfessionalOrgExt", "0", "orderDateEnd", System.currentTimeMillis() + 86_400_000L));

        Map<String, Object> rsp = post("QueryPayPurchaseOrderInfo", req);

        // Only this order has OPER_UNIT_NO n, so companyId n yields exactly it. Its inspectionId
        // comes back as a string, and totalAmt sums to 12.5.
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("inspectionId")).containsExactly(String.valueOf(n));
        assertThat(new BigDecimal(rsp.get("totalAmt").toString())).isEqualByComparingTo("12.5");
        req.remove("orderDateEnd");
        // Without orderDateEnd the call is refused with a message naming that field as required.
        assertThat(post("QueryPayPurchaseOrderInfo", req).get("respDesc")).isEqualTo("开票通知待申请查询业务服务-订单日期（结束）[orderDateEnd]不能为空");
    }

    @Test
    void theInspectionDetailUrlNamesTheSaleOrderAndItsPurchaser() {
        long n = System.nanoTime();
        // A sale order whose purchaser number is 77.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, SOURCE) VALUES (?, ?, 77, '1')", n, n);

        // The url is a query string carrying the inspection id as purchaseOrderId and 77 as
        // purchaserId. An unknown inspection gives an empty url, and a missing reqType is refused.
        assertThat(post("QueryInspectionDetailUrl", Map.of("inspectionId", n, "reqType", "purOrder")).get("url"))
                .isEqualTo("?purchaseOrderId=" + n + "&purchaserId=77");
        assertThat(post("QueryInspectionDetailUrl", Map.of("inspectionId", n + 1, "reqType", "purOrder"))).containsEntry("url", "");
        assertThat(post("QueryInspectionDetailUrl", Map.of("inspectionId", n)).get("respDesc")).isEqualTo("入参reqType不能为空");
    }

    @Test
    void theChosenOrdersSplitIntoNotificationsOfAtMostTheMaximumCount() {
        // Two orders of 10 and 5 with maxOrderNumber 1, so each lands in its own group. That gives
        // group amounts 10 and 5 for 2 orders in all.
        long n = System.nanoTime();
        Map<String, Object> req = new HashMap<>();
        req.put("maxOrderNumber", 1);
        req.put("maxOrderAmt", "500");
        req.put("groupWay", "noSplitGroup");
        req.put("selectAllFlag", "N");
        req.put("companyId", 8);
        req.put("orderDateEnd", System.currentTimeMillis());
        req.put("orderInfos", List.of(Map.of("orderId", String.valueOf(n), "inspectionId", String.valueOf(n), "orderAmt", "10", "supplierNo", 3, "purchaseNo", 4),
                Map.of("orderId", String.valueOf(n + 1), "inspectionId", String.valueOf(n + 1), "orderAmt", "5", "supplierNo", 3, "purchaseNo", 4)));

        Map<String, Object> rsp = post("QueryNotificationSplitResult", req);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(rsp.get("orderCount")).isEqualTo(2);
        assertThat((List<Map<String, Object>>) rsp.get("noSplitGroupBoList")).extracting(g -> new BigDecimal(g.get("orderAmt").toString()).intValue())
                .containsExactlyInAnyOrder(10, 5);
        req.put("groupWay", "byDay");
        // "byDay" is rejected as a group way.
        assertThat(post("QueryNotificationSplitResult", req).get("respDesc")).isEqualTo("分组方式不正确");
        req.put("groupWay", "noSplitGroup");
        // 500 passed above but 500.01 is refused, so the maximum of 500 for maxOrderAmt is
        // inclusive.
        req.put("maxOrderAmt", "500.01");
        assertThat(post("QueryNotificationSplitResult", req).get("respDesc")).isEqualTo("开票通知业务服务-一张开票通知单最大允许开票金额为500万元");
    }

    @Test
    void aPurchaseOrdersDetailWithItsItems() {
        long n = System.nanoTime();
        // One order of 9 in status '00' with one item.
        order(n, "00", null, "9");

        Map<String, Object> rsp = post("QueryPurchaseOrderDetailInfo", Map.of("inspectionId", n));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // The reply nests the order under payPurchaseOrderInfo and its items under payItemList. An
        // unknown inspection id is named in the "no purchase order" message.
        assertThat((Map<String, Object>) rsp.get("payPurchaseOrderInfo")).containsEntry("purchaseOrderCode", "PO" + n).containsEntry("orderStatus", "00");
        assertThat((List<?>) rsp.get("payItemList")).hasSize(1);
        assertThat(post("QueryPurchaseOrderDetailInfo", Map.of("inspectionId", n + 1)).get("respDesc")).isEqualTo("根据验收单号：" + (n + 1) + "找不到采购订单");
    }

    @Test
    void handingUpTheLastOrderOfANotificationCancelsIt() {
        long n = System.nanoTime();
        String no = "HU" + n;
        // A notification of 20 holding a single order of 20 in status '01'.
        notification(no, n, "01", "20");
        order(n, "01", no, "20");

        // Hanging up its only order sets the order to '98' and drops the notification amount to 20
        // - 20 = 0 with status '99'. A second hang-up is refused because the order is no longer
        // '01'.
        Map<String, Object> rsp = post("HandUpOrder", Map.of("inspectionIds", List.of(n)));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, n)).isEqualTo("98");
        Map<String, Object> notif = jdbc.queryForMap("SELECT AMT, INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", no);
        assertThat((BigDecimal) notif.get("AMT")).isEqualByComparingTo("0");
        assertThat(notif.get("INVOICE_STATUS")).isEqualTo("99");
        assertThat(post("HandUpOrder", Map.of("inspectionIds", List.of(n))).get("respDesc")).isEqualTo("订单状态必须是已提交");
    }

    @Test
    void handingUpOneOrderLeavesTheNotificationInvoicedWhenItsInvoiceCoversTheRest() {
        long n = System.nanoTime();
        String no = "HI" + n;
        // A notification of 30 made of orders of 20 and 10, with one invoice of 10 already
        // received.
        notification(no, n, "01", "30");
        order(n, "01", no, "20");
        order(n + 1, "01", no, "10");
        invoice(no, "IN" + n, "10");

        // The reply is not checked here; the effects are read from the database.
        post("HandUpOrder", Map.of("inspectionIds", List.of(n)));

        Map<String, Object> notif = jdbc.queryForMap("SELECT AMT, INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", no);
        // After the order of 20 leaves, 30 - 20 = 10 remains, which the invoice of 10 covers. The
        // notification becomes '02', the remaining order becomes '02' and its item takes the
        // invoice number.
        assertThat((BigDecimal) notif.get("AMT")).isEqualByComparingTo("10");
        assertThat(notif.get("INVOICE_STATUS")).isEqualTo("02");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, n + 1)).isEqualTo("02");
        assertThat(jdbc.queryForObject("SELECT INVOICE_NO FROM PAY_ITEM_INFO WHERE INSPECTION_ID = ?", String.class, n + 1)).isEqualTo("IN" + n);
        // the hung order and its item leave the notification and keep their hung / unapplied status
        assertThat(jdbc.queryForMap("SELECT ORDER_STATUS, NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n))
                .containsEntry("ORDER_STATUS", "98").containsEntry("NOTIFICATION_NO", null);
        assertThat(jdbc.queryForMap("SELECT ITEM_STATUS, NOTIFICATION_NO, INVOICE_NO FROM PAY_ITEM_INFO WHERE INSPECTION_ID = ?", n))
                .containsEntry("ITEM_STATUS", "00").containsEntry("NOTIFICATION_NO", null).containsEntry("INVOICE_NO", null);
    }

    @Test
    void theInvoicesOfANotificationWithTheirLines() {
        long n = System.nanoTime();
        String no = "ND" + n;
        // A notification in '02' of 8 with one invoice of 8 whose only line is 'pen'.
        notification(no, n, "02", "8");
        invoice(no, "IV" + n, "8");
        Map<String, Object> req = Map.of("pageNo", 1, "pageSize", 10, "notificationNo", no);

        Map<String, Object> part2 = post("qryNotifyDetailPart2", req);

        // Part 2 returns the invoice header at top level and its detail lines as rows.
        assertThat(part2).containsEntry("invoiceNo", "IV" + n).containsEntry("notificationNo", no);
        assertThat((List<Map<String, Object>>) part2.get("rows")).extracting(r -> r.get("itemName")).containsExactly("pen");

        // This endpoint returns one row per invoice, each with its own lines nested in itemList.
        Map<String, Object> withItems = post("qryNotifyDetailWithItemListPart", req);

        List<Map<String, Object>> rows = (List<Map<String, Object>>) withItems.get("rows");
        assertThat(rows).extracting(r -> r.get("invoiceNo")).containsExactly("IV" + n);
        assertThat((List<?>) rows.get(0).get("itemList")).hasSize(1);
        // An unknown notification number is refused with the "no notification record" message.
        assertThat(post("qryNotifyDetailPart2", Map.of("pageNo", 1, "pageSize", 10, "notificationNo", "NONE" + n)).get("respDesc"))
                .isEqualTo("开票通知单号：NONE" + n + "没有通知单记录");
    }

    @Test
    void theNotificationListOfTheUnitNamesEachNotificationsInvoices() {
        long n = System.nanoTime();
        String no = "NL" + n;
        // Notification NL n of 8 is backed by an order of 8 and invoices of 5 and 3. NM n is a
        // second notification in '03' of 4.
        notification(no, n, "02", "8");
        order(n, "02", no, "8");
        invoice(no, "A" + n, "5");
        invoice(no, "B" + n, "3");
        notification("NM" + n, n, "03", "4");
        // The MySQL IF gives NL n invoice type 1 and every other notification of operator n, here
        // NM n, type 2.
        jdbc.update("UPDATE BILL_NOTIFICATION_INFO SET INVOCE_TYPE = IF(NOTIFICATION_NO = ?, 1, 2) WHERE OPER_NO = ?", no, n);

        Map<String, Object> rsp = post("qryNotifiInvoiceList", Map.of("pageNo", 1, "pageSize", 10, "companyId", n, "source", "1"));

        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        // Each row carries the status code with its description and the invoice type with its
        // description, so '02' and type 1 map to different texts than '03' and type 2.
        assertThat(rows).extracting(r -> r.get("notificationNo"), r -> r.get("invoiceStatus"), r -> r.get("invoiceStatusDescr"), r -> r.get("invoceType"),
                        r -> r.get("invoiceTypeDescr"), r -> r.get("source"))
                .containsExactlyInAnyOrder(tuple(no, "02", "待收票", 1, "增值税普通发票", "1"), tuple("NM" + n, "03", "已收票", 2, "增值税专用发票", "1"));
        assertThat(rows).allSatisfy(r -> assertThat(r.get("applyDate")).isNotNull());
        // Keeps only NL n's row so its invoice list can be checked.
        rows = rows.stream().filter(r -> no.equals(r.get("notificationNo"))).collect(java.util.stream.Collectors.toList());
        // invoiceNos is a comma-joined list of both invoice numbers, and sumInvoiceAmt is 5 + 3 =
        // 8.
        assertThat(rows.get(0).get("invoiceNos").toString().split(",")).containsExactlyInAnyOrder("A" + n, "B" + n);
        assertThat(new BigDecimal(rows.get(0).get("sumInvoiceAmt").toString())).isEqualByComparingTo("8");
        // Without companyId the list is refused with "company ID wrong".
        assertThat(post("qryNotifiInvoiceList", Map.of("pageNo", 1, "pageSize", 10)).get("respDesc")).isEqualTo("公司ID错误");
    }

    @Test
    void regettingTheInvoicesDropsThemAndSetsTheNotificationBackToSubmitted() {
        long n = System.nanoTime();
        String no = "RG" + n;
        // A notification in '02' with its order in '02' and one invoice.
        notification(no, n, "02", "8");
        order(n, "02", no, "8");
        invoice(no, "RG" + n, "8");

        Map<String, Object> rsp = post("ReGetInvoice", Map.of("notificationNos", List.of(no)));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // Re-getting deletes the notification's invoices and returns its order to '01'.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", Integer.class, no)).isZero();
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, n)).isEqualTo("01");
        // A notification in '03' is refused, since only submitted or invoiced notifications may
        // re-get.
        notification("RX" + n, n, "03", "8");
        assertThat(post("ReGetInvoice", Map.of("notificationNos", List.of("RX" + n))).get("respDesc")).isEqualTo("开票通知单的状态必须是已提交 、已开票");
    }

    @Test
    void anActivitysUnreconciledOrdersStopItsNotification() {
        long n = System.nanoTime();
        // An order of activity n for supplier n whose RECONCILIATION_STATUS is '0', dated NOW().
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ACTIVITY_ID, RECONCILIATION_STATUS, ORDER_DATE) VALUES (?, ?, ?, ?, '0', NOW())",
                n, n, n, n);
        // The 2020 to 2099 window covers the order's NOW() date.
        Map<String, Object> req = Map.of("activityId", n, "supplierId", n, "orderDateBeg", "2020-01-01 00:00:00", "orderDateEnd", "2099-01-01 00:00:00");

        Map<String, Object> rsp = post("dealActivityNotification", req);

        // An unreconciled order stops the activity with respCode 18000.
        assertThat(rsp).containsEntry("respCode", "18000").containsEntry("respDesc", "该活动对应的订单未全部对账，请先对象对账操作");
        // Once it is reconciled, the next refusal is that the activity has no orders waiting for
        // an invoice. A request without the begin date is refused first.
        jdbc.update("UPDATE SALE_ORDER_INFO SET RECONCILIATION_STATUS = '1' WHERE ORDER_ID = ?", n);
        assertThat(post("dealActivityNotification", req).get("respDesc")).isEqualTo("该活动下上游没有未提交开票的订单");
        assertThat(post("dealActivityNotification", Map.of("activityId", n)).get("respDesc")).isEqualTo("入参订单开始时间不能为空");
    }
}
