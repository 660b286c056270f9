/*
 * Calls the invoicing services directly against seeded settlement documents and summary lines,
 * covering entering, reading, listing, recalling and deleting an invoice. settlement() seeds one
 * document and one line, keyed by org code plus document number. supplierInvoice() builds a
 * confirm request for that key, and the services link the line to a merge set whose number
 * mergeNo() reads back. Each test builds its keys from nanoTime, so runs share the database
 * without clashing. The concurrency test swaps the duplicate-commit aspect's cache client for a
 * latching proxy and puts the original back in a finally block.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.busi.BusiBillingModifyConfirmService;
import com.zenronix.pfscext.api.busi.BusiBillingModifyDeleteService;
import com.zenronix.pfscext.api.busi.BusiBillingModifyRevokeService;
import com.zenronix.pfscext.api.busi.BusiCheckDetailAndSummeryService;
import com.zenronix.pfscext.api.busi.BusiGetBillingRecordService;
import com.zenronix.pfscext.api.busi.BusiGetInvoiceTempInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillingRecordReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckDetailAndSummeryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckDetailAndSummeryRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceTempInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBillingModifyConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBillingModifyDeleteReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBillingModifyRevokeReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceInfoReqBO;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.pfscext.aop.FscDuplicateCommitLimitAspect;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 invoicing of settlement documents: a supplier enters an invoice, the purchaser deletes or recalls it. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillingJobTest {

    @Autowired
    private BusiBillingModifyConfirmService confirmService;
    @Autowired
    private BusiBillingModifyDeleteService deleteService;
    @Autowired
    private BusiBillingModifyRevokeService revokeService;
    @Autowired
    private BusiGetInvoiceTempInfoService invoiceTempInfoService;
    @Autowired
    private BusiCheckDetailAndSummeryService checkDetailAndSummeryService;
    @Autowired
    private BusiGetBillingRecordService billingRecordService;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Its cacheService field is swapped for a proxy in the concurrency test and restored
     * afterwards.
     */
    @Autowired
    private FscDuplicateCommitLimitAspect limitAspect;

    /** One raw-coal settlement with one effective summary line; returns its org code + document number. */
    private String settlement(long n) {
        // The key joins org code and document number; for example, n = 5 gives ORG5S5. PUR_DEPT_ID
        // is set to the same org code, which is how the billing-record query by purchasing
        // department finds the document.
        String key = "ORG" + n + "S" + n;
        // The document starts at INVOICE_STATUS '1', the status that the delete tests expect it to
        // return to.
        jdbc.update("INSERT INTO ORIGINAL_DOCUMENTS_INFO (DOCUMENT_NO, ORG_CODE_DOCUMENT_NO, ORG_CODE, PUR_DEPT_ID, SUPPLIER_ID, INVOICE_STATUS,"
                + " EFFECTIVE_STATE, BILL_TYPE, INVOICE_DATE) VALUES (?, ?, ?, ?, 'SUP1', '1', '1', '1', '2024-01-01')", "S" + n, key, "ORG" + n, "ORG" + n);
        // The single effective summary line holds 10 units, matching the 10 units that the
        // supplier request invoices.
        jdbc.update("INSERT INTO BILL_SUMMARY_INFO (ID, STATEMENT_NO, ORG_CODE, ORG_CODE_STATEMENT_NO, INVENTORY_QUANTITY, INVOICE_STATUS, EFFECTIVE_STATE)"
                + " VALUES (?, ?, ?, ?, '10', '1', '1')", "L" + n, "S" + n, "ORG" + n, key);
        return key;
    }

    private BusiBillingModifyConfirmReqBO supplierInvoice(String key, String invoiceCode) {
        InvoiceInfoReqBO inv = new InvoiceInfoReqBO();
        inv.setName("buyer");
        inv.setTaxpayerId("TAX1");
        inv.setAddress("street 1");
        inv.setMobile("123");
        inv.setBankName("bank");
        inv.setBankAccNo("001");
        // A quantity of 10 covers the whole line; the total of 113 with tax is 100 plus 13 percent
        // tax.
        inv.setActualInvoicedQuantity("10");
        inv.setInvoceNum("10");
        inv.setTotalAmtTax("113");
        inv.setTotalAmt("100");
        inv.setTaxRate("13");
        inv.setInvoceType("00");
        inv.setInvoceCode(invoiceCode);
        BusiBillingModifyConfirmReqBO req = new BusiBillingModifyConfirmReqBO();
        req.setType("1");
        req.setOperationType("1");
        // With isProfessionalOrgExt '2' the delete service refuses the request, and with '1' it
        // accepts it; this request enters the invoice from the '2' side.
        req.setIsProfessionalOrgExt("2");
        req.setOrgCodeDocumentNos(Collections.singletonList(key));
        req.setInvoiceInfoReqBO(inv);
        return req;
    }

    /**
     * queryForObject needs exactly one row, so this helper works only while the key has a single
     * invoice link; tests that add other links filter those links out instead.
     */
    private String mergeNo(String key) {
        return jdbc.queryForObject("SELECT MERGE_SET_NO FROM BILL_SUMMARY_INFO_INVOICE WHERE ORG_CODE_STATEMENT_NO = ?", String.class, key);
    }

    /**
     * Takes one invoice from entry to deletion. Entry puts the merge set, the temp invoice and the
     * document at status '2', and revoke is refused at that status. Delete is refused from the '2'
     * side and accepted from the '1' side, and deletion returns the document to '1' while another
     * document at '3' stays as it is.
     */
    @Test
    void supplierEntersAnInvoiceAndThePurchaserDeletesIt() {
        long n = System.nanoTime();
        String key = settlement(n);
        String other = settlement(n + 1);
        // A second settlement at status '3' checks that deleting this merge set leaves unrelated
        // documents alone.
        jdbc.update("UPDATE ORIGINAL_DOCUMENTS_INFO SET INVOICE_STATUS = '3' WHERE ORG_CODE_DOCUMENT_NO = ?", other);
        assertThat(confirmService.billingModifyConfirm(supplierInvoice(key, "INV" + n)).getRespCode()).isEqualTo("0000");
        String merge = mergeNo(key);
        assertThat(merge).startsWith("HBDH");
        assertThat(jdbc.queryForMap("SELECT * FROM BILL_MERGE_INFO WHERE MERGE_SET_NO = ?", merge))
                .containsEntry("INVOICE_STATUS", "2").containsEntry("ORG_CODE", "ORG" + n).containsEntry("BILL_TYPE", "1");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM INVOICE_INFO_TEMP WHERE INOVICE_INFO_ID = ?", String.class, merge)).isEqualTo("2");
        // INVOICED_NUM holds the request's 10 units, stored as text.
        assertThat(jdbc.queryForMap("SELECT INVOICE_STATUS, INVOICED_NUM FROM ORIGINAL_DOCUMENTS_INFO WHERE ORG_CODE_DOCUMENT_NO = ?", key))
                .containsEntry("INVOICE_STATUS", "2").containsEntry("INVOICED_NUM", "10");

        BusiGetInvoiceTempInfoReqBO read = new BusiGetInvoiceTempInfoReqBO();
        read.setMergeDocumentNo(merge);
        read.setPkOrg("ORG" + n);
        // Reading the temp invoice by merge number and org returns the code and the tax-inclusive
        // total that were entered.
        assertThat(invoiceTempInfoService.getInvoiceTempInfo(read).getInvoiceTempRspBO())
                .satisfies(t -> assertThat(t.getInvoceCode()).isEqualTo("INV" + n)).satisfies(t -> assertThat(t.getTotalAmtTax()).isEqualTo("113"));

        BusiGetBillingRecordReqBO records = new BusiGetBillingRecordReqBO();
        records.setType("1");
        records.setIsProfessionalOrgExt("1");
        records.setPurDeptId("ORG" + n);
        // Listing by purchasing department finds the one merge set, with the one source document
        // inside it.
        assertThat(billingRecordService.getBillingRecord(records).getRows()).singleElement().satisfies(r -> {
            assertThat(r.getMergeSetNo()).isEqualTo(merge);
            assertThat(r.getInvoiceStatusDesc()).isEqualTo("已录入");
            assertThat(r.getMergeInfoList()).singleElement().satisfies(d -> assertThat(d.getDocumentNo()).isEqualTo("S" + n));
        });

        BusiBillingModifyRevokeReqBO revoke = new BusiBillingModifyRevokeReqBO();
        revoke.setMergeDocumentNo(merge);
        revoke.setIsProfessionalOrgExt("1");
        // Revoke is refused here because the merge set is only entered, not invoiced; the ERP test
        // shows the accepted case, from status '3'.
        assertThat(revokeService.billingModifyRevoke(revoke).getRespDesc()).isEqualTo("仅已开票状态数据可撤回");

        BusiBillingModifyDeleteReqBO del = new BusiBillingModifyDeleteReqBO();
        del.setMergeDocumentNo(merge);
        del.setOrgCodeDocumentNos(Collections.singletonList(key));
        del.setIsProfessionalOrgExt("2");
        // The same request is sent first from the '2' side, which is refused, and then from the
        // '1' side.
        assertThat(deleteService.billingModifyDelete(del).getRespDesc()).isEqualTo("只有采购方账号有此操作权限");
        del.setIsProfessionalOrgExt("1");
        assertThat(deleteService.billingModifyDelete(del).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM BILL_MERGE_INFO WHERE MERGE_SET_NO = ?", Integer.class, merge)).isZero();
        // After deletion the temp read still succeeds but returns no invoice.
        assertThat(invoiceTempInfoService.getInvoiceTempInfo(read)).extracting("respCode", "invoiceTempRspBO").containsExactly("0000", null);
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM ORIGINAL_DOCUMENTS_INFO WHERE ORG_CODE_DOCUMENT_NO = ?", String.class, key)).isEqualTo("1");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_SUMMARY_INFO WHERE ID = ?", String.class, "L" + n)).isEqualTo("1");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM ORIGINAL_DOCUMENTS_INFO WHERE ORG_CODE_DOCUMENT_NO = ?", String.class, other)).isEqualTo("3");
    }

    /**
     * A rejected request does not count as a commit: the same over-long bank name is refused twice
     * with the same validation message, not with the duplicate reply.
     */
    @Test
    void billingChecksTheInvoiceAndTakesTheSameFailedRequestAgain() {
        BusiBillingModifyConfirmReqBO req = supplierInvoice("NONE" + System.nanoTime(), "X");
        // This bank name is longer than 19 characters, the limit named in the reply.
        req.getInvoiceInfoReqBO().setBankName("a bank name of more than nineteen letters");
        assertThat(confirmService.billingModifyConfirm(req).getRespDesc()).isEqualTo("开户银行长度超过19");
        assertThat(confirmService.billingModifyConfirm(req).getRespDesc()).isEqualTo("开户银行长度超过19");
        req.getInvoiceInfoReqBO().setBankName("bank");
        // Operation type 3 with a merge number is not an operation the supplier side may perform,
        // so it is refused.
        req.setOperationType("3");
        req.setMergeDocumentNo("M1");
        assertThat(confirmService.billingModifyConfirm(req).getRespDesc()).isEqualTo("供应商只能【开票】和 【修改】");
    }

    @Test
    void twoIdenticalInvoiceEntriesAtTheSameTimeLetOnlyOneThrough() throws Exception {
        long n = System.nanoTime();
        String key = settlement(n);
        BusiBillingModifyConfirmReqBO req = supplierInvoice(key, "INV" + n);
        // The real client is kept so that the proxy can delegate to it and so that it can be put
        // back afterwards.
        CacheClient cache = (CacheClient) ReflectionTestUtils.getField(limitAspect, "cacheService");
        CountDownLatch bothLooked = new CountDownLatch(2);
        // each entry's look at its key (a read or a count) waits, at most 2 s, until the other entry has looked too
        ReflectionTestUtils.setField(limitAspect, "cacheService", Proxy.newProxyInstance(CacheClient.class.getClassLoader(),
                new Class<?>[] {CacheClient.class}, (proxy, m, args) -> {
                    // Every call goes to the real client first, so the proxy changes only timing,
                    // never results.
                    Object r = m.invoke(cache, args);
                    if ("get".equals(m.getName()) || "incr".equals(m.getName())) {
                        bothLooked.countDown();
                        // The 2-second wait bounds the test if only one thread reaches its lookup;
                        // once the count reaches zero, later reads pass straight through.
                        bothLooked.await(2, TimeUnit.SECONDS);
                    }
                    return r;
                }));
        // Two threads let both entries run at once, and invokeAll returns only after both have
        // finished.
        ExecutorService pool = Executors.newFixedThreadPool(2);
        List<String> answers = new ArrayList<>();
        try {
            Callable<String> entry = () -> confirmService.billingModifyConfirm(req).getRespDesc();
            for (Future<String> answer : pool.invokeAll(List.of(entry, entry))) {
                answers.add(answer.get());
            }
        } finally {
            // The field is restored before the pool shuts down, so the proxy does not leak into
            // other tests that share this application context.
            ReflectionTestUtils.setField(limitAspect, "cacheService", cache);
            pool.shutdown();
        }
        // Exactly one entry succeeds and the other gets the duplicate-commit reply, whichever
        // thread wins.
        assertThat(answers).containsExactlyInAnyOrder("成功", "请勿重复提交开票数据");
        // Only one invoice link row exists, so the rejected entry wrote nothing.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM BILL_SUMMARY_INFO_INVOICE WHERE ORG_CODE_STATEMENT_NO = ?", Integer.class, key)).isEqualTo(1);
    }

    /**
     * Checks what is left to invoice on a line that other invoices have partly used, including
     * rounding on decimal quantities.
     */
    @Test
    void aNonHostedLineStillHasWhatTheOtherInvoicesLeftAtItsTaxPrice() {
        long n = System.nanoTime();
        String key = settlement(n);
        jdbc.update("UPDATE BILL_SUMMARY_INFO SET TAX_PRICE = '11.3' WHERE ID = ?", "L" + n);
        // Another merge set has already taken 4 of the line's 10 units.
        jdbc.update("INSERT INTO BILL_SUMMARY_INFO_INVOICE (ID, RID, ORG_CODE_STATEMENT_NO, MERGE_SET_NO, INVOICABLE_QUANTITY_INVOICE, EFFECTIVE_STATE)"
                + " VALUES (?, ?, ?, 'M-OTHER', '4', '1')", "I" + n, "L" + n, key);
        BusiCheckDetailAndSummeryReqBO req = new BusiCheckDetailAndSummeryReqBO();
        req.setType("4");
        req.setOperationType("4");
        req.setInvoiceStatus("1");
        req.setOrgCodeDocumentNos(Collections.singletonList(key));
        BusiCheckDetailAndSummeryRspBO rsp = checkDetailAndSummeryService.checkDetailAndSummery(req);
        assertThat(rsp.getDocuments()).hasSize(1);
        assertThat(rsp.getSummaries()).singleElement().satisfies(l -> {
            // 10 - 4 leaves 6 units, and 6 × 11.3 gives 67.80.
            assertThat(l.getInvoicableQuantity()).isEqualTo("6.00");
            assertThat(l.getInvoicableAmt()).isEqualTo("67.80");
        });
        req.setInvoiceStatus("3");
        // A status other than '1' without a merge number is refused.
        assertThat(checkDetailAndSummeryService.checkDetailAndSummery(req).getRespDesc()).isEqualTo("非未开票状态查看详情，合并单据号不能为空");

        // 1 - (0.1 + 0.2 + 0.685) leaves exactly 0.015, which rounds half-up to 0.02
        jdbc.update("UPDATE BILL_SUMMARY_INFO SET INVENTORY_QUANTITY = '1' WHERE ID = ?", "L" + n);
        jdbc.update("UPDATE BILL_SUMMARY_INFO_INVOICE SET INVOICABLE_QUANTITY_INVOICE = '0.1' WHERE ID = ?", "I" + n);
        for (String[] row : new String[][]{{"J" + n, "0.2"}, {"K" + n, "0.685"}}) {
            jdbc.update("INSERT INTO BILL_SUMMARY_INFO_INVOICE (ID, RID, ORG_CODE_STATEMENT_NO, MERGE_SET_NO, INVOICABLE_QUANTITY_INVOICE, EFFECTIVE_STATE)"
                    + " VALUES (?, ?, ?, 'M-OTHER', ?, '1')", row[0], "L" + n, key, row[1]);
        }
        req.setInvoiceStatus("1");
        // The amount is taken from the rounded quantity: 0.02 × 11.3 = 0.226, which gives 0.23,
        // not 0.015 × 11.3 = 0.1695.
        assertThat(checkDetailAndSummeryService.checkDetailAndSummery(req).getSummaries()).singleElement()
                .satisfies(l -> assertThat(l).extracting("invoicableQuantity", "invoicableAmt").containsExactly("0.02", "0.23"));
    }

    /**
     * Invoices 0.1 of a 0.3 line after other merge sets have already used 0.2 of it, then deletes
     * the new merge set while also passing an unrelated key.
     */
    @Test
    void aNonHostedLineIsInvoicedUpToItsDecimalQuantityAndDeletingTheInvoiceLeavesOtherInvoicesAlone() {
        long n = System.nanoTime();
        String key = settlement(n);
        String other = settlement(n + 1);
        jdbc.update("UPDATE BILL_SUMMARY_INFO SET INVENTORY_QUANTITY = '0.3' WHERE ID = ?", "L" + n);
        jdbc.update("UPDATE ORIGINAL_DOCUMENTS_INFO SET INVOICE_STATUS = '3' WHERE ORG_CODE_DOCUMENT_NO = ?", other);
        // Two links of 0.1 each on this line leave 0.1 to invoice; the third link, of 10, belongs
        // to the other settlement, which is at status '3'.
        for (String[] row : new String[][]{{"A" + n, "L" + n, key, "0.1"}, {"B" + n, "L" + n, key, "0.1"}, {"C" + n, "L" + (n + 1), other, "10"}}) {
            jdbc.update("INSERT INTO BILL_SUMMARY_INFO_INVOICE (ID, RID, ORG_CODE_STATEMENT_NO, MERGE_SET_NO, INVOICABLE_QUANTITY_INVOICE, EFFECTIVE_STATE)"
                    + " VALUES (?, ?, ?, 'M-OTHER', ?, '1')", (Object[]) row);
        }
        BusiBillingModifyConfirmReqBO req = supplierInvoice(key, "D" + n);
        req.setType("4");
        com.zenronix.pfscext.api.busi.vo.BillSummaryInfoVO line = new com.zenronix.pfscext.api.busi.vo.BillSummaryInfoVO();
        line.setId("L" + n);
        line.setOrgCodeStatementNo(key);
        line.setInvoicableQuantityInvoice("0.1");
        // The large amount checks that the document's INVOICED_AMT keeps the value as sent,
        // 12345678.9, while the quantity of 0.1 uses the last 0.1 left on the line.
        line.setInvoicableAmtInvoice("12345678.9");
        req.setBillSummaryInfos(Collections.singletonList(line));
        assertThat(confirmService.billingModifyConfirm(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForMap("SELECT INVOICED_AMT, INVOICED_NUM FROM ORIGINAL_DOCUMENTS_INFO WHERE ORG_CODE_DOCUMENT_NO = ?", key))
                .containsEntry("INVOICED_AMT", "12345678.9").containsEntry("INVOICED_NUM", "0.1");
        // The filter skips the seeded M-OTHER links, so queryForObject sees only the new merge
        // set.
        String merge = jdbc.queryForObject("SELECT MERGE_SET_NO FROM BILL_SUMMARY_INFO_INVOICE WHERE ORG_CODE_STATEMENT_NO = ? AND MERGE_SET_NO <> 'M-OTHER'", String.class, key);

        BusiCheckDetailAndSummeryReqBO check = new BusiCheckDetailAndSummeryReqBO();
        check.setType("4");
        check.setOperationType("2");
        check.setInvoiceStatus("2");
        check.setMergeNo(merge);
        check.setOrgCodeDocumentNos(Collections.singletonList(key));
        // The quantity is read as a BigDecimal, so 0.1 matches whatever scale the service returns.
        assertThat(checkDetailAndSummeryService.checkDetailAndSummery(check).getSummaries()).singleElement()
                .satisfies(l -> assertThat(new java.math.BigDecimal(l.getInvoicableQuantity())).isEqualByComparingTo("0.1"));

        BusiBillingModifyDeleteReqBO del = new BusiBillingModifyDeleteReqBO();
        del.setMergeDocumentNo(merge);
        // The other key is passed too; its document keeps status '3' after the delete.
        del.setOrgCodeDocumentNos(java.util.Arrays.asList(key, other));
        del.setIsProfessionalOrgExt("1");
        assertThat(deleteService.billingModifyDelete(del).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM ORIGINAL_DOCUMENTS_INFO WHERE ORG_CODE_DOCUMENT_NO = ?", String.class, key)).isEqualTo("1");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM ORIGINAL_DOCUMENTS_INFO WHERE ORG_CODE_DOCUMENT_NO = ?", String.class, other)).isEqualTo("3");
    }

    @Test
    void purchaserInvoicesThroughTheErpAndRecallsTheInvoice() {
        long n = System.nanoTime();
        String key = settlement(n);
        // The line's untaxed and tax-inclusive totals match the request's 100 and 113.
        jdbc.update("UPDATE BILL_SUMMARY_INFO SET NO_TAX_AMT = '100', PRICE_TAX_TOTAL = '113' WHERE ID = ?", "L" + n);
        BusiBillingModifyConfirmReqBO req = supplierInvoice(key, "PINV" + n);
        // Sent from the '1' side with the extra dates and fields, the entry goes through the ERP
        // and ends at status '3'.
        req.setIsProfessionalOrgExt("1");
        req.setPreparedDate2(new java.util.Date());
        InvoiceInfoReqBO inv = req.getInvoiceInfoReqBO();
        inv.setCreditDate(new java.util.Date());
        inv.setDArriveDate(new java.util.Date());
        inv.setInvoiceIssuanceDate(new java.util.Date());
        inv.setReasonLossNum("0");
        inv.setInputTaxType("1");
        inv.setSettlementType("1");
        inv.setPayType("1");
        inv.setAnnexNum("1");
        inv.setPurchaseName("dept");
        inv.setSourceContractNum("C1");
        assertThat(confirmService.billingModifyConfirm(req).getRespCode()).isEqualTo("0000");
        String merge = mergeNo(key);
        // The external key is the invoice code with a PI- prefix; for example, PINV5 gives
        // PI-PINV5.
        assertThat(jdbc.queryForMap("SELECT INVOICE_STATUS, EXT_INVOICE_PRE_KEY FROM BILL_MERGE_INFO WHERE MERGE_SET_NO = ?", merge))
                .containsEntry("INVOICE_STATUS", "3").containsEntry("EXT_INVOICE_PRE_KEY", "PI-PINV" + n);

        BusiBillingModifyRevokeReqBO revoke = new BusiBillingModifyRevokeReqBO();
        revoke.setMergeDocumentNo(merge);
        revoke.setIsProfessionalOrgExt("1");
        // Revoke succeeds from status '3' and returns both the merge set and the temp invoice to
        // '2'.
        assertThat(revokeService.billingModifyRevoke(revoke).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_MERGE_INFO WHERE MERGE_SET_NO = ?", String.class, merge)).isEqualTo("2");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM INVOICE_INFO_TEMP WHERE INOVICE_INFO_ID = ?", String.class, merge)).isEqualTo("2");
    }
}
