/*
 * Drives the activity bill apply, welfare order, reconciliation and invoice check endpoints over
 * HTTP against the server running on its configured port. Each test seeds rows directly through
 * JdbcTemplate, posts a JSON map and then checks both the reply and the rows the call left behind.
 * Every test keys its rows on System.nanoTime(), so ids, activity ids and apply numbers stay apart
 * from rows of other tests and earlier runs, since nothing is deleted afterwards. Most tests seed
 * through the order helper; the reconciliation and invoice tests write their own rows because they
 * need columns the helper leaves empty.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/** 008 activity jobs through their REST paths: the bill apply of an activity's orders and its cancel, the staff welfare order list. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ActivityJobTest {

    /**
     * Service interface prefix; each call appends the service class name and its method, as in
     * "ActivityBillApplyInfoService/addBillApplyInfo".
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.activity.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Returns the whole JSON reply as a map; the tests read success as respCode "0000" and read
     * rejections from respDesc.
     */
    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * Writes one order and its single item. ORDER_ID, INSPECTION_ID and the item SEQ all take id,
     * PURCHASE_NO takes activityId, supplier is 9 and operating unit 7. The item's amount equals
     * the order amount, so lookups by inspection id or purchase number find these rows.
     */
    private void order(long id, long activityId, String source, String amt, String status) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, OPER_UNIT_NO, ACTIVITY_ID, PURCHASE_NO, SOURCE, ORDER_AMT, ORDER_STATUS)"
                + " VALUES (?, ?, 9, 7, ?, ?, ?, ?, ?)", id, id, activityId, activityId, source, new BigDecimal(amt), status);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT, ITEM_STATUS) VALUES (?, ?, ?, 1, 1, ?, '00')", id, id, id, new BigDecimal(amt));
    }

    @Test
    void addBillApplyOfAnActivitySumsItsOpenOrdersAndMarksThem() {
        // Two open ("00") orders of the same activity n: 10.5 + 4.5 = 15, which the apply's AMT
        // must equal.
        long n = System.nanoTime();
        order(n, n, "1", "10.5", "00");
        order(n + 1, n, "1", "4.5", "00");
        Map<String, Object> req = new HashMap<>();
        req.put("activityIds", Collections.singletonList(n));
        req.put("companyId", n);
        req.put("username", "U");
        Map<String, Object> invoice = new HashMap<>();
        invoice.put("invoiceTitle", "T" + n);
        invoice.put("invoiceType", 1);
        req.put("invoiceInfo", invoice);
        // The first call has no mailAddrInfo and is refused; the second call differs only by that
        // entry, which shows mailing info was the one missing input.
        assertThat(post("ActivityBillApplyInfoService/addBillApplyInfo", req).get("respDesc")).isEqualTo("邮寄信息入参不能为空");
        req.put("mailAddrInfo", Collections.singletonMap("name", "M"));
        assertThat(post("ActivityBillApplyInfoService/addBillApplyInfo", req).get("respCode")).isEqualTo("0000");

        // Both orders move from "00" to "01" and share a single APPLY_NO, so one apply covers the
        // whole activity.
        List<Map<String, Object>> orders = jdbc.queryForList("SELECT APPLY_NO, ORDER_STATUS FROM SALE_ORDER_INFO WHERE ACTIVITY_ID = ?", n);
        assertThat(orders).hasSize(2).allMatch(o -> "01".equals(o.get("ORDER_STATUS")));
        String applyNo = (String) orders.get(0).get("APPLY_NO");
        assertThat(orders.get(1).get("APPLY_NO")).isEqualTo(applyNo);
        Map<String, Object> apply = jdbc.queryForMap("SELECT AMT, BILL_STATUS, INVOCE_NAME, SOURCE, SUB_USER_NAME FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo);
        assertThat((BigDecimal) apply.get("AMT")).isEqualByComparingTo("15");
        assertThat(apply).containsEntry("BILL_STATUS", "00").containsEntry("INVOCE_NAME", "T" + n).containsEntry("SOURCE", "1").containsEntry("SUB_USER_NAME", "U");
        // A count of 2 shows that each order's single item was stamped with the same apply number
        // too.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM SALE_ITEM_INFO WHERE APPLY_NO = ?", Integer.class, applyNo)).isEqualTo(2);
    }

    @Test
    void cancelBillApplyReopensItsOrders() {
        long n = System.nanoTime();
        String applyNo = "KPSQ" + n;
        // The apply is seeded as "00" and its order as "01", linked through APPLY_NO, which
        // mirrors the state the add test produces.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, SOURCE, AMT, APPLY_TYPE, BILL_STATUS) VALUES (?, 7, '1', 3, '00', '00')", applyNo);
        order(n, n, "1", "3", "01");
        jdbc.update("UPDATE SALE_ORDER_INFO SET APPLY_NO = ? WHERE ORDER_ID = ?", applyNo, n);
        assertThat(post("ActivityBillApplyInfoService/cancelBillApplyInfoStatus", Collections.singletonMap("applyNo", applyNo)).get("respCode")).isEqualTo("0000");
        // Cancelling sets the apply to "99" and returns the linked order to "00", so the order can
        // be applied again.
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("99");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n)).isEqualTo("00");
    }

    @Test
    void welfareOrderListCountsReconciledOrdersOfTheCompany() {
        long n = System.nanoTime();
        order(n, n, "1", "10", "00");
        order(n + 1, n, "1", "5", "00");
        // PURCHASE_NO equals n for both orders, so this marks both as category "1". The next
        // update gives only the first order a reconciliation status "1" and a project id of n + 2.
        jdbc.update("UPDATE SALE_ORDER_INFO SET ORDER_CATEGORY = '1' WHERE PURCHASE_NO = ?", n);
        jdbc.update("UPDATE SALE_ORDER_INFO SET RECONCILIATION_STATUS = '1', PURCHASE_PROJECT_ID = ? WHERE ORDER_ID = ?", n + 2, n);
        Map<String, Object> req = new HashMap<>();
        req.put("companyId", n);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        Map<String, Object> rsp = post("QueryPaySaleOrderInfoYgflService/query", req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // recordsTotal 2 and totalAmt 10 + 5 = 15. reconOkCount is 1 because only order n has
        // status "1", and reconFailCount is 0 because the other order's status is empty.
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        assertThat(new BigDecimal(rsp.get("totalAmt").toString())).isEqualByComparingTo("15");
        assertThat(rsp.get("reconOkCount")).isEqualTo(1);
        assertThat(rsp.get("reconFailCount")).isEqualTo(0);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        // Rows come in descending order id, n + 1 before n. The project name is "account-" plus
        // the project id, and null for the order that has none.
        assertThat(rows).extracting(r -> r.get("orderId")).containsExactly(String.valueOf(n + 1), String.valueOf(n));
        assertThat(rows).extracting(r -> r.get("purchaseProjectName")).containsExactly(null, "account-" + (n + 2));
        assertThat((List<?>) rows.get(0).get("itemInfos")).hasSize(1);
    }

    @Test
    void welfareOrderStatusUpdateSetsTheStatusAndNeedsTheInspection() {
        long n = System.nanoTime();
        order(n, n, "1", "10", "00");
        Map<String, Object> req = new HashMap<>();
        req.put("orderStatus", "05");
        // The status update is keyed on the inspection id, which the order helper sets equal to
        // the order id.
        assertThat((String) post("QueryPaySaleOrderInfoYgflService/updateSaleOrderInfo", req).get("respDesc")).contains("入参验收单id信息不能为空");
        req.put("inspectionId", n);
        assertThat(post("QueryPaySaleOrderInfoYgflService/updateSaleOrderInfo", req).get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, n)).isEqualTo("05");
    }

    @Test
    void reconciliationOfJdOrdersMarksThoseWhoseAmountTheShopConfirms() {
        long n = System.nanoTime();
        // the shop's stand-in answers an amount of 0.00 for every order
        String sql = "INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, OPER_UNIT_NO, PURCHASE_NO, SOURCE, ORDER_AMT, ORDER_STATUS, ORDER_DATE, EXT_ORDER_ID)"
                + " VALUES (?, ?, 100055, 7, 7, '2', ?, '00', '2020-01-01', ?)";
        // Three source "2" orders of supplier 100055. Two have amount 0 and one has 5, so success
        // is 2 and the third is marked "2" with its mismatch remark.
        jdbc.update(sql, n, n, 0, "E" + n);
        jdbc.update(sql, n + 1, n + 1, 0, "E" + (n + 1));
        jdbc.update(sql, n + 2, n + 2, 5, "E" + (n + 2));
        Map<String, Object> req = new HashMap<>();
        req.put("oderIdList", List.of(n, n + 1, n + 2));
        Map<String, Object> rsp = post("ActivityBillApplyInfoService/reconciliation", req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(rsp.get("success")).isEqualTo(2);
        // Sorting by ORDER_ID lines the tuples up with n, n + 1 and n + 2.
        assertThat(jdbc.queryForList("SELECT ORDER_ID, RECONCILIATION_STATUS, RECONCILIATION_REMARK FROM SALE_ORDER_INFO WHERE ORDER_ID IN (?, ?, ?) ORDER BY ORDER_ID", n, n + 1, n + 2))
                .extracting(r -> r.get("RECONCILIATION_STATUS"), r -> r.get("RECONCILIATION_REMARK"))
                .containsExactly(tuple("1", "对账一致"), tuple("1", "对账一致"), tuple("2", "订单金额不一致"));
    }

    @Test
    void invoiceVerifyChecksTheItemsAgainstTheLinesOfAllTheApplysInvoices() {
        long n = System.nanoTime();
        String apply = "AV" + n;
        // The apply is seeded in status "03". Each pass of the loop adds one item of 113 = 100
        // untaxed + 13 tax at rate 0.13, an invoice of the same sums, and one invoice line
        // pointing at that item.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '03')", apply);
        for (long item = n; item <= n + 1; item++) {
            jdbc.update("INSERT INTO SALE_ITEM_INFO (ORDER_ID, ITEM_NO, INSPECTION_ID, APPLY_NO, AMOUNT, UNTAX_AMT, TAX_AMT, QUANTITY, TAX_RATE) VALUES (?, ?, ?, ?, 113, 100, 13, 1, 0.13)",
                    n, item, n, apply);
            // The item insert gives no SEQ, so it is read back to fill the invoice line's
            // ITEM_SEQ, which ties the line to its item.
            Long seq = jdbc.queryForObject("SELECT SEQ FROM SALE_ITEM_INFO WHERE APPLY_NO = ? AND ITEM_NO = ?", Long.class, apply, item);
            jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, INVOICE_DATE, APPLY_NO, AMT, UNTAX_AMT, TAX_AMT) VALUES (?, 'C1', NOW(), ?, 113, 100, 13)", "IV" + item, apply);
            jdbc.update("INSERT INTO SALE_INVOICE_DETAIL (INVOICE_NO, ITEM_SEQ, ITEM_NO, INSPECTION_ID, ORDER_ID, AMOUNT, UNTAX_AMT, TAX_AMT, QUANTITY, TAX_RATE) VALUES (?, ?, ?, ?, ?, 113, 100, 13, 1, 0.13)",
                    "IV" + item, seq, item, n, n);
        }

        Map<String, Object> rsp = post("ActivityBillApplyInfoService/invoiceVerify", Map.of("applyNo", apply, "companyId", n, "signMode", 0));

        assertThat(rsp).containsEntry("verifyResultDescr", "核对匹配");
        // invoiceAmount 226 = 2 × 113 is summed over both invoices of the apply, with one detail
        // per line.
        assertThat(((Number) rsp.get("invoiceAmount")).intValue()).isEqualTo(226);
        assertThat((List<?>) rsp.get("details")).hasSize(2);
    }
}
