/*
 * Tests three query services over ORIGINAL_DOCUMENTS_INFO and BILL_SUMMARY_INFO: the price
 * settlement summary list, the document preview (a stored file URL and an HTML page rendered by
 * org template) and the spare parts invoice audit card. Each test inserts documents, summary lines
 * or STATEMENT_TEMPLATE rows, calls the service and compares rendered values. In every fixture a
 * document reaches its lines by ORG_CODE_DOCUMENT_NO matching ORG_CODE_STATEMENT_NO. That value is
 * the org code put in front of the document number.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.busi.BusiDocumentPreviewService;
import com.zenronix.pfscext.api.busi.BusiGetPriceSettlementSummaryService;
import com.zenronix.pfscext.api.busi.BusiPreviewSparePartsInvoiceAuditService;
import com.zenronix.pfscext.api.busi.bo.BusiPreviewInvoiceHtmlRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiPreviewSparePartsInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPriceSettlementSummaryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPriceSettlementSummaryRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 settlement queries over the stored original documents. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SettlementQueryJobTest {

    @Autowired
    private BusiGetPriceSettlementSummaryService priceSettlementSummaryService;
    @Autowired
    private BusiDocumentPreviewService previewService;
    @Autowired
    private BusiPreviewSparePartsInvoiceAuditService sparePartsInvoiceAuditService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void settlementsAreListedWithTheirLinesButNoneInvoicedBeforeTheCommitDateFloor() {
        long n = System.nanoTime();
        String doc = "PS" + n;
        // Both documents share DOCUMENT_NO and status '1' but differ in org and invoice date. Only
        // the 2024 NEW document is expected back, so the 2021 OLD one falls below the date floor
        // named by the test.
        jdbc.update("INSERT INTO ORIGINAL_DOCUMENTS_INFO (DOCUMENT_NO, ORG_CODE, ORG_CODE_DOCUMENT_NO, INVOICE_DATE, INVOICE_STATUS, BILL_TYPE)"
                + " VALUES (?, 'OLD', ?, '2021-01-01', '1', '1'), (?, 'NEW', ?, '2024-01-01', '1', '1')", doc, "OLD" + doc, doc, "NEW" + doc);
        // One summary line, linked to the NEW document only, supplies the material code seen on
        // the returned row.
        jdbc.update("INSERT INTO BILL_SUMMARY_INFO (ID, ORG_CODE_STATEMENT_NO, MATERIAL_CODE, EFFECTIVE_STATE) VALUES (?, ?, 'COAL', '1')", "S" + n, "NEW" + doc);
        BusiGetPriceSettlementSummaryReqBO req = new BusiGetPriceSettlementSummaryReqBO();
        req.setType("1");
        req.setDocumentNo(doc);
        // With showDetails "2" each row also carries fields of its summary line, such as the
        // material code checked below.
        req.setShowDetails("2");
        BusiGetPriceSettlementSummaryRspBO rsp = priceSettlementSummaryService.getPriceSettlementSummary(req);
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        assertThat(rsp.getRows()).singleElement().satisfies(r -> {
            assertThat(r.getOrgCodeDocumentNo()).isEqualTo("NEW" + doc);
            assertThat(r.getMaterialCode()).isEqualTo("COAL");
            // INVOICE_STATUS '1' is shown by name as "未开票".
            assertThat(r.getBillStatusName()).isEqualTo("未开票");
        });
        req.setType(null);
        // A null type is rejected with the "query type must not be empty" message.
        assertThat(priceSettlementSummaryService.getPriceSettlementSummary(req).getRespDesc()).isEqualTo("查询类别不能为空");
    }

    @Test
    void aSettlementPreviewIsMadeOnceThenServedFromItsStoredFileAndShownByItsOrgTemplate() {
        long n = System.nanoTime();
        String doc = "PV" + n;
        // Org PVORG together with PARTY_SETTLEMENT 'Y' selects the STATEMENT_TEMPLATE row
        // 'JGJSHZD_PVORG_Y' used further down.
        jdbc.update("INSERT INTO ORIGINAL_DOCUMENTS_INFO (DOCUMENT_NO, ORG_CODE, ORG_CODE_DOCUMENT_NO, PARTY_SETTLEMENT, SUPPLIER)"
                + " VALUES (?, 'PVORG', ?, 'Y', 'mine')", doc, "PVORG" + doc);
        jdbc.update("INSERT INTO BILL_SUMMARY_INFO (ID, STATEMENT_NO, ORG_CODE, ORG_CODE_STATEMENT_NO, MATERIAL_NAME, SETTLEMENT_QUANTITY, EFFECTIVE_STATE)"
                + " VALUES (?, ?, 'PVORG', ?, 'coal', '10', '1')", "V" + n, doc, "PVORG" + doc);
        BusiDocumentPreviewReqBO req = new BusiDocumentPreviewReqBO();
        req.setType("1");
        req.setDocumentNo(doc);
        req.setDocOrgCode("PVORG");
        // The preview's file URL is returned in the remark field.
        String url = previewService.getDocPreview(req).getRemark();
        assertThat(url).isNotBlank();
        // The URL is saved in ACCESSORY_TEMPLATE under the org-code document number. The second
        // call below therefore returns the same URL from that row instead of a new one.
        assertThat(jdbc.queryForObject("SELECT ACCESSORY_URL FROM ACCESSORY_TEMPLATE WHERE ACCESSORY_CODE = ?", String.class, "PVORG" + doc)).isEqualTo(url);
        assertThat(previewService.getDocPreview(req).getRemark()).isEqualTo(url);

        // INSERT IGNORE keeps a row with this fixed id left by an earlier run. Its content prints
        // only the org-code document number, so the HTML must equal that value.
        jdbc.update("INSERT IGNORE INTO STATEMENT_TEMPLATE (ID, TEMPLATE_CONTENT) VALUES ('JGJSHZD_PVORG_Y', '$baseData.orgCodedocumentno')");
        assertThat(previewService.getDocPreviewHtml(req).getHtml()).isEqualTo("PVORG" + doc);

        // PARTY_SETTLEMENT is cleared and regeneration requested. The call then returns the "query
        // flag is empty" message rather than the stored URL, so regenerating does not fall back to
        // the saved file.
        jdbc.update("UPDATE ORIGINAL_DOCUMENTS_INFO SET PARTY_SETTLEMENT = NULL WHERE ORG_CODE_DOCUMENT_NO = ?", "PVORG" + doc);
        req.setRegenerate("Y");
        assertThat(previewService.getDocPreview(req).getRespDesc()).isEqualTo("查询标识为空");
    }

    @Test
    void sparePartsInvoiceAuditCardIsFilledFromTheTemplateOfItsOrg() {
        long n = System.nanoTime();
        String org = "SP" + n;
        // The template id is "POINVOICE_" plus the org. Its content joins three invoice fields
        // with '|', and PDF_STYLE 'a4' should come back unchanged.
        jdbc.update("INSERT INTO STATEMENT_TEMPLATE (ID, TEMPLATE_CONTENT, PDF_STYLE) VALUES (?, ?, 'a4')",
                "POINVOICE_" + org, "$invoiceData.mergeInvoiceNo|$invoiceData.totalAmtTax|$invoiceData.supplierName");
        jdbc.update("INSERT INTO ORIGINAL_DOCUMENTS_INFO (DOCUMENT_NO, ORG_CODE, ORG_CODE_DOCUMENT_NO, SUPPLIER) VALUES (?, ?, ?, 'acme')",
                "D" + n, org, org + "D" + n);
        // The merge number keys this row, and its tax-inclusive total is stored as the text
        // '1234.5'.
        jdbc.update("INSERT INTO INVOICE_INFO_TEMP (INOVICE_INFO_ID, TOTAL_AMT_TAX) VALUES (?, '1234.5')", "M" + n);
        BusiPreviewSparePartsInvoiceReqBO req = new BusiPreviewSparePartsInvoiceReqBO();
        req.setType("5");
        req.setOperationType("5");
        req.setMergeNo("M" + n);
        req.setOrgCodeDocumentNos(Collections.singletonList(org + "D" + n));
        BusiPreviewInvoiceHtmlRspBO rsp = sparePartsInvoiceAuditService.previewSparePartsInvoiceAuditInfo(req);
        // The total is formatted with grouping and two decimals (1234.5 to "1,234.50"). The
        // supplier comes from the document, and the merge number is also used as the file name.
        assertThat(rsp.getHtml()).isEqualTo("M" + n + "|1,234.50|acme");
        assertThat(rsp.getPdfStyle()).isEqualTo("a4");
        assertThat(rsp.getFileName()).isEqualTo("M" + n);
        // An unknown merge number returns the "merged invoice info is empty" message.
        req.setMergeNo("M" + n + "X");
        assertThat(sparePartsInvoiceAuditService.previewSparePartsInvoiceAuditInfo(req).getRespDesc()).isEqualTo("查询合并发票信息为空");
    }
}
