/*
 * Covers the purchase-order push from the order centre, the check run on selected orders before an
 * invoice notification, and a reconciliation import batch. Push and check tests post maps to the
 * REST prefix and then read PAY_PURCHASE_ORDER_INFO and PAY_ITEM_INFO; the batch test calls the
 * injected service bean and counts RECONCILITION_LIST_TEMP rows by the version it returns. Keys
 * come from System.nanoTime(). Pushes reuse one mutable order map, so a later push sees every
 * change made to it.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.ReconcilitionBatchAddService;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddRspBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 purchase orders pushed by the order centre, the check before their invoice notification, and a reconciliation import batch. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PurchaseOrderPushJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ReconcilitionBatchAddService reconcilitionBatchAddService;

    private Map<String, Object> post(String path, Object req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * An item of quantity 1 at 13% tax, with the amount as an exact BigDecimal.
     */
    private Map<String, Object> item(long itemNo, String amount) {
        Map<String, Object> item = new HashMap<>();
        item.put("itemNo", itemNo);
        item.put("itemName", "item" + itemNo);
        item.put("quantity", 1);
        item.put("amount", new BigDecimal(amount));
        item.put("taxRate", new BigDecimal("0.13"));
        return item;
    }

    @Test
    void pushedPurchaseOrderIsUnappliedAgreedWithItsAmountAvailableAndItsItemsTaxed() {
        long n = System.nanoTime();
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", n);
        order.put("inspectionId", n);
        order.put("purchaseOrderCode", "PO" + n);
        order.put("supplierNo", n);
        order.put("source", "1");
        order.put("busiMode", "1");
        order.put("payType", "0");
        order.put("orderAmt", 339);
        Map<String, Object> req = new HashMap<>();
        req.put("orderInfo", order);
        // Items 1, 1 and 2 at 113 each; the two rows for item 1 merge into one row of 226, so two
        // item rows are stored.
        req.put("itemList", Arrays.asList(item(1, "113"), item(1, "113"), item(2, "113")));
        assertThat(post("BusiPushPayPurchaseOrderInfoService/add", req).get("respCode")).isEqualTo("0000");
        Map<String, Object> head = jdbc.queryForMap("SELECT * FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n);
        assertThat(head.get("ORDER_STATUS")).isEqualTo("00");
        // payType "0" is stored as "01", the whole 339 is available, and the supplier name is
        // built from the supplier number.
        assertThat(head.get("PAY_TYPE")).isEqualTo("01");
        assertThat(head.get("BUSI_MODEL")).isEqualTo("1");
        assertThat((BigDecimal) head.get("EXT_AVAILABLE_AMT")).isEqualByComparingTo("339");
        assertThat(head.get("SUPPLIER_NAME")).isEqualTo("enterprise-" + n);
        List<Map<String, Object>> items = jdbc.queryForList("SELECT * FROM PAY_ITEM_INFO WHERE INSPECTION_ID = ? ORDER BY ITEM_NO", n);
        assertThat(items).hasSize(2);
        assertThat((BigDecimal) items.get(0).get("AMOUNT")).isEqualByComparingTo("226");
        // Tax comes out of the gross amount: 226 − 226 / 1.13 = 226 − 200 = 26.
        assertThat((BigDecimal) items.get(0).get("TAX_AMT")).isEqualByComparingTo("26");
        assertThat(items.get(0).get("PURCHASE_ORDER_CODE")).isEqualTo("PO" + n);

        // Once the items are "01", pushing the same inspection again is refused with the
        // duplicate-push message.
        jdbc.update("UPDATE PAY_ITEM_INFO SET ITEM_STATUS = '01' WHERE INSPECTION_ID = ?", n);
        assertThat(post("BusiPushPayPurchaseOrderInfoService/add", req).get("respDesc"))
                .isEqualTo("交易失败：验收单[验收单号=" + n + "]重复推送，且原推送验收单有商品已提交开票通知。");
        // busiMode is removed from the order map that req still holds, so the next push lacks it.
        order.remove("busiMode");
        assertThat(post("BusiPushPayPurchaseOrderInfoService/add", req).get("respDesc")).isEqualTo("入参中的结算模式【busiMode】不能为空");
    }

    @Test
    void anEMarketItemWithASettleRateBelowOneIsConvertedToItsSettleUnit() {
        long n = System.nanoTime();
        Map<String, Object> order = new HashMap<>(Map.of("orderId", n, "inspectionId", n, "purchaseOrderCode", "PO" + n,
                "supplierNo", n, "operUnitNo", n, "source", "2", "busiMode", "1", "payType", "0"));
        Map<String, Object> item = item(1, "113");
        item.put("quantity", 4);
        // With source "2" and settleRate 0.5, quantity 4 × 0.5 = 2 boxes, and the unit price
        // becomes 113 / 2 = 56.5, so the amount stays 113.
        item.put("settleRate", new BigDecimal("0.5"));
        item.put("settleUnit", "box");
        assertThat(post("BusiPushPayPurchaseOrderInfoService/add", Map.of("orderInfo", order, "itemList", List.of(item))).get("respCode")).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM PAY_ITEM_INFO WHERE INSPECTION_ID = ?", n);
        assertThat((BigDecimal) row.get("QUANTITY")).isEqualByComparingTo("2");
        assertThat((BigDecimal) row.get("PURCHASE_UNIT_PRICE")).isEqualByComparingTo("56.5");
        assertThat(row.get("UNIT_NAME")).isEqualTo("box");
    }

    @Test
    void anEMarketOrderPushedUnderANewInspectionIsRefusedOnceItsOldItemsAreInANotification() {
        long n = System.nanoTime();
        // Copied into a HashMap so inspectionId can be changed later; req holds this same map.
        Map<String, Object> order = new HashMap<>(Map.of("orderId", n, "inspectionId", n, "purchaseOrderCode", "PO" + n,
                "supplierNo", n, "source", "2", "busiMode", "1", "payType", "0"));
        Map<String, Object> req = Map.of("orderInfo", order, "itemList", List.of(item(1, "113")));
        assertThat(post("BusiPushPayPurchaseOrderInfoService/add", req).get("respCode")).isEqualTo("0000");
        jdbc.update("UPDATE PAY_ITEM_INFO SET ITEM_STATUS = '01', NOTIFICATION_NO = ? WHERE ORDER_ID = ?", "N" + n, n);
        // The same order pushed under a new inspection after its items joined notification N+n is
        // refused with "18000".
        order.put("inspectionId", n + 1);
        assertThat(post("BusiPushPayPurchaseOrderInfoService/add", req).get("respCode")).isEqualTo("18000");
        // The single item row keeps its old inspection, status and notification number.
        assertThat(jdbc.queryForList("SELECT INSPECTION_ID, ITEM_STATUS, NOTIFICATION_NO FROM PAY_ITEM_INFO WHERE ORDER_ID = ?", n))
                .singleElement().isEqualTo(Map.of("INSPECTION_ID", n, "ITEM_STATUS", "01", "NOTIFICATION_NO", "N" + n));
    }

    @Test
    void selectedOrdersPassTheNotificationCheckOnlyUnappliedAndOfOnePurchaser() {
        long n = System.nanoTime();
        // Three unapplied orders under project 7; the third has purchaser n+1, the first two
        // purchaser n.
        for (long i = n; i < n + 3; i++) {
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, PURCHASE_NO, PURCHASE_PROJECT_ID, SUPPLIER_NAME) VALUES (?, ?, '00', ?, 7, 'sup')",
                    i, i, i == n + 2 ? n + 1 : n);
        }
        Map<String, Object> req = new HashMap<>();
        req.put("companyId", n);
        req.put("isSelectOrder", "1");
        req.put("verifyFrom", "1");
        req.put("inspectionIdList", Arrays.asList(String.valueOf(n), String.valueOf(n + 1)));
        // Orders n and n+1 share purchaser n and pass with 1000 in respDesc, returning that
        // purchaser and the supplier name.
        Map<String, Object> rsp = post("VerifyPurchaseOrderInfoService/purchaseOrderVerify", req);
        assertThat(rsp.get("respDesc")).isEqualTo("1000");
        assertThat(rsp.get("purchaseNo")).isEqualTo(String.valueOf(n));
        assertThat(rsp.get("supplierNameArr")).isEqualTo("sup");
        req.put("inspectionIdList", Arrays.asList(String.valueOf(n), String.valueOf(n + 2)));
        // Orders of two purchasers give 1002.
        assertThat(post("VerifyPurchaseOrderInfoService/purchaseOrderVerify", req).get("respDesc")).isEqualTo("1002");
        // Once order n+1 is no longer "00", the same pair gives 1001.
        jdbc.update("UPDATE PAY_PURCHASE_ORDER_INFO SET ORDER_STATUS = '01' WHERE INSPECTION_ID = ?", n + 1);
        req.put("inspectionIdList", Arrays.asList(String.valueOf(n), String.valueOf(n + 1)));
        assertThat(post("VerifyPurchaseOrderInfoService/purchaseOrderVerify", req).get("respDesc")).isEqualTo("1001");
        // verifyFrom is required.
        req.remove("verifyFrom");
        assertThat(post("VerifyPurchaseOrderInfoService/purchaseOrderVerify", req).get("respDesc")).isEqualTo("校验来源【verifyFrom】不能为空！");
    }

    @Test
    void reconciliationImportRowsAreStoredUnderOneNewVersion() {
        long n = System.nanoTime();
        List<ReconcilitionDetailImportRedisAddItemReqBO> rows = new ArrayList<>();
        // Two rows with out amount 12.5 each and distinct external order ids.
        for (int i = 0; i < 2; i++) {
            ReconcilitionDetailImportRedisAddItemReqBO row = new ReconcilitionDetailImportRedisAddItemReqBO();
            row.setExtOrderId("EX" + n + i);
            row.setOutAmt(new BigDecimal("12.5"));
            row.setSupplierName("sup");
            rows.add(row);
        }
        ReconcilitionBatchAddReqBO req = new ReconcilitionBatchAddReqBO();
        req.setReconcilitionDetailImportRedisAddItemReqBOs(rows);
        // The returned version number labels every row of this batch, so both rows are counted
        // under it.
        ReconcilitionBatchAddRspBO rsp = reconcilitionBatchAddService.addReconcilitionBatch(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM RECONCILITION_LIST_TEMP WHERE VERSION_NO = ? AND EXT_ORDER_ID LIKE ?", Integer.class,
                rsp.getVersionNo(), "EX" + n + "%")).isEqualTo(2);
        // An empty row list is refused with the batch service's error description.
        req.setReconcilitionDetailImportRedisAddItemReqBOs(Collections.emptyList());
        assertThat(reconcilitionBatchAddService.addReconcilitionBatch(req).getRespDesc()).isEqualTo("对账-批量新增服务异常");
    }
}
