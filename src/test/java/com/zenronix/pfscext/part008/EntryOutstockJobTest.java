/*
 * Exercises purchase entries and outstocks through the services' REST paths, posting maps as JSON
 * with TestRestTemplate, plus direct calls to the entry list service. The first two tests seed a
 * notification with its items and invoices and create an entry through the REST path. They then
 * check the entry totals, the receipts, and how stock quantities add up, including for a SKU
 * already in stock. The last test seeds an outstock with two detail lines and checks the list's
 * status text, the merged detail line and the export totals. Two of the tests end by removing
 * required fields and checking each refusal text.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.BusiQryEntryInfoListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoListRspBO;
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

/** 008 purchase entries made from an invoice notification, and outstock lists, details and export over their REST paths. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class EntryOutstockJobTest {

    /**
     * Common prefix; post() appends the service's simple name and the method.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BusiQryEntryInfoListService qryEntryInfoListService;

    /**
     * Responses are read as plain maps, so codes and fields are checked by their JSON keys.
     */
    private Map<String, Object> post(String path, Object req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * Builds a first-page request of size 10 carrying one extra field.
     */
    private Map<String, Object> page(String key, Object value) {
        Map<String, Object> req = new HashMap<>();
        req.put(key, value);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        return req;
    }

    @Test
    void entryOfANotificationTotalsItsInvoicesKeepsEachItemAsReceiptAndAddsUpStockOfOneSkuAndPrice() {
        long n = System.nanoTime();
        String nt = "NT" + n;
        // Two items of SKU n at unit price 10 with seq n and n+1: i=0 gives quantity 2, amount 20,
        // untaxed 17; i=1 gives quantity 3, amount 30, untaxed 26.
        for (int i = 0; i < 2; i++) {
            jdbc.update("INSERT INTO PAY_ITEM_INFO (NOTIFICATION_NO, ORDER_ID, SEQ, ITEM_NO, SKU_ID, PURCHASE_UNIT_PRICE, QUANTITY, AMOUNT, UNTAX_AMT, TAX_RATE)"
                    + " VALUES (?, ?, ?, ?, ?, 10, ?, ?, ?, 0.13)", nt, n, n + i, n + i, n, 2 + i, 20 + 10 * i, 17 + 9 * i);
        }
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, SOURCE, OPER_NO) VALUES (?, ?, '2', ?)", nt, n, n);
        // Invoices of 30 (26 + 4) and 20 (17 + 3) give the entry AMT 50 and TAX 7.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO, AMT, NOT_TAX_AMT, TAX_AMT) VALUES (?, ?, 30, 26, 4), (?, ?, 20, 17, 3)", nt, "I" + n, nt, "J" + n);

        Map<String, Object> req = new HashMap<>();
        req.put("notificationNo", nt);
        req.put("entryType", "1");
        Map<String, Object> rsp = post("BusiCreateEntryInfoService/addEntryInfo", req);
        String entryNo = (String) rsp.get("entryNo");
        assertThat(entryNo).isNotEmpty();
        Map<String, Object> entry = jdbc.queryForMap("SELECT * FROM ENTRY_INFO WHERE ENTRY_NO = ?", entryNo);
        assertThat((BigDecimal) entry.get("AMT")).isEqualByComparingTo("50");
        assertThat((BigDecimal) entry.get("TAX")).isEqualByComparingTo("7");
        assertThat(entry.get("PURCHASE_ID")).isEqualTo(n);
        assertThat(entry.get("STATUS")).isEqualTo("01");
        // Each item keeps its own receipt, two in all.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM RECEIPT_INFO WHERE ENTRY_NO = ?", Integer.class, entryNo)).isEqualTo(2);
        // Both items share SKU and price, so they fold into one stock row under the first item's
        // seq n, with quantity 2 + 3 = 5.
        assertThat(jdbc.queryForObject("SELECT QUANTITY FROM STOCKS_DETAIL WHERE SEQ = ?", BigDecimal.class, n)).isEqualByComparingTo("5");

        BusiQryEntryInfoListReqBO listReq = new BusiQryEntryInfoListReqBO();
        listReq.setNotificationNo(nt);
        listReq.setPageNo(1);
        listReq.setPageSize(10);
        BusiQryEntryInfoListRspBO list = qryEntryInfoListService.qryEntryINfoList(listReq);
        assertThat(list.getRows()).hasSize(1);
        // Status '01' is shown with the not-summarised text.
        assertThat(list.getRows().get(0).getStatusStr()).isEqualTo("未汇总");
        // Two entries are seeded directly under a second notification number, one per status, to
        // check both status texts and their amounts.
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, NOTIFICATION_NO, AMT, STATUS) VALUES (?, ?, 8, '02'), (?, ?, 9, '01')", "E" + n + "a", nt + "x", "E" + n + "b", nt + "x");
        listReq.setNotificationNo(nt + "x");
        assertThat(qryEntryInfoListService.qryEntryINfoList(listReq).getRows()).extracting(r -> r.getEntryNo() + "/" + r.getAmt().intValue() + "/" + r.getStatusStr())
                .containsExactlyInAnyOrder("E" + n + "a/8/已汇总", "E" + n + "b/9/未汇总");

        // The entry's receipts come back with its notification number and a total of 2.
        Map<String, Object> receipts = post("BusiQryReceiptInfoListByEntryNoService/qryReceiptInfoListByEntryNo", page("entryNo", entryNo));
        assertThat(receipts.get("notificationNo")).isEqualTo(nt);
        assertThat(receipts.get("recordsTotal")).isEqualTo(2);

        req.remove("notificationNo");
        // A missing notificationNo and a missing entryNo are each refused with their own
        // required-field text.
        assertThat(post("BusiCreateEntryInfoService/addEntryInfo", req).get("respDesc")).isEqualTo("开票通知编号不能为空");
        assertThat(post("BusiQryReceiptInfoListByEntryNoService/qryReceiptInfoListByEntryNo", page("pageNo", 1)).get("respDesc")).isEqualTo("入库单号不能为空！");
    }

    @Test
    void entryOfASkuAlreadyInStockAddsToItsRemainingQuantityNotItsTotal() {
        long n = System.nanoTime();
        String nt = "NT" + n;
        // An earlier item of SKU n at price 10, under another notification and with seq n.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (NOTIFICATION_NO, ORDER_ID, SEQ, ITEM_NO, SKU_ID, PURCHASE_UNIT_PRICE, QUANTITY) VALUES (?, ?, ?, ?, ?, 10, 5)", "OLD" + n, n, n, n, n);
        // Its stock row: 5 received, 2 remaining.
        jdbc.update("INSERT INTO STOCKS_DETAIL (SEQ, ITEM_NO, QUANTITY, REMAIN_QUALITY) VALUES (?, ?, 5, 2)", n, n);
        // A new item of the same SKU and price, 4 pieces.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (NOTIFICATION_NO, ORDER_ID, SEQ, ITEM_NO, SKU_ID, PURCHASE_UNIT_PRICE, QUANTITY, AMOUNT, UNTAX_AMT, TAX_RATE)"
                + " VALUES (?, ?, ?, ?, ?, 10, 4, 40, 35, 0.13)", nt, n, n + 1, n + 1, n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, SOURCE, OPER_NO) VALUES (?, ?, '2', ?)", nt, n, n);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO, AMT, NOT_TAX_AMT, TAX_AMT) VALUES (?, ?, 40, 35, 5)", nt, "I" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("notificationNo", nt);
        req.put("entryType", "1");
        assertThat(post("BusiCreateEntryInfoService/addEntryInfo", req).get("respCode")).isEqualTo("0000");
        // queryForMap needs exactly one row, so the existing stock row is updated and no second
        // row is added.
        Map<String, Object> stock = jdbc.queryForMap("SELECT QUANTITY, REMAIN_QUALITY FROM STOCKS_DETAIL WHERE SEQ = ?", n);
        // Quantity goes from 5 to 5 + 4 = 9 and remaining from 2 to 2 + 4 = 6.
        assertThat((BigDecimal) stock.get("QUANTITY")).isEqualByComparingTo("9");
        assertThat((BigDecimal) stock.get("REMAIN_QUALITY")).isEqualByComparingTo("6");
    }

    @Test
    void outstocksAreListedWithStatusTextTheirDetailLinesMergedAndExportedWithTotals() {
        long n = System.nanoTime();
        String no = "OS" + n;
        // Outstock with source '2' and status '01'.
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, SOURCE, STATUS, OUTSTOCK_DATE) VALUES (?, '2', '01', NOW())", no);
        for (int i = 0; i < 2; i++) {
            // Two lines of SKU n at price 10: i=0 gives quantity 1, amount 10, untaxed 8, tax 2;
            // i=1 gives quantity 2, amount 20, untaxed 16, tax 4.
            jdbc.update("INSERT INTO OUTSTOCK_DETAIL (SEQ, OUTSTOCK_NO, SKU_ID, SALE_UNIT_PRICE, QUANTITY, AMOUNT, UNTAX_AMT, TAX_AMT, OUTSTOCK_DATE, SKU_NAME, UNIT_NAME)"
                    + " VALUES (?, ?, ?, 10, ?, ?, ?, ?, NOW(), 'gear', 'pc')", n + i, no, n, 1 + i, 10 + 10 * i, 8 + 8 * i, 2 + 2 * i);
        }
        Map<String, Object> req = page("outstockNo", no);
        req.put("source", "2");
        Map<String, Object> list = post("BusiQryOutstockInfoListService/qryOutstockInfoList", req);
        // The first row is kept here and asserted after the next query.
        Map<String, Object> row = ((List<Map<String, Object>>) list.get("rows")).get(0);
        // 'e' has source '1', so the source '2' filter leaves it out; 'f' has status '02'.
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, SOURCE, STATUS, OUTSTOCK_DATE) VALUES (?, '1', '01', NOW())", no + "e");
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, SOURCE, STATUS, OUTSTOCK_DATE) VALUES (?, '2', '02', NOW())", no + "f");
        Map<String, Object> both = page("outstockNoList", List.of(no, no + "e", no + "f"));
        both.put("source", "2");
        // containsExactly also fixes the order, with f before the first outstock.
        assertThat((List<Map<String, Object>>) post("BusiQryOutstockInfoListService/qryOutstockInfoList", both).get("rows"))
                .extracting(r -> r.get("outstockNo") + "/" + r.get("statusStr")).containsExactly(no + "f/已汇总", no + "/未汇总");
        assertThat(row.get("statusStr")).isEqualTo("未汇总");
        // Source '2' is shown as the e-supermarket text in the field named sourcStr.
        assertThat(row.get("sourcStr")).isEqualTo("电子超市");

        // Details are looked up by SKU and sale unit price, not by outstock number.
        Map<String, Object> detailReq = page("skuId", n);
        detailReq.put("saleUnitPrice", 10);
        List<Map<String, Object>> details = (List<Map<String, Object>>) post("BusiQryOutstockInfoDetailService/qryOutstockInfoDetail", detailReq).get("rows");
        // The two lines of the same SKU and price merge into one line with quantity 1 + 2 = 3.
        assertThat(details).hasSize(1);
        assertThat(new BigDecimal(details.get(0).get("quantity").toString())).isEqualByComparingTo("3");
        assertThat(details.get(0).get("skuName") + "/" + details.get(0).get("unitName")).isEqualTo("gear/pc");

        Map<String, Object> export = post("BusiExportOutStockModekService/exportOutStockInfo", Collections.singletonMap("outStockNoList", Collections.singletonList(no)));
        // Export totals for the outstock: quantity 1 + 2 = 3 and amount 10 + 20 = 30.
        assertThat(new BigDecimal(export.get("totalQuantity").toString())).isEqualByComparingTo("3");
        assertThat(new BigDecimal(export.get("totalAmount").toString())).isEqualByComparingTo("30");
        assertThat(new BigDecimal(export.get("totalNoTaxPrice").toString())).isEqualByComparingTo("16");

        req.remove("source");
        // Each removed field gets its own refusal text: source required, sale price required, and
        // no data for an unknown outstock number.
        assertThat(post("BusiQryOutstockInfoListService/qryOutstockInfoList", req).get("respDesc")).isEqualTo("来源不能为空");
        detailReq.remove("saleUnitPrice");
        assertThat(post("BusiQryOutstockInfoDetailService/qryOutstockInfoDetail", detailReq).get("respDesc")).isEqualTo("出库单查看商品价格不能为空！");
        assertThat(post("BusiExportOutStockModekService/exportOutStockInfo", Collections.singletonMap("outStockNoList", Collections.singletonList(no + "x"))).get("respDesc")).isEqualTo("查询无数据！");
    }
}
