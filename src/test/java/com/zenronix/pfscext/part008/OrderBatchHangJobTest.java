/*
 * Drives the batch hang endpoint for sale and purchase orders, plus a purchaser's sale-order list,
 * over HTTP on the fixed port. Rows are seeded straight into the tables with JdbcTemplate, and
 * statuses are read back to see what each call changed. Each test keys its rows on
 * System.nanoTime() and the next few values, so repeated runs against one database do not collide.
 * The helpers post and statuses hold the batch request shape and the two-row status read that the
 * hang tests share.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 batch hang and cancel-hang of sale and purchase orders through their REST paths. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OrderBatchHangJobTest {

    /**
     * The service method name is appended to this path as its last segment.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderBeachHangAbilityService/";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * opeFlag picks the operation: these tests send 1 to hang, 2 to release and 3 to see a
     * refusal. The reply is read as an untyped map so a test can pick out respDesc.
     */
    private Map<String, Object> post(String method, String opeFlag, List<Long> ids) {
        Map<String, Object> req = new HashMap<>();
        req.put("opeFlag", opeFlag);
        req.put("inspectionIdList", ids);
        return rest.postForObject(BASE + method, req, Map.class);
    }

    /**
     * Reads inspections n and n+1 in id order, so containsExactly compares by position. The table
     * name is concatenated into the SQL, so only the fixed table names the tests pass belong here.
     */
    private List<String> statuses(String table, long n) {
        return jdbc.queryForList("SELECT ORDER_STATUS FROM " + table + " WHERE INSPECTION_ID IN (?, ?) ORDER BY INSPECTION_ID", String.class, n, n + 1);
    }

    @Test
    void saleOrdersAreHungAndReleasedTogether() {
        // n and n+1 serve as both order id and inspection id.
        long n = System.nanoTime();
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS) VALUES (?, ?, '00'), (?, ?, '00')", n, n, n + 1, n + 1);
        assertThat(post("dealSaleOrderBeachHang", "1", Arrays.asList(n, n + 1)).get("respDesc")).isEqualTo("批量挂起操作成功");
        assertThat(statuses("SALE_ORDER_INFO", n)).containsExactly("98", "98");
        // Only inspection n is counted, and a hung row is expected to carry a hang date.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ? AND HANG_DATE IS NOT NULL", Integer.class, n)).isEqualTo(1);
        // hung orders cannot be hung again; released they are unapplied again
        assertThat((String) post("dealSaleOrderBeachHang", "1", Arrays.asList(n)).get("respDesc")).isEqualTo("验收单[" + n + "]状态异常，未提交的订单才能挂起");
        assertThat(post("dealSaleOrderBeachHang", "2", Arrays.asList(n, n + 1)).get("respDesc")).isEqualTo("批量取消挂起操作成功");
        assertThat(statuses("SALE_ORDER_INFO", n)).containsExactly("00", "00");
    }

    @Test
    void purchaseOrdersAreHungAndUnknownIdsRefused() {
        long n = System.nanoTime();
        // Order n starts at 00 and n+1 at 97. Only n is hung, yet releasing both ids brings both
        // rows to 00.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS) VALUES (?, ?, '00'), (?, ?, '97')", n, n, n + 1, n + 1);
        assertThat(post("dealPurchaseOrderBeachHang", "1", Arrays.asList(n)).get("respDesc")).isEqualTo("批量挂起操作成功");
        assertThat(post("dealPurchaseOrderBeachHang", "2", Arrays.asList(n, n + 1)).get("respDesc")).isEqualTo("批量取消挂起操作成功");
        assertThat(statuses("PAY_PURCHASE_ORDER_INFO", n)).containsExactly("00", "00");
        // n+5 was never inserted, so the reply names that id as missing.
        assertThat(post("dealPurchaseOrderBeachHang", "2", Arrays.asList(n + 5)).get("respDesc")).isEqualTo("验收单[" + (n + 5) + "]不存在");
        assertThat(post("dealPurchaseOrderBeachHang", "3", Arrays.asList(n)).get("respDesc")).isEqualTo("操作类型错误");
        // The same id listed twice gets the duplicate-or-empty message.
        assertThat(post("dealPurchaseOrderBeachHang", "1", Arrays.asList(n, n)).get("respDesc")).isEqualTo("验收单数据存在验收单ID重复或者为空");
    }

    @Test
    void purchaserSaleOrderListCountsAndSumsTheCompanysOrders() {
        long n = System.nanoTime();
        // Both orders share PURCHASE_NO n, which is the companyId sent below. Their amounts are 10
        // and 5, their statuses 00 and 98, and their reconciliation statuses 1 and 0.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, ORDER_AMT, ORDER_STATUS, SOURCE, RECONCILIATION_STATUS) VALUES (?, ?, ?, 10, '00', '2', '1'), (?, ?, ?, 5, '98', '2', '0')",
                n, n, n, n + 1, n + 1, n);
        // The item belongs to order n, which the list returns second because the hung order n+1
        // comes first.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, ITEM_STATUS) VALUES (?, ?, ?, 1, '00')", n, n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("companyId", n);
        req.put("isProfessionalOrgExt", "1");
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        String base = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.QueryPurchasePaySaleOrderInfoService/";
        Map<String, Object> rsp = rest.postForObject(base + "query", req, Map.class);
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        // totalAmt is 10 + 5 = 15, while reconOkCount counts only order n, whose reconciliation
        // status is 1.
        assertThat(new java.math.BigDecimal(rsp.get("totalAmt").toString())).isEqualByComparingTo("15");
        assertThat(rsp.get("reconOkCount")).isEqualTo(1);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        assertThat(rows).extracting(r -> r.get("orderStatusDescr")).containsExactly("手动挂起", "未挂起");
        assertThat((List<?>) rows.get(1).get("itemInfos")).hasSize(1);

        // the single hang of this service, refused while the order is being sent
        Map<String, Object> hang = new HashMap<>();
        hang.put("inspectionId", n);
        hang.put("orderStatus", "98");
        assertThat(rest.postForObject(base + "updateSaleOrderInfo", hang, Map.class).get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, n)).isEqualTo("98");
        // Status 96 is set directly so the single hang of n+1 meets the state it must refuse.
        jdbc.update("UPDATE SALE_ORDER_INFO SET ORDER_STATUS = '96' WHERE INSPECTION_ID = ?", n + 1);
        hang.put("inspectionId", n + 1);
        assertThat(rest.postForObject(base + "updateSaleOrderInfo", hang, Map.class).get("respDesc")).isEqualTo("挂起失败-状态发起中不能挂起");
    }
}
