/*
 * Seeds supplier orders straight into the database with JdbcTemplate. It then posts page requests
 * over HTTP to the running server and checks the returned rows, the page-wide amount total and
 * counts, and the error text when the organisation-type field is left out. Each test uses
 * System.nanoTime() as its key, and nothing is deleted afterwards, so each run's rows do not
 * collide with earlier ones. The supplier number in each request equals that key, which keeps the
 * listed rows to this run's orders.
 */
package com.zenronix.pfscext.part008;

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

/** 008 list of sale orders waiting for a bill application (supplier view), over its Feign REST path. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SettlementOrderListJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPurchasePaySaleOrderInfoVersionTwoService/querySettlementListPage";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Inserts one sale order with inspection id equal to order id, operating unit 1 and source
     * '2'. The amount is passed as text and turned into a BigDecimal so the stored value is exact.
     */
    private void order(long id, long supplierNo, String status, String amt, String reconciliation) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_STATUS, ORDER_AMT, RECONCILIATION_STATUS, OPER_UNIT_NO, SOURCE)"
                + " VALUES (?, ?, ?, ?, ?, ?, 1, '2')", id, id, supplierNo, status, new BigDecimal(amt), reconciliation);
    }

    @Test
    void supplierSeesItsOpenOrdersWithItemsTotalsAndReconciliationCounts() {
        long n = System.nanoTime();
        // Three orders of one supplier: statuses 00 and 98 are expected in the list and 01 is not.
        // The asserted total is therefore 10 + 5 = 15, and the reconciliation statuses 1 and 2 of
        // the two listed orders give one count each.
        order(n, n, "00", "10", "1");
        order(n + 1, n, "98", "5", "2");
        order(n + 2, n, "01", "7", "1");
        // Order n gets one item with quantity 2.500, which the response is expected to render as
        // 2.5, with the trailing zeros dropped.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY) VALUES (?, ?, ?, 1, 2.500)", n, n, n);
        // Only order n gets a purchase project, id n + 3. Its row should carry the name account-
        // followed by that id, while order n + 1 shows null.
        jdbc.update("UPDATE SALE_ORDER_INFO SET PURCHASE_PROJECT_ID = ? WHERE ORDER_ID = ?", n + 3, n);
        Map<String, Object> req = new HashMap<>();
        req.put("isProfessionalOrgExt", "2");
        req.put("supId", n);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        Map<String, Object> rsp = rest.postForObject(PATH, req, Map.class);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        // The expected order puts n + 1 before n, and order ids come back as strings although they
        // were stored as numbers.
        assertThat(rows).extracting(r -> r.get("orderId")).containsExactly(String.valueOf(n + 1), String.valueOf(n));
        assertThat(rows).extracting(r -> r.get("purchaseProjectName")).containsExactly(null, "account-" + (n + 3));
        assertThat(rows.get(1).get("orderStatusStr")).isEqualTo("未挂起");
        assertThat(rows.get(1).get("sourceDescr")).isEqualTo("第三方电商");
        List<Map<String, Object>> items = (List<Map<String, Object>>) rows.get(1).get("itemInfos");
        assertThat(items.get(0).get("quantity").toString()).isEqualTo("2.5");
        assertThat(new BigDecimal(rsp.get("totalAmt").toString())).isEqualByComparingTo("15");
        assertThat(rsp.get("reconOkCount")).isEqualTo(1);
        assertThat(rsp.get("reconDiffCount")).isEqualTo(1);

        // The same request without the organisation-type field is answered with code 0001 and a
        // message naming that field, instead of rows.
        req.remove("isProfessionalOrgExt");
        rsp = rest.postForObject(PATH, req, Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0001");
        assertThat(rsp.get("respDesc")).isEqualTo("统签结算待发起查询业务服务-编号[isProfessionalOrgExt]不能为空");
    }

    @Test
    void employeeWelfarePurchaseOrdersOfASupplierAreListedWithTotals() {
        // The purchase-order variant uses source '1' and filters by supplierNo sent as a string
        // rather than supId. Statuses 00 and 97 are listed and 02 is not, so the total is 12 + 8 =
        // 20.
        long n = System.nanoTime();
        String sql = "INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_STATUS, ORDER_AMT, SOURCE) VALUES (?, ?, ?, ?, ?, '1')";
        jdbc.update(sql, n, n, n, "00", new BigDecimal("12"));
        jdbc.update(sql, n + 1, n + 1, n, "97", new BigDecimal("8"));
        jdbc.update(sql, n + 2, n + 2, n, "02", new BigDecimal("100"));
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY) VALUES (?, ?, ?, 1, 3.000)", n, n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("isProfessionalOrgExt", "2");
        req.put("supplierNo", String.valueOf(n));
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        String path = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayPurchaseOrderInfoYgflVersionTwoService/querySettlementListPage";
        Map<String, Object> rsp = rest.postForObject(path, req, Map.class);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        assertThat(rows).extracting(r -> r.get("orderId")).containsExactly(String.valueOf(n + 1), String.valueOf(n));
        assertThat(rows.get(1).get("sourceDescr")).isEqualTo("协议");
        List<Map<String, Object>> items = (List<Map<String, Object>>) rows.get(1).get("itemInfos");
        // Quantity 3.000 is expected back as 3.
        assertThat(items.get(0).get("quantity").toString()).isEqualTo("3");
        assertThat(new BigDecimal(rsp.get("totalAmt").toString())).isEqualByComparingTo("20");

        req.remove("isProfessionalOrgExt");
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("开票申请/开票通知待发起-订单列表查询-公司类型[isProfessionalOrgExt]不能为空");
    }
}
