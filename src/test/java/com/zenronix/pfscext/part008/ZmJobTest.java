/*
 * Covers three trading-mode endpoints over HTTP: setting a mail number on invoice applies, the two
 * open-order lists of a purchaser, and the input checks of the change of receipt. Tests insert
 * their own rows with ids from System.nanoTime(), post through post(), and read both the JSON
 * answer and the tables. The list test uses inspections() to post a page request, assert fields
 * common to every row and reduce each row to its first item's inspection id.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 trading-mode (zm) jobs through their REST paths: mail number of invoiced applies, the open order lists, the change of receipt's check. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZmJobTest {

    /**
     * Path prefix shared by every endpoint; callers append "Service/method".
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<String, Object> post(String path, Object req) {
        // The answer is a raw Map built from the JSON body.
        return rest.postForObject(BASE + path, req, Map.class);
    }

    @Test
    void mailNumberIsSetOnlyWhenEveryApplyIsInvoiced() {
        long n = System.nanoTime();
        // Apply A has bill status '03' and apply B has '01'; on its own, A is accepted.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, SOURCE, AMT, APPLY_TYPE, BILL_STATUS) VALUES (?, 7, '2', 1, '00', '03')", "A" + n);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, SOURCE, AMT, APPLY_TYPE, BILL_STATUS) VALUES (?, 7, '2', 1, '00', '01')", "B" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("applyNoList", Arrays.asList("A" + n, "B" + n));
        // With no mailDesc the request is refused on that field first.
        assertThat(post("UpdateMailDescBillApplyInfoService/update", req).get("respDesc")).isEqualTo("入参邮寄单号【mailDesc】不能为空");
        req.put("mailDesc", "SF" + n);
        Map<String, Object> rsp = post("UpdateMailDescBillApplyInfoService/update", req);
        assertThat(rsp.get("respDesc")).isEqualTo("订单中存在非已开票状态的订单");
        // The mixed list is refused as a whole: no apply carries the new mail number afterwards.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM BILL_APPLY_INFO WHERE MAIL_DESC = ?", Integer.class, "SF" + n)).isZero();
        req.put("applyNoList", Collections.singletonList("A" + n));
        assertThat(post("UpdateMailDescBillApplyInfoService/update", req).get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT MAIL_DESC FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, "A" + n)).isEqualTo("SF" + n);
    }

    /**
     * 50L makes the product a long; 365 * 86_400_000 alone is 31,536,000,000, which overflows int.
     * The date lands about fifty years ahead.
     */
    private Timestamp future() {
        // later than any order of earlier runs: both lists show the newest order date first
        return new Timestamp(System.currentTimeMillis() + 50L * 365 * 86_400_000L);
    }

    private void order(long id, String billNo, Timestamp date, long purchaseNo) {
        // The id is both order and inspection id; supplier 9, operating unit 7 and amount 3 are
        // the values inspections() checks on every row.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, OPER_UNIT_NO, SOURCE, BILL_NO, ORDER_DATE, PAY_TYPE, ORDER_STATUS, PURCHASE_NO, ORDER_AMT)"
                + " VALUES (?, ?, 9, 7, '2', ?, ?, '02', '00', ?, 3)", id, id, billNo, date, purchaseNo);
        // One item per order, with the order's id as its inspection id, which is what
        // inspections() reads back.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT, ITEM_STATUS) VALUES (?, ?, ?, 1, 1, 3, '00')", id, id, id);
    }

    /** inspections of the listed orders of the purchaser, read from their items */
    private List<Object> inspections(String path, long purchaseNo) {
        // A single page of ten rows for one purchaser is enough for the three orders a test
        // inserts.
        Map<String, Object> req = new HashMap<>();
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        req.put("purchaseNo", purchaseNo);
        Map<String, Object> rsp = post(path, req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        assertThat(rows).allSatisfy(r -> assertThat(r.get("orderStatusDescr")).isNotNull());
        // Small JSON numbers come back as Integer, so 9 and 7 match int literals; a nanoTime-sized
        // purchaseNo comes back as Long and matches the long argument.
        assertThat(rows).allSatisfy(r -> assertThat(r).containsEntry("supplierNo", 9).containsEntry("operUnitNo", 7)
                .containsEntry("purchaseNo", purchaseNo));
        // The first item's inspectionId stands for its order; it equals the order id set by
        // order().
        return rows.stream().map(r -> ((List<Map<String, Object>>) r.get("itemInfos")).get(0).get("inspectionId")).collect(java.util.stream.Collectors.toList());
    }

    @Test
    void openOrderListsShowThePurchasersOpenOrdersAndTheUnbilledOnesWithoutBill() {
        long n = System.nanoTime();
        Timestamp date = future();
        // Order n has a bill number and order n + 1, dated one second earlier, has none; both
        // belong to purchaser n. Order n + 2 belongs to purchaser n + 2.
        order(n, "ZD" + n, date, n);
        order(n + 1, null, new Timestamp(date.getTime() - 1000), n);
        order(n + 2, null, date, n + 2);
        // The full list shows both of purchaser n's orders; the no-bill list drops the one with
        // bill number "ZD" + n.
        assertThat(inspections("BusiZmQuerySaleOrderInfoService/query", n)).containsExactlyInAnyOrder(n, n + 1);
        assertThat(inspections("BusiZmQuerySaleOrderInfoService/queryNoBill", n)).containsExactly(n + 1);
        assertThat(inspections("BusiZmQuerySaleOrderInfoService/queryNoBill", n + 2)).containsExactly(n + 2);
    }

    @Test
    void changeOfReceiptChecksAmountsAndItemOrderCodes() {
        Map<String, Object> item = new HashMap<>();
        item.put("purchearItemNo", "1");
        item.put("saleOrderItemNo", "2");
        // The item's order code "OTHER" differs from the request's "O1", the mismatch the second
        // check reports.
        item.put("orderCode", "OTHER");
        item.put("purchearNum", 1);
        item.put("purchearAmt", 1);
        item.put("saleNum", 1);
        item.put("saleAmt", 1);
        Map<String, Object> bo = new HashMap<>();
        bo.put("inspectionId", 5);
        bo.put("orderCode", "O1");
        bo.put("changeDate", "2026-01-01");
        bo.put("purchearNowOrderAmt", 1);
        // An original purchase amount of 0 trips the first check, whose message names inspection
        // 5.
        bo.put("purchearOriginalOrderAmt", 0);
        bo.put("saleNowOrderAmt", 1);
        bo.put("saleOriginalOrderAmt", 2);
        bo.put("busiModel", "1");
        bo.put("paymentType", "1");
        bo.put("payOrderAmt", 1);
        bo.put("changOfReceiptItemBOS", Collections.singletonList(item));
        // The endpoint takes a list of changes under changeOfReceiptBOS.
        Map<String, Object> req = Collections.singletonMap("changeOfReceiptBOS", Collections.singletonList(bo));
        assertThat(post("ChangeOfReceiptService/changeOfReceipt", req).get("respDesc")).isEqualTo("验收单[5]原采购订单金额不能小于等于0");
        // A positive original amount gets past the amount check, so the item code mismatch is
        // reported next.
        bo.put("purchearOriginalOrderAmt", 2);
        assertThat(post("ChangeOfReceiptService/changeOfReceipt", req).get("respDesc")).isEqualTo("验收单[5]变更更明细订单编号不一致");
    }
}
