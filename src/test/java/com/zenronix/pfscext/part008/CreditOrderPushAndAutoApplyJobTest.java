/*
 * Covers credit-time orders over HTTP and one service bean: pushing a sale order with its items,
 * listing an order's invoices, and two auto jobs that pick orders once their age passes an invoice
 * day. Rows are seeded with JdbcTemplate and read back from the same tables after each call, and
 * each test keys its data with System.nanoTime(). The two config-driven job tests add an exception
 * entry for their purchaser and delete it in a finally block, so the entry does not stay enabled
 * for later runs of the jobs; order rows are left in place.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.QueryInvoiceListDetailService;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListDetailBo;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListDetailBoReqBo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 credit-time sale orders pushed by the order centre, the invoices of an order, and the trade auto apply by invoice day. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CreditOrderPushAndAutoApplyJobTest {

    /**
     * Ends at "api." so that paths can reach into both the busi and the trade packages.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private QueryInvoiceListDetailService queryInvoiceListDetailService;

    /**
     * Builds one pushed item line whose quantity and amount are in the sale unit "箱"; settleRate
     * 12 turns each sale unit into 12 of the settle unit "瓶", and the tax rate is fixed at 0.13.
     */
    private Map<String, Object> item(long itemNo, String quantity, String amount) {
        Map<String, Object> item = new HashMap<>();
        item.put("itemNo", itemNo);
        item.put("quantity", new BigDecimal(quantity));
        item.put("amount", new BigDecimal(amount));
        item.put("taxRate", new BigDecimal("0.13"));
        item.put("settleRate", new BigDecimal("12"));
        item.put("unitName", "箱");
        item.put("settleUnit", "瓶");
        return item;
    }

    @Test
    void electricMarketCreditOrderReplacesItsEarlierPushInSettleUnits() {
        long n = System.nanoTime();
        Map<String, Object> order = new HashMap<>();
        // Order, inspection and purchase order ids are all n.
        order.put("orderId", n);
        order.put("inspectionId", n);
        order.put("purchaseOrderId", n);
        order.put("source", "2");
        Map<String, Object> req = new HashMap<>();
        req.put("orderInfo", order);
        String path = BASE + "busi.BusiPushSaleOrderInfoCreditService/add";
        req.put("itemList", Arrays.asList(item(1, "1", "100")));
        // First push: one item line.
        assertThat(rest.postForObject(path, req, Map.class).get("respCode")).isEqualTo("0000");
        // Second push for the same order, with two lines of the same itemNo; it is expected to
        // replace the first push.
        req.put("itemList", Arrays.asList(item(1, "4", "300"), item(1, "6", "300")));
        assertThat(rest.postForObject(path, req, Map.class).get("respCode")).isEqualTo("0000");

        List<Map<String, Object>> heads = jdbc.queryForList("SELECT ORDER_STATUS, IS_PAY_FLAG FROM SALE_ORDER_INFO_CREDIT WHERE ORDER_ID = ?", n);
        // Still one head row for order n, so the second push did not add another.
        assertThat(heads).hasSize(1);
        assertThat(heads.get(0)).containsEntry("ORDER_STATUS", "00").containsEntry("IS_PAY_FLAG", "0");
        List<Map<String, Object>> items = jdbc.queryForList("SELECT * FROM SALE_ITEM_INFO_CREDIT WHERE ORDER_ID = ?", n);
        // The two lines of item 1 become one row, and the row from the first push is gone.
        assertThat(items).hasSize(1);
        // Sale quantities 4 + 6 = 10 boxes, times settle rate 12, give 120 settle units.
        assertThat((BigDecimal) items.get(0).get("QUANTITY")).isEqualByComparingTo("120");
        assertThat((BigDecimal) items.get(0).get("QUANTITY_SALE")).isEqualByComparingTo("10");
        // Amounts 300 + 300 = 600 spread over 120 settle units give a unit price of 5.
        assertThat((BigDecimal) items.get(0).get("SALE_UNIT_PRICE")).isEqualByComparingTo("5");
        // Tax inside the 600 at rate 0.13: 600 - 600 / 1.13 = 600 - 530.97 = 69.03.
        assertThat((BigDecimal) items.get(0).get("TAX_AMT")).isEqualByComparingTo("69.03");
        // UNIT_NAME takes the settle unit and UNIT_NAME_SALE the sale unit.
        assertThat(items.get(0)).containsEntry("UNIT_NAME", "瓶").containsEntry("UNIT_NAME_SALE", "箱");
        // The credit push writes only the credit tables; SALE_ORDER_INFO holds no row for order n.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", Integer.class, n)).isZero();

        // A push without purchaseOrderId is refused with a message naming that field.
        order.remove("purchaseOrderId");
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("入参采购订单编号【purchaseOrderId】不能为空");
        order.put("purchaseOrderId", n);
        // A single item with amount 0 leaves no valid item, so the push is refused with the
        // inspection id in the message.
        req.put("itemList", Arrays.asList(item(1, "1", "0")));
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("验收单[验收单号=" + n + "]没有有效的商品明细。");
    }

    @Test
    void invoicesOfAnOrderComeFromItsNotification() {
        long n = System.nanoTime();
        // Order n is linked to notification "N" + n, and one invoice is filed under that
        // notification.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO) VALUES (?, ?, ?)", n, n, "N" + n);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, NOTIFICATION_NO, AMT, TAX_AMT, INVOICE_TYPE) VALUES (?, 'C', ?, 113, 13, 1)", "I" + n, "N" + n);
        // Called on the bean directly rather than over HTTP; the order id goes in as a string.
        QueryInvoiceListDetailBoReqBo req = new QueryInvoiceListDetailBoReqBo();
        req.setOrderid(String.valueOf(n));
        List<QueryInvoiceListDetailBo> rows = queryInvoiceListDetailService.QueryInvoiceListDetail(req).getQueryInvoiceListDetailBos();
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).getInvoiceNo()).isEqualTo("I" + n);
        assertThat(rows.get(0).getNotificationNo()).isEqualTo("N" + n);
        assertThat(rows.get(0).getAmt()).isEqualByComparingTo("113");
        req.setOrderid(String.valueOf(n + 1));
        // Order n + 1 has no order row, so the result is an empty list, not null.
        assertThat(queryInvoiceListDetailService.QueryInvoiceListDetail(req).getQueryInvoiceListDetailBos()).isEmpty();
    }

    @Test
    void tradeAutoApplyTakesThePurchasersOrdersOlderThanItsInvoiceDay() {
        long n = System.nanoTime();
        // an enabled exception entry of the unified-signature model (config 2), first by its create time
        jdbc.update("INSERT INTO AUTO_INVOICE_CONFIG_EXCEPT (CONFIG_ID, PURCHASE_NO, STATUS, INVOICE_DAY, TAKE_UP_INVOICE, CREATE_TIME) VALUES (2, ?, '1', 3, '1', '1990-01-01')", n);
        // Orders of purchaser n with status '00' and amount 100, dated the given number of days
        // before now.
        String order = "INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, OPER_UNIT_NO, SUPPLIER_NO, ORDER_STATUS, ORDER_AMT, SOURCE, ORDER_DATE)"
                + " VALUES (?, ?, ?, ?, ?, '00', 100, '1', DATE_SUB(NOW(), INTERVAL ? DAY))";
        // Order n is 5 days old, past the invoice day of 3.
        jdbc.update(order, n, n, n, n, n, 5);
        // Order n + 1 is 1 day old, still under the invoice day.
        jdbc.update(order, n + 1, n + 1, n, n, n, 1);
        try {
            // The job takes no request body.
            assertThat(rest.postForObject(BASE + "trade.AutoNotificationService/antoApplyMaoyiNew", null, Map.class).get("respCode")).isEqualTo("0000");
            // The older order leaves status '00'; the check does not pin which status it moves to.
            assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n)).isNotEqualTo("00");
            assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n + 1)).isEqualTo("00");
        } finally {
            // Runs even when an assertion fails, so the entry does not stay enabled for later runs
            // of the job.
            jdbc.update("DELETE FROM AUTO_INVOICE_CONFIG_EXCEPT WHERE CONFIG_ID = 2 AND PURCHASE_NO = ?", n);
        }
    }

    @Test
    void matchmakingAutoNotificationTakesThePurchasersCategoryOneOrdersOlderThanItsInvoiceDay() {
        long n = System.nanoTime();
        // an enabled exception entry of the subcontracting model (config 1), first by its create time
        jdbc.update("INSERT INTO AUTO_INVOICE_CONFIG_EXCEPT (CONFIG_ID, PURCHASE_NO, STATUS, INVOICE_DAY, CREATE_TIME) VALUES (1, ?, '1', 3, '1990-01-01')", n);
        // Orders of purchaser n with the category and the age in days as parameters; amount 10 and
        // status '00' are fixed.
        String order = "INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, SUPPLIER_NO, OPER_UNIT_NO, ORDER_STATUS, RECONCILITION_STATUS, ORDER_AMT, SOURCE, BUSI_MODEL,"
                + " PURCHASE_ORDER_CODE, NO_AGREE_ORDER_CATEGORY, INVOCE_NAME, INVOICE_TYPE, NAME, ORDER_DATE) VALUES (?, ?, ?, ?, 8, '00', '1', 10, '1', '1', ?, ?, 'title', '0', 'receiver', DATE_SUB(NOW(), INTERVAL ? DAY))";
        // Order n is category "1" and 5 days old, n + 1 is category "0" and 5 days old, and n + 2
        // is category "1" and 1 day old.
        jdbc.update(order, n, n, n, n, "PO" + n, "1", 5);
        jdbc.update(order, n + 1, n + 1, n, n, "PO" + (n + 1), "0", 5);
        jdbc.update(order, n + 2, n + 2, n, n, "PO" + (n + 2), "1", 1);
        // Each order gets one item row of status '00' and amount 10, equal to its ORDER_AMT.
        for (long id = n; id <= n + 2; id++) {
            jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT) VALUES (?, ?, 1, '00', 10)", id, id);
        }
        try {
            Map<String, Object> req = new HashMap<>();
            // With testFlag false the job selects through the exception entries rather than by an
            // order code.
            req.put("testFlag", false);
            assertThat(rest.postForObject(BASE + "trade.AutoNotificationService/antoNotifiBymatchmakingPatternNew", req, Map.class).get("respCode")).isEqualTo("0000");
            String sql = "SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?";
            // Order n, category "1" and past the invoice day, gets a notification number.
            String notificationNo = jdbc.queryForObject(sql, String.class, n);
            assertThat(notificationNo).isNotNull();
            // The bill notification is raised for the order's supplier n.
            assertThat(jdbc.queryForObject("SELECT SUPPLIER_NO FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", Long.class, notificationNo)).isEqualTo(n);
            // Order n + 1 is old enough but has category "0", so it is skipped.
            assertThat(jdbc.queryForObject(sql, String.class, n + 1)).isNull();
            // Order n + 2 has the right category but is only 1 day old, so it is skipped.
            assertThat(jdbc.queryForObject(sql, String.class, n + 2)).isNull();
        } finally {
            jdbc.update("DELETE FROM AUTO_INVOICE_CONFIG_EXCEPT WHERE CONFIG_ID = 1 AND PURCHASE_NO = ?", n);
        }
    }

    @Test
    void matchmakingAutoNotificationInTestModeTakesTheOrdersOfTheCodeAsked() {
        long n = System.nanoTime();
        String order = "INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, SUPPLIER_NO, OPER_UNIT_NO, ORDER_STATUS, RECONCILITION_STATUS, ORDER_AMT, SOURCE, BUSI_MODEL,"
                + " PURCHASE_ORDER_CODE, NO_AGREE_ORDER_CATEGORY, INVOCE_NAME, INVOICE_TYPE, NAME, ORDER_DATE) VALUES (?, ?, ?, ?, 8, '00', '1', 10, '1', '1', ?, '1', 'title', '0', 'receiver', NOW())";
        // Orders n and n + 1 share purchase order code "PO" + n, and n + 2 has its own; all are
        // dated today and purchaser n has no exception entry.
        jdbc.update(order, n, n, n, n, "PO" + n);
        jdbc.update(order, n + 1, n + 1, n, n, "PO" + n);
        jdbc.update(order, n + 2, n + 2, n, n, "PO" + (n + 2));
        for (long id = n; id <= n + 2; id++) {
            jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT) VALUES (?, ?, 1, '00', 10)", id, id);
        }
        Map<String, Object> req = new HashMap<>();
        // Test mode picks orders by the orderCode given.
        req.put("testFlag", true);
        req.put("orderCode", "PO" + n);
        assertThat(rest.postForObject(BASE + "trade.AutoNotificationService/antoNotifiBymatchmakingPatternNew", req, Map.class).get("respCode")).isEqualTo("0000");
        String sql = "SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?";
        // Both orders of the code asked for are notified even though they are dated today.
        assertThat(jdbc.queryForObject(sql, String.class, n)).isNotNull();
        assertThat(jdbc.queryForObject(sql, String.class, n + 1)).isNotNull();
        // Order n + 2 carries another code, so it gets no notification.
        assertThat(jdbc.queryForObject(sql, String.class, n + 2)).isNull();
    }
}
