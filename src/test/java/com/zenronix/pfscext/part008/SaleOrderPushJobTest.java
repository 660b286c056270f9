/*
 * Tests the sale-order side of invoicing: orders pushed through the add endpoint, hanging an
 * order, checking inspection ids, listing orders and notifications for an apply, and the return
 * check. The push tests post an orderInfo map with an itemList, then read SALE_ORDER_INFO and
 * SALE_ITEM_INFO by inspection or order id. The hang and status-check tests call beans directly,
 * and the rest go over HTTP. Every test keys its rows on System.nanoTime so it can share a
 * database with other runs.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.BusiUpdateSaleOrderInfoStatusForApplyService;
import com.zenronix.pfscext.api.busi.CheckOrderStatusService;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateSaleOrderInfoStatusForApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.CheckOrderStatusReqBO;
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
import static org.assertj.core.api.Assertions.tuple;

/** 008 sale orders pushed by the order centre, hung, checked and listed for an invoice apply. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SaleOrderPushJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BusiUpdateSaleOrderInfoStatusForApplyService updateStatusForApplyService;
    @Autowired
    private CheckOrderStatusService checkOrderStatusService;

    /**
     * Takes Object, so both HashMap and immutable Map.of bodies can be sent.
     */
    private Map<String, Object> post(String path, Object req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * Builds an item with quantity and amount as BigDecimal and a tax rate of 0.13; items sharing
     * an itemNo are the ones a push is expected to merge.
     */
    private Map<String, Object> item(long itemNo, String quantity, String amount) {
        Map<String, Object> item = new HashMap<>();
        item.put("itemNo", itemNo);
        item.put("skuName", "sku" + itemNo);
        item.put("quantity", new BigDecimal(quantity));
        item.put("amount", new BigDecimal(amount));
        // With 0.13, tax on 113 comes to 113 / 1.13 * 0.13 = 13.
        item.put("taxRate", new BigDecimal("0.13"));
        return item;
    }

    /**
     * ORDER_AMT is fixed at 100, and PURCHASE_ORDER_ID and SUPPLIER_NO both take orderId.
     */
    private void saleOrder(long orderId, long inspectionId, String status, String applyNo) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, ORDER_STATUS, APPLY_NO, SUPPLIER_NO, ORDER_AMT) VALUES (?, ?, ?, ?, ?, ?, 100)",
                orderId, inspectionId, orderId, status, applyNo, orderId);
    }

    @Test
    void pushedSaleOrderStartsUnappliedWithItsPayTypeAndRepeatedItemsAddedUpWithTax() {
        long n = System.nanoTime();
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", n);
        order.put("inspectionId", n);
        order.put("purchaseOrderId", n);
        order.put("source", "1");
        order.put("payType", "2");
        order.put("orderAmt", 226);
        Map<String, Object> req = new HashMap<>();
        req.put("orderInfo", order);
        // Item 1 twice at 113 and item 2 at -5: the expected single stored row has quantity 2,
        // with 226 split into 26 tax (2 * 13) and 200 untaxed, so the negative item leaves no row.
        req.put("itemList", Arrays.asList(item(1, "1", "113"), item(1, "1", "113"), item(2, "1", "-5")));
        assertThat(post("BusiPushSaleOrderInfoService/add", req).get("respCode")).isEqualTo("0000");
        Map<String, Object> head = jdbc.queryForMap("SELECT * FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", n);
        assertThat(head.get("ORDER_STATUS")).isEqualTo("00");
        // The pushed payType "2" is expected to be stored as '03', with IS_PAY_FLAG '2'.
        assertThat(head.get("PAY_TYPE")).isEqualTo("03");
        assertThat(head.get("IS_PAY_FLAG")).isEqualTo("2");
        List<Map<String, Object>> items = jdbc.queryForList("SELECT * FROM SALE_ITEM_INFO WHERE INSPECTION_ID = ?", n);
        assertThat(items).hasSize(1);
        assertThat((BigDecimal) items.get(0).get("QUANTITY")).isEqualByComparingTo("2");
        assertThat((BigDecimal) items.get(0).get("TAX_AMT")).isEqualByComparingTo("26");
        assertThat((BigDecimal) items.get(0).get("UNTAX_AMT")).isEqualByComparingTo("200");

        // Repeating the push without payType is rejected, and the item count stays at 1, so the
        // refused push writes no items.
        order.remove("payType");
        Map<String, Object> rsp = post("BusiPushSaleOrderInfoService/add", req);
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat(rsp.get("respDesc")).isEqualTo("支付方式不能为空【payType】");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM SALE_ITEM_INFO WHERE INSPECTION_ID = ?", Integer.class, n)).isEqualTo(1);
    }

    @Test
    void anItemWithoutTaxRateHasItsTaxWorkedOutAtTheDefaultRate() {
        long n = System.nanoTime();
        Map<String, Object> order = new HashMap<>(Map.of("orderId", n, "inspectionId", n, "purchaseOrderId", n, "source", "1", "payType", "2", "orderAmt", 116));
        Map<String, Object> item = item(1, "1", "116");
        // With no taxRate sent, the stored TAX_RATE is read back rather than assumed, and the
        // expected tax is worked out from it.
        item.remove("taxRate");
        assertThat(post("BusiPushSaleOrderInfoService/add", Map.of("orderInfo", order, "itemList", List.of(item))).get("respCode")).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM SALE_ITEM_INFO WHERE INSPECTION_ID = ?", n);
        BigDecimal rate = (BigDecimal) row.get("TAX_RATE");
        // Expected tax is gross / (1 + rate) to 5 places, times rate, rounded to 2. For a rate of
        // 0.13 that is 116 / 1.13 = 102.65487, times 0.13 = 13.3451 rounded to 13.35, leaving
        // 102.65 untaxed.
        BigDecimal tax = new BigDecimal("116").divide(BigDecimal.ONE.add(rate), 5, BigDecimal.ROUND_HALF_UP).multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
        assertThat((BigDecimal) row.get("TAX_AMT")).isEqualByComparingTo(tax);
        assertThat((BigDecimal) row.get("UNTAX_AMT")).isEqualByComparingTo(new BigDecimal("116").subtract(tax));
    }

    @Test
    void anElectricMarketOrderWithARepeatedItemIsStoredWithTheItemCountedOnce() {
        long n = System.nanoTime();
        Map<String, Object> order = new HashMap<>(Map.of("orderId", n, "inspectionId", n, "purchaseOrderId", n, "source", "2", "payType", "2", "orderAmt", 50));
        // Item 7 twice, with quantities 2 and 3 and amounts 20 and 30, is expected as one row with
        // quantity 5 and amount 50.
        assertThat(post("BusiPushSaleOrderInfoService/add", Map.of("orderInfo", order, "itemList", List.of(item(7, "2", "20"), item(7, "3", "30")))).get("respCode"))
                .isEqualTo("0000");
        List<Map<String, Object>> items = jdbc.queryForList("SELECT * FROM SALE_ITEM_INFO WHERE ORDER_ID = ?", n);
        assertThat(items).hasSize(1);
        assertThat((BigDecimal) items.get(0).get("QUANTITY")).isEqualByComparingTo("5");
        assertThat((BigDecimal) items.get(0).get("AMOUNT")).isEqualByComparingTo("50");
    }

    @Test
    void anElectricMarketOrderPushedUnderANewInspectionIsRefusedOnceItsOldItemsAreApplied() {
        long n = System.nanoTime();
        Map<String, Object> order = new HashMap<>(Map.of("orderId", n, "inspectionId", n, "purchaseOrderId", n, "source", "2", "payType", "2", "orderAmt", 113));
        Map<String, Object> req = new HashMap<>(Map.of("orderInfo", order, "itemList", List.of(item(1, "1", "113"))));
        assertThat(post("BusiPushSaleOrderInfoService/add", req).get("respCode")).isEqualTo("0000");
        // Marks the stored item '01' directly so that the second push meets already-applied items.
        jdbc.update("UPDATE SALE_ITEM_INFO SET ITEM_STATUS = '01' WHERE ORDER_ID = ?", n);
        String rows = "SELECT o.INSPECTION_ID, i.ITEM_NO, i.ITEM_STATUS FROM SALE_ORDER_INFO o JOIN SALE_ITEM_INFO i ON i.ORDER_ID = o.ORDER_ID WHERE o.ORDER_ID = ?";
        // Takes a snapshot of the joined rows, compared later to show that the refused push left
        // them unchanged.
        List<Map<String, Object>> applied = jdbc.queryForList(rows, n);
        assertThat(applied).singleElement().satisfies(r -> assertThat(r.get("ITEM_STATUS")).isEqualTo("01"));
        // order is the same map held inside req, so changing inspectionId here changes the next
        // request body.
        order.put("inspectionId", n + 1);
        assertThat(post("BusiPushSaleOrderInfoService/add", req).get("respCode")).isEqualTo("18000");
        // The lists of maps must be equal, so no new inspection row or item change may appear.
        assertThat(jdbc.queryForList(rows, n)).isEqualTo(applied);
    }

    @Test
    void hangingASaleOrderSetsItsStatusAndTheStatusCheckSeesOnlyKnownInspections() {
        long n = System.nanoTime();
        saleOrder(n, n, "00", null);
        BusiUpdateSaleOrderInfoStatusForApplyReqBO req = new BusiUpdateSaleOrderInfoStatusForApplyReqBO();
        req.setOrderId(n);
        req.setInspectionId(n);
        // updateStatusForApply on an order at '00' is expected to set ORDER_STATUS to '98'.
        assertThat(updateStatusForApplyService.updateStatusForApply(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n)).isEqualTo("98");
        // An unknown inspection id fails with the hang-failure message; a null one is stopped by
        // the required-field check instead.
        req.setInspectionId(n + 1);
        assertThat(updateStatusForApplyService.updateStatusForApply(req).getRespDesc()).isEqualTo("挂起失败！");
        req.setInspectionId(null);
        assertThat(updateStatusForApplyService.updateStatusForApply(req).getRespDesc()).isEqualTo("订单编号/验收单编号不能为空");

        CheckOrderStatusReqBO check = new CheckOrderStatusReqBO();
        check.setInspectionIds(Collections.singletonList(n));
        // The flag is "1" for a known inspection id and "0" for an unknown one, and an empty list
        // gets the required-field message.
        assertThat(checkOrderStatusService.query(check).getFlag()).isEqualTo("1");
        check.setInspectionIds(Collections.singletonList(n + 1));
        assertThat(checkOrderStatusService.query(check).getFlag()).isEqualTo("0");
        check.setInspectionIds(Collections.emptyList());
        assertThat(checkOrderStatusService.query(check).getRespDesc()).isEqualTo("验收单ID【InspectionId】不能为空");
    }

    @Test
    void saleOrdersForAnApplyAreListedByTheirFilters() {
        long n = System.nanoTime();
        saleOrder(n, n, "00", null);
        saleOrder(n + 1, n + 1, "00", null);
        // Both orders share SUPPLIER_NO n, so the supplier filter finds exactly these two;
        // SALE_ORDER_CODE becomes 'SO' plus the order id.
        jdbc.update("UPDATE SALE_ORDER_INFO SET SUPPLIER_NO = ?, SALE_ORDER_CODE = CONCAT('SO', ORDER_ID) WHERE ORDER_ID IN (?, ?)", n, n, n + 1);
        Map<String, Object> req = new HashMap<>();
        req.put("supplierNo", n);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        Map<String, Object> rsp = post("BusiQrySaleOrderInfoForApplyService/queryListPage", req);
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        // JSON numbers too big for an int come back as Long, so the nanoTime ids match tuple(n,
        // ...), while the small ORDER_AMT is compared through intValue.
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("orderId"), r -> r.get("inspectionId"), r -> r.get("saleOrderCode"),
                        r -> ((Number) r.get("orderAmt")).intValue(), r -> r.get("supplierNo"), r -> r.get("orderStatus"))
                .containsExactlyInAnyOrder(tuple(n, n, "SO" + n, 100, n, "00"), tuple(n + 1, n + 1, "SO" + (n + 1), 100, n, "00"));
        // orderStatus '01' matches neither order, so the total is 0.
        req.put("orderStatus", "01");
        assertThat(post("BusiQrySaleOrderInfoForApplyService/queryListPage", req).get("recordsTotal")).isEqualTo(0);
        req.remove("orderStatus");
        // Raising order n + 1 to 300 and setting orderAmtMin 200 leaves only that order.
        jdbc.update("UPDATE SALE_ORDER_INFO SET ORDER_AMT = 300 WHERE ORDER_ID = ?", n + 1);
        req.put("orderAmtMin", 200);
        assertThat((List<Map<String, Object>>) post("BusiQrySaleOrderInfoForApplyService/queryListPage", req).get("rows"))
                .extracting(r -> r.get("orderId")).containsExactly(n + 1);
    }

    @Test
    void aReturnIsRefusedOnceTheOrderIsInAnInvoiceApplyUpOrDownStream() {
        long n = System.nanoTime();
        // A purchase order at '00' and a sale order at '98' pass the return check.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS) VALUES (?, ?, '00')", n, n);
        saleOrder(n, n, "98", null);
        Map<String, Object> req = Collections.singletonMap("orderId", n);
        assertThat(post("BusiOrderInvoiceCheckingService/checking", req).get("respCode")).isEqualTo("0000");
        // A sale order at '01' is refused with the downstream message; once the purchase order is
        // also at '02', the upstream message is the one returned.
        jdbc.update("UPDATE SALE_ORDER_INFO SET ORDER_STATUS = '01' WHERE ORDER_ID = ?", n);
        assertThat(post("BusiOrderInvoiceCheckingService/checking", req).get("respDesc")).isEqualTo("该订单下游已经提交开票，不允许退货");
        jdbc.update("UPDATE PAY_PURCHASE_ORDER_INFO SET ORDER_STATUS = '02' WHERE ORDER_ID = ?", n);
        assertThat(post("BusiOrderInvoiceCheckingService/checking", req).get("respDesc")).isEqualTo("该订单上游已经提交开票，不允许退货");
    }

    @Test
    void notificationsOfAnApplyAreListedAndTheApplyNoIsRequired() {
        long n = System.nanoTime();
        // A sale order at '01' under apply "AP" + n, linked by ORDER_ID to a purchase order
        // carrying notification "NT" + n.
        saleOrder(n, n, "01", "AP" + n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO) VALUES (?, ?, ?)", n, n, "NT" + n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS) VALUES (?, ?, '1')", "NT" + n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("applyNo", "AP" + n);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        Map<String, Object> rsp = post("BusiQryNotifyOrderInfoListService/queryNotifyOrderList", req);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("notificationNo")).isEqualTo("NT" + n);
        // notificationStatusStr is only checked for presence, not for a particular value.
        assertThat(rows.get(0).get("notificationStatusStr")).isNotNull();

        // Without applyNo the query is refused with the message saying the apply number is
        // required.
        req.remove("applyNo");
        assertThat(post("BusiQryNotifyOrderInfoListService/queryNotifyOrderList", req).get("respDesc")).isEqualTo("上游开票信息查询服务入参申请单号不能为空");
    }
}
