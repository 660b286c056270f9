/*
 * Seeds a bill application with two sale orders of different categories, then creates its outstock
 * over REST and checks the resulting outstock, entry, stock and receipt rows. It then queries the
 * outstock detail, which prices rows from the purchase item. Last, it checks the validation
 * replies for a missing, empty or unknown number.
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

/** 008 outstock of a bill application (one outstock per order kind, self-produced items stocked first) and its detail, over the Feign REST paths. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OutstockCreateAndDetailJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The id serves as order, inspection and item number. quantity is the ordered count and
     * applied the count under this application. UNTAX_AMT is amount minus 1 and TAX_AMT is 1, so
     * together they make up amount.
     */
    private void item(long id, String category, String quantity, String applied, String amount, long purchaseItemNo, String applyNo) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NO_AGREE_ORDER_CATEGORY, APPLY_NO) VALUES (?, ?, ?, ?)", id, id, category, applyNo);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT, UNTAX_AMT, TAX_AMT, PURCHASE_ITEM_NO, APPLY_NO)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, 1, ?, ?)", id, id, id, id, new BigDecimal(quantity), new BigDecimal(amount),
                new BigDecimal(amount).subtract(BigDecimal.ONE), purchaseItemNo, applyNo);
        jdbc.update("INSERT INTO SALE_ITEM_APPLY_INFO (INSPECTION_ID, ITEM_NO, APPLY_NO, QUANTITY, AMOUNT) VALUES (?, ?, ?, ?, ?)",
                id, id, applyNo, new BigDecimal(applied), new BigDecimal(amount));
    }

    @Test
    void applicationIsOutstockedPerOrderKindAndTheDetailShowsPurchasePrices() {
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        // The application's SUPPLIER_NO and PURCHASE_NO are both n.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, SOURCE, APPLY_TYPE, SUPPLIER_NO, PURCHASE_NO, OPER_UNIT_NO) VALUES (?, '1', '01', ?, ?, 3)", applyNo, n, n);
        // Order n has category 0, with 5 ordered, 3 applied, amount 50 and purchase item n+100.
        item(n, "0", "5", "3", "50", n + 100, applyNo);
        // Order n+1 has category 1, with 2 of 2 applied and amount 20.
        item(n + 1, "1", "2", "2", "20", n + 101, applyNo);
        Map<String, Object> req = new HashMap<>();
        req.put("applyNo", applyNo);
        assertThat(rest.postForObject(BASE + "BusiCreateOutstockInfoService/addOutstockInfo", req, Map.class).get("respCode")).isEqualTo("0000");

        // Sorting by amount descending puts the 50 outstock first, giving one outstock per
        // category.
        List<Map<String, Object>> outstocks = jdbc.queryForList("SELECT * FROM OUTSTOCK_INFO WHERE APPLY_NO = ? ORDER BY AMOUNT DESC", applyNo);
        assertThat(outstocks).extracting(o -> ((BigDecimal) o.get("AMOUNT")).intValue()).containsExactly(50, 20);
        String outstockNo = (String) outstocks.get(0).get("OUTSTOCK_NO");
        // The category 0 outstock carries the applied 3 units, not the ordered 5.
        assertThat(jdbc.queryForObject("SELECT QUANTITY FROM OUTSTOCK_DETAIL WHERE OUTSTOCK_NO = ?", BigDecimal.class, outstockNo)).isEqualByComparingTo("3");
        // The entry is found by the application number stored as its NOTIFICATION_NO. Its amount
        // is 20, from the category 1 order. Its receipt shows 2 units and its stock detail 0
        // remaining.
        Map<String, Object> entry = jdbc.queryForMap("SELECT * FROM ENTRY_INFO WHERE NOTIFICATION_NO = ?", applyNo);
        assertThat(entry.get("ENTRY_TYPE")).isEqualTo(2);
        assertThat((BigDecimal) entry.get("AMT")).isEqualByComparingTo("20");
        assertThat(jdbc.queryForObject("SELECT REMAIN_QUALITY FROM STOCKS_DETAIL WHERE ENTRY_NO = ?", BigDecimal.class, entry.get("ENTRY_NO"))).isEqualByComparingTo("0");
        assertThat(jdbc.queryForObject("SELECT QUANTITY FROM RECEIPT_INFO WHERE ENTRY_NO = ?", BigDecimal.class, entry.get("ENTRY_NO"))).isEqualByComparingTo("2");

        // Purchase item n+100 gets the price 40, so the detail of the category 0 outstock reports
        // 40 in total and on its single row.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ITEM_NO, AMOUNT) VALUES (?, ?, 40)", n, n + 100);
        req.clear();
        req.put("outstockNo", outstockNo);
        Map<String, Object> detail = rest.postForObject(BASE + "BusiQryOutstockDetailListByOutstockNoService/qryOutstockDetailListByOutstockNo", req, Map.class);
        assertThat(detail.get("applyNo")).isEqualTo(applyNo);
        assertThat(new BigDecimal(detail.get("totalPurchaseAmount").toString())).isEqualByComparingTo("40");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) detail.get("rows");
        assertThat(rows).hasSize(1);
        assertThat(new BigDecimal(rows.get(0).get("purchaseAmount").toString())).isEqualByComparingTo("40");

        req.clear();
        // With no outstockNo, the detail query answers its empty-number message.
        Map<String, Object> rsp = rest.postForObject(BASE + "BusiQryOutstockDetailListByOutstockNoService/qryOutstockDetailListByOutstockNo", req, Map.class);
        assertThat(rsp.get("respDesc")).isEqualTo("出库单号不能为空！");
        rsp = rest.postForObject(BASE + "BusiCreateOutstockInfoService/addOutstockInfo", req, Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0001");
        assertThat(rsp.get("respDesc")).isEqualTo("开票申请单号不能为空");
        // An empty string gets the same message as a missing applyNo.
        req.put("applyNo", "");
        assertThat(rest.postForObject(BASE + "BusiCreateOutstockInfoService/addOutstockInfo", req, Map.class).get("respDesc")).isEqualTo("开票申请单号不能为空");
        req.put("applyNo", "KPX" + n);
        assertThat(rest.postForObject(BASE + "BusiCreateOutstockInfoService/addOutstockInfo", req, Map.class).get("respDesc")).isEqualTo("开票申请单[KPX" + n + "]不存在");
    }
}
