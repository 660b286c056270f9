/*
 * Tests the order-side notification endpoints. They cover hanging up an order and undoing that,
 * the query of orders still waiting for a notification, one order's detail, the notification list
 * and regetting invoices. The order helper writes a purchase order and one item that share the
 * given ID as ORDER_ID and INSPECTION_ID. That order has the given unit, status and amount,
 * purchaser 5, supplier 9, source '2' and an order date one hour in the past. The status helper
 * reads an order back by its inspection ID.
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

/** 012 FscExportNotificationRestController: the orders waiting for an invoice notification, hanging them up, an order's detail, the notification list and regetting invoices. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscExportNotificationOrderJobsTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<?, ?> post(String path, Map<String, ?> body) {
        return rest.postForObject("/fsc/noauth/notification/" + path, body, Map.class);
    }

    /**
     * The item's SEQ also takes id, so the detail test gives its second item SEQ id + 1.
     */
    private void order(long id, long unit, String status, int amount) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, PURCHASE_NO, SUPPLIER_NO, SOURCE, BUSI_MODEL,"
                + " ORDER_STATUS, ORDER_AMT, ORDER_DATE, PURCHASE_ORDER_CODE) VALUES (?, ?, ?, 5, 9, '2', '0', ?, ?, NOW() - INTERVAL 1 HOUR, ?)",
                id, id, unit, status, amount, "PO" + id);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS, AMOUNT, ITEM_NAME) VALUES (?, ?, ?, '00', ?, 'pen')",
                id, id, id, amount);
    }

    private String status(long id) {
        return jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, id);
    }

    @Test
    void hangingUpAndCancellingMoveTheOrderBetweenNotSubmittedAndHung() {
        long id = System.nanoTime();
        order(id, id, "00", 10);
        // Hanging an order in status '00' sets status '98', stores the remark and stamps
        // HANG_DATE.
        Map<?, ?> rsp = post("processHangPurchaseOrder", Map.of("inspectionId", id, "remark", "wait"));
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT ORDER_STATUS, REMARK, HANG_DATE FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", id);
        assertThat(row).containsEntry("ORDER_STATUS", "98").containsEntry("REMARK", "wait");
        assertThat(row.get("HANG_DATE")).isNotNull();
        // A second hang of the now-hung order is refused, because only orders in '00' may be hung.
        assertThat(post("processHangPurchaseOrder", Map.of("inspectionId", id)).get("respDesc")).isEqualTo("未提交的订单才能挂起");

        // Cancelling returns the order to '00'. Cancelling again is refused because the order is
        // no longer hung, and an unknown inspection ID gives the not-found message.
        assertThat(post("processCancelHangPurchaseOrder", Map.of("inspectionId", id)).get("respCode")).isEqualTo("0000");
        assertThat(status(id)).isEqualTo("00");
        assertThat(post("processCancelHangPurchaseOrder", Map.of("inspectionId", id)).get("respDesc")).isEqualTo("不是挂起状态，不能取消挂起");
        assertThat(post("processCancelHangPurchaseOrder", Map.of("inspectionId", id + 1)).get("respDesc")).isEqualTo("订单未找到");
    }

    @Test
    void waitingOrdersOfTheUnitWithTheirItemsAndTotal() {
        // unit serves as the company ID and also as the first order's ID.
        long unit = System.nanoTime();
        order(unit, unit, "00", 10);
        order(unit + 1, unit, "00", 20);
        // The third order belongs to unit + 1, so the query for unit must leave it out.
        order(unit + 2, unit + 1, "00", 40);
        // orderDateEnd lies one minute ahead in epoch milliseconds, so orders dated one hour ago
        // fall inside the range.
        Map<String, Object> req = new HashMap<>(Map.of("companyId", unit, "source", 2, "isProfessionalOrgExt", "0",
                "orderDateEnd", System.currentTimeMillis() + 60_000, "pageNo", 1, "pageSize", 10));
        Map<?, ?> rsp = post("QueryPayPurchaseOrderInfo", req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows).extracting(r -> (Object) r.get("orderId")).containsExactlyInAnyOrder(String.valueOf(unit), String.valueOf(unit + 1));
        assertThat(rows).allSatisfy(r -> assertThat((List<?>) r.get("itemInfos")).hasSize(1));
        // totalAmt sums only the listed orders, 10 + 20 = 30, without the 40 of the other unit.
        assertThat(new BigDecimal(rsp.get("totalAmt").toString())).isEqualByComparingTo("30");

        req.remove("orderDateEnd");
        // Without the end date the query is refused, and the message names orderDateEnd.
        assertThat(post("QueryPayPurchaseOrderInfo", req).get("respDesc")).isEqualTo("开票通知待申请查询业务服务-订单日期（结束）[orderDateEnd]不能为空");
    }

    @Test
    void orderDetailGivesTheOrderAndItsItems() {
        long id = System.nanoTime();
        order(id, id, "00", 10);
        // A second item, ink with amount 5, is added to the same order so the detail must return
        // both items.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS, AMOUNT, ITEM_NAME) VALUES (?, ?, ?, '00', 5, 'ink')", id + 1, id, id);
        Map<?, ?> rsp = post("QueryPurchaseOrderDetailInfo", Map.of("inspectionId", id));
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(((Map<?, ?>) rsp.get("payPurchaseOrderInfo")).get("purchaseOrderCode")).isEqualTo("PO" + id);
        assertThat((List<Map<?, ?>>) rsp.get("payItemList")).extracting(r -> (Object) r.get("itemName")).containsExactlyInAnyOrder("pen", "ink");
        Map<?, ?> none = post("QueryPurchaseOrderDetailInfo", Map.of("inspectionId", id + 5));
        // An unknown inspection ID gives code 18001 and a message containing that ID.
        assertThat(none.get("respCode")).isEqualTo("18001");
        assertThat((String) none.get("respDesc")).contains(String.valueOf(id + 5));
    }

    @Test
    void notificationListAndRegettingInvoicesOnlyOfSubmittedOrInvoicedNotifications() {
        long n = System.nanoTime();
        // A notification in status '03' with operator n, source '1' and amount 4.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, USER_ID, INVOICE_STATUS, SOURCE, AMT, APPLY_DATE)"
                + " VALUES (?, ?, 5, '03', '1', 4, NOW())", "N" + n, n);
        // companyId n matches OPER_NO, so the list returns exactly this notification.
        Map<?, ?> list = post("QryNotificationList", Map.of("companyId", n, "source", "1", "isProfessionalOrgExt", "1", "pageNo", 1, "pageSize", 10));
        assertThat(list.get("respCode")).isEqualTo("0000");
        assertThat((List<Map<?, ?>>) list.get("rows")).extracting(r -> (Object) r.get("notificationNo")).containsExactly("N" + n);

        Map<?, ?> rsp = post("ReGetInvoice", Map.of("notificationNos", List.of("N" + n)));
        // The same status '03' notification that the list returns is refused for regetting
        // invoices, and an empty list of numbers is refused as well.
        assertThat(rsp.get("respDesc")).isEqualTo("开票通知单的状态必须是已提交 、已开票");
        assertThat(post("ReGetInvoice", Map.of("notificationNos", List.of())).get("respDesc")).isEqualTo("请勾选");
    }
}
