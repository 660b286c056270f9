/*
 * Covers the read side and the item-level apply of /fsc/billApply: the orders waiting for an apply
 * and one order's detail, applying for part of an item, an apply's orders and invoices, the unit's
 * invoice list and its export, and lookups of a handmade collection, an organisation's merchant
 * and electronic invoice files. Fixtures are written with JdbcTemplate, using one nanoTime value n
 * for every key in a test, so a test's rows join by equal ids and stay apart from other tests'
 * rows. The electronic-invoice tests build URLs from the real port injected with @LocalServerPort,
 * because those files are fetched and served over HTTP.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 FscBillApplyController (fsc/billApply): the sale orders waiting for an apply, applying by items, an apply's orders and invoices, the invoice lists. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscBillApplyControllerQueriesTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @LocalServerPort
    private int port;

    /**
     * Replies are read as untyped maps, so numbers arrive as Integer, Long or Double depending on
     * their JSON form.
     */
    private Map<String, Object> post(String path, Object body) {
        return rest.postForObject("/fsc/billApply/" + path, body, Map.class);
    }

    /** a market sale order of the unit n with one item of 2 pieces for 113 (100 + 13 tax), in the given status and apply */
    private void saleOrder(long n, String status, String applyNo) {
        // Order n of unit n and supplier n, source 2, worth 113; passing status 00 and a null
        // applyNo gives an order the waiting list returns.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, SALE_ORDER_CODE, APPLY_NO, OPER_UNIT_NO, SUPPLIER_NO, SOURCE,"
                + " ORDER_STATUS, ORDER_AMT, ORDER_DATE) VALUES (?, ?, ?, ?, ?, ?, ?, '2', ?, 113, NOW())", n, n, n, "SO" + n, applyNo, n, n, status);
        // Item SEQ n: 4 pieces for 113 (100 untaxed plus 13 tax) with nothing applied yet, and its
        // status follows the order's; one piece is worth 113 / 4 = 28.25.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, APPLY_NO, SALE_ORDER_CODE, ITEM_STATUS, QUANTITY, QUANTITY_APPLIED,"
                + " AMOUNT, AMOUNT_APPLIED, TAX_AMT, UNTAX_AMT, TAX_RATE, SKU_NAME) VALUES (?, ?, ?, 1, ?, ?, ?, 4, 0, 113, 0, 13, 100, 13, 'pen')",
                n, n, n, applyNo, "SO" + n, status);
    }

    /** an apply of the unit n waiting for receipt, with its order, item and one invoice of 113 */
    private String invoicedApply(long n) {
        String applyNo = "BQ" + n;
        // The apply is in 03 and belongs to unit n and user 1.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, BILL_STATUS, SOURCE, INVOICE_TYPE, INVOCE_NAME, AMT, USER_ID, APPLY_DATE)"
                + " VALUES (?, ?, '03', '2', '1', 'buyer', 113, 1, NOW())", applyNo, n);
        saleOrder(n, "02", applyNo);
        // SALE_ITEM_APPLY_INFO links all 4 pieces of item n, for 113, to the apply.
        jdbc.update("INSERT INTO SALE_ITEM_APPLY_INFO (APPLY_NO, INSPECTION_ID, SEQ, ITEM_NO, AMOUNT, QUANTITY, STATUS) VALUES (?, ?, ?, 1, 113, 4, '1')", applyNo, n, n);
        // One invoice SI<n> of 113 (100 + 13) against the apply, with one matching detail line
        // below.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, INVOICE_DATE, AMT, TAX_AMT, UNTAX_AMT, APPLY_NO, INVOICE_STATUS, INVOICE_TYPE)"
                + " VALUES (?, 'SC', NOW(), 113, 13, 100, ?, '1', 1)", "SI" + n, applyNo);
        jdbc.update("INSERT INTO SALE_INVOICE_DETAIL (INVOICE_NO, INSPECTION_ID, ITEM_NO, ITEM_SEQ, ORDER_ID, AMOUNT, TAX_AMT, UNTAX_AMT, QUANTITY, TAX_RATE, ITEM_NAME)"
                + " VALUES (?, ?, 1, ?, ?, 113, 13, 100, 4, 13, 'pen')", "SI" + n, n, n, n);
        return applyNo;
    }

    @Test
    void theSaleOrdersWaitingForAnApplyAndOneOrdersDetail() {
        long n = System.nanoTime();
        saleOrder(n, "00", null);
        // Gives order n the external id EXT<n>, which the detail call is expected to report.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, EXT_ORDER_ID) VALUES (?, ?, ?)", n, n, "EXT" + n);

        Map<String, Object> list = post("queryNeedTicketList", Map.of("isOperUnit", "1", "companyId", n, "pageNo", 1, "pageSize", 10));

        List<Map<String, Object>> rows = (List<Map<String, Object>>) list.get("rows");
        // orderId comes back as a string, so it is compared with String.valueOf(n).
        assertThat(rows).extracting(r -> r.get("orderId")).containsExactly(String.valueOf(n));
        assertThat((List<?>) rows.get(0).get("itemInfos")).hasSize(1);
        assertThat(post("queryNeedTicketList", Map.of("isOperUnit", "0", "pageNo", 1, "pageSize", 10)).get("respDesc")).isEqualTo("采购单位不能为空");

        // the order's project n belongs to the org n
        jdbc.update("UPDATE SALE_ORDER_INFO SET PURCHASE_PROJECT_ID = ? WHERE ORDER_ID = ?", n, n);
        // The detail is looked up by inspection id alone.
        Map<String, Object> detail = post("queryNeedTicketDetail", Map.of("inspectionId", n));

        assertThat((Map<String, Object>) detail.get("saleOrderInfo")).containsEntry("extOrderId", "EXT" + n).containsEntry("saleOrderCode", "SO" + n)
                .containsEntry("purchaseProjectName", "enterprise-" + n);
        assertThat((List<?>) detail.get("saleItemList")).hasSize(1);
        // An unknown inspection id is refused, and the message quotes it.
        assertThat(post("queryNeedTicketDetail", Map.of("inspectionId", n + 1)).get("respDesc")).isEqualTo("根据验收单号：" + (n + 1) + "找不到销售订单");
    }

    @Test
    void applyingForPartOfAnItemMakesAnApplyOfItsShare() {
        long n = System.nanoTime();
        saleOrder(n, "00", null);

        // querySaleOrderInfo lists the items of the given inspection ids, here the one order.
        Map<String, Object> items = post("querySaleOrderInfo", Map.of("inspectionIds", List.of(n), "pageNo", 1, "pageSize", 10));

        assertThat((List<Map<String, Object>>) items.get("rows")).extracting(r -> r.get("saleOrderCode")).containsExactly("SO" + n);

        Map<String, Object> req = new HashMap<>();
        req.put("invoiceInfo", Map.of("invoiceTitle", "buyer", "invoiceType", 1));
        req.put("mailAddrInfo", Map.of("name", "receiver"));
        req.put("userId", 1);
        // Each detail line names an item by seq and gives the quantity to apply, here 1 of its 4
        // pieces.
        req.put("detailInfoList", List.of(Map.of("seq", n, "quantityApply", 1)));

        Map<String, Object> added = post("addBillApplyInfoByItems", req);

        // The new apply number is read from the success msg by stripping its fixed prefix.
        String applyNo = added.get("msg").toString().replace("成功，开票申请单号为：", "");
        // 1 piece of 4 for 113 gives 28.25, which becomes both the apply's AMT and the item's
        // AMOUNT_APPLIED.
        assertThat(jdbc.queryForObject("SELECT AMT FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", BigDecimal.class, applyNo)).isEqualByComparingTo("28.25");
        Map<String, Object> item = jdbc.queryForMap("SELECT QUANTITY_APPLIED, AMOUNT_APPLIED, ITEM_STATUS FROM SALE_ITEM_INFO WHERE SEQ = ?", n);
        assertThat((BigDecimal) item.get("QUANTITY_APPLIED")).isEqualByComparingTo("1");
        assertThat((BigDecimal) item.get("AMOUNT_APPLIED")).isEqualByComparingTo("28.25");
        // With 3 pieces still open, the item stays 00.
        assertThat(item.get("ITEM_STATUS")).isEqualTo("00");
        req.put("detailInfoList", List.of(Map.of("seq", n, "quantityApply", 4)));
        // Asking for 4 more pieces exceeds the 3 that remain, so the request is refused.
        assertThat(post("addBillApplyInfoByItems", req).get("respDesc")).isEqualTo("填写的开票数量不能大于剩余可提开票申请数量");
        // An empty list of inspection ids is refused.
        assertThat(post("querySaleOrderInfo", Map.of("inspectionIds", List.of(), "pageNo", 1, "pageSize", 10)).get("respDesc"))
                .isEqualTo("请选择验收单不为空的订单数据");
    }

    @Test
    void anAppliesOrdersAndInvoicesWithTheirLines() {
        long n = System.nanoTime();
        String applyNo = invoicedApply(n);
        // The same request pages both the order query and the invoice query.
        Map<String, Object> req = Map.of("applyNo", applyNo, "pageNo", 1, "pageSize", 10);

        Map<String, Object> orders = post("queryDetailBillApplyOrder", req);

        List<Map<String, Object>> rows = (List<Map<String, Object>>) orders.get("rows");
        assertThat(rows).extracting(r -> r.get("saleOrderCode")).containsExactly("SO" + n);
        List<Map<String, Object>> itemList = (List<Map<String, Object>>) rows.get(0).get("itemList");
        // amountApply goes through toString into BigDecimal because its JSON form decides whether
        // it parses as Integer or Double.
        assertThat(new BigDecimal(itemList.get(0).get("amountApply").toString())).isEqualByComparingTo("113");

        Map<String, Object> invoices = post("queryDetailBillApplyInvoice", req);

        // isExistsInvoice is "1" since the apply has the invoice SI<n>.
        assertThat(invoices.get("isExistsInvoice")).isEqualTo("1");
        List<Map<String, Object>> invoiceRows = (List<Map<String, Object>>) invoices.get("rows");
        assertThat(invoiceRows).extracting(r -> r.get("invoiceNo")).containsExactly("SI" + n);
        assertThat((List<?>) invoiceRows.get(0).get("invoiceDetails")).hasSize(1);
        // An unknown apply is refused, and the message quotes its number.
        assertThat(post("queryDetailBillApplyInvoice", Map.of("applyNo", "NONE" + n, "pageNo", 1, "pageSize", 10)).get("respDesc"))
                .isEqualTo("找不到开票申请单【开票申请单号=NONE" + n + "】");
    }

    @Test
    void theInvoicesOfTheOperatingUnitAloneAndTheirExport() {
        long n = System.nanoTime();
        invoicedApply(n);
        // Units n and n+1 each get their own apply and invoice, so a unit filter must drop
        // SI<n+1>.
        invoicedApply(n + 1);

        Map<String, Object> rsp = post("qrySaleInvoice", Map.of("isOperUnit", "1", "companyId", n, "pageNo", 1, "pageSize", 10));

        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("invoiceNo")).containsExactly("SI" + n);
        assertThat(post("qrySaleInvoice", Map.of("isOperUnit", "0", "pageNo", 1, "pageSize", 10)).get("respDesc")).isEqualTo("采购单位不能为空");

        // exportInvoice filters on operUnitNo and wraps its result as code and data instead of
        // respCode and rows.
        Map<String, Object> export = post("exportInvoice", Map.of("operUnitNo", n, "pageNo", 1, "pageSize", 10));

        assertThat(export.get("code")).isEqualTo("0");
        List<Map<String, Object>> exported = (List<Map<String, Object>>) ((Map<String, Object>) export.get("data")).get("rows");
        assertThat(exported).extracting(r -> r.get("invoiceNo")).containsExactly("SI" + n);
        // Each exported row carries a status text beside the raw fields.
        assertThat(exported.get(0).get("billStatusStr")).isNotNull();
    }

    @Test
    void aHandmadeCollectionIsFoundByItsNumber() {
        long n = System.nanoTime();
        // A collection with SEQ n for 66.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, TRAN_AMT, STATUS, SOURCE, REC_TYPE) VALUES (?, 66, '1', '2', '1')", n);

        Map<String, Object> rsp = post("queryhandmadeCollectionByIdService", Map.of("seq", n));

        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        assertThat(rows).hasSize(1);
        assertThat(new BigDecimal(rows.get(0).get("tranAmt").toString())).isEqualByComparingTo("66");
        // A missing seq is refused, and the message names it.
        assertThat(post("queryhandmadeCollectionByIdService", Map.of()).get("respDesc")).isEqualTo("单据编号[seq]不能为空");
    }

    @Test
    void theMerchantOfAnOrganisation() {
        long n = System.nanoTime();
        // The merchant id n+7 differs from the org id n, so the check proves the merchant column
        // is the one returned.
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID, BUSI_CODE) VALUES (?, ?, 'B1')", n + 7, n);

        Map<String, Object> rsp = post("getMID", Map.of("orgId", n));

        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("busiCode", "B1");
        // Read through Number because the JSON value may parse as Integer or Long.
        assertThat(((Number) rsp.get("merchantId")).longValue()).isEqualTo(n + 7);
        // An organisation without a merchant answers 18000.
        assertThat(post("getMID", Map.of("orgId", n + 1)).get("respCode")).isEqualTo("18000");
    }

    @Test
    void anElectronicInvoiceIsFetchedFromItsAddressAndStoredUnderTheNotification() {
        long n = System.nanoTime();
        // flag 1 with an address: the controller fetches the given URL, here this server's own
        // invoiceTemplate endpoint, and stores the file as <notificationNo>.pdf.
        Map<String, Object> req = Map.of("flag", 1, "notificationNo", "EI" + n,
                "electronicInvoiceUrl", "http://127.0.0.1:" + port + "/fsc/export/invoiceTemplate");

        Map<String, Object> rsp = post("getElectronicInvoiceService", req);

        assertThat(rsp).containsEntry("respCode", "0000").containsEntry("electronicInvoiceName", "EI" + n + ".pdf");
        assertThat(rsp.get("electronicInvoiceUrl").toString()).endsWith("EI" + n + ".pdf");
    }

    @Test
    void anElectronicInvoiceWithoutAnAddressIsAskedOfTheSuppliersShopAndStored() {
        long n = System.nanoTime();
        // Without an address but with a supplierId, each of two notification numbers must get its
        // own stored file.
        for (String no : List.of("EA" + n, "EB" + n)) {
            Map<String, Object> rsp = post("getElectronicInvoiceService", Map.of("flag", 1, "notificationNo", no, "supplierId", "100055"));

            assertThat(rsp).containsEntry("respCode", "0000").containsEntry("electronicInvoiceName", no + ".pdf");
            // The stored file is served under /files/fsc/ on the local port.
            assertThat(rsp.get("electronicInvoiceUrl")).isEqualTo("http://127.0.0.1:" + port + "/files/fsc/" + no + ".pdf");
            // Downloading that URL must give bytes that begin with the PDF header %PDF.
            assertThat(new String(rest.getForObject(rsp.get("electronicInvoiceUrl").toString(), byte[].class), 0, 4)).isEqualTo("%PDF");
        }
    }
}
