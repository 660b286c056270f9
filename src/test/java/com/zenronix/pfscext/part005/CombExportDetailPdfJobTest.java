/*
 * Integration tests for the summary detail exports. Each test seeds linked rows with JdbcTemplate
 * and requests an export, either over HTTP against the running server or through the injected
 * service. It then downloads the uploaded PDF with the file client and searches the extracted
 * text. pdfText is the shared step that turns a returned URL into page text, so both tests rely on
 * the URL containing "/fsc/". Each test also checks that a blank summary number gets a message
 * instead of a file.
 */
package com.zenronix.pfscext.part005;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.comb.FscExportReceiptDetailInfoCombService;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.File;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 outstock and entry detail exports: the totals of a summary's outstocks (entries) and their invoices printed into a PDF and uploaded. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CombExportDetailPdfJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private FscExportReceiptDetailInfoCombService receiptDetailService;
    @Autowired private FileClient fileClient;
    @Autowired private JdbcTemplate jdbc;

    private String pdfText(String url) throws Exception {
        File pdf = fileClient.downloadToFile(url.substring(url.indexOf("/fsc/") + 1));
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, p));
        }
        reader.close();
        return text.toString();
    }

    @Test
    void printsTheOutstocksOfASummaryWithTheirStockAmountsAndInvoices() throws Exception {
        // The same nanoTime value is used below as SEQ, INSPECTION_ID, PURCHASE_ITEM_NO and
        // ITEM_NO, so the outstock detail, pay item and stock detail rows share keys; it also
        // suffixes every seeded number.
        long id = System.nanoTime();
        String totalNo = "OT" + id;
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID, CREATE_DATE) VALUES (?, 9, NOW())", totalNo);
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, APPLY_NO) VALUES (?, ?, ?)", "O" + id, totalNo, "A" + id);
        jdbc.update("INSERT INTO OUTSTOCK_DETAIL (SEQ, OUTSTOCK_NO, INSPECTION_ID, PURCHASE_ITEM_NO) VALUES (?, ?, ?, ?)", id, "O" + id, id, id);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ITEM_NO, INSPECTION_ID) VALUES (?, ?, ?)", id, id, id);
        // The stock detail carries the untaxed cost 321.5, which the PDF must print with two
        // decimals as "321.50". The invoice is tied to the outstock's APPLY_NO "A"+id, not to the
        // summary number.
        jdbc.update("INSERT INTO STOCKS_DETAIL (SEQ, ITEM_NO, UNTAX_AMT) VALUES (?, ?, 321.5)", id, id);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_NO, UNTAX_AMT, TAX_AMT) VALUES (?, ?, 100, 13)", "A" + id, "INV" + id);

        Map<?, ?> rsp = rest.postForObject("/fsc/export/exportOutStockDetail", Map.of("totalNo", totalNo), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        String url = (String) rsp.get("url");
        assertThat(url).endsWith("_出库单_" + totalNo + ".pdf");
        assertThat(pdfText(url)).contains("O" + id).contains("INV" + id).contains("321.50");
        assertThat(rest.postForObject("/fsc/export/exportOutStockDetail", Map.of("totalNo", ""), Map.class).get("respDesc")).isEqualTo("入参对象属性'totalNo'不能为空");
    }

    @Test
    void printsTheEntriesOfASummaryWithTheirInvoices() throws Exception {
        long id = System.nanoTime();
        String applyNo = "AP" + id;
        jdbc.update("INSERT INTO ENTRY_TOTAL_INFO (APPLY_NO, COMPANY_ID, DOCUMENTATION_DATE) VALUES (?, 9, NOW())", applyNo);
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, NOTIFICATION_NO) VALUES (?, ?, ?)", "E" + id, applyNo, "N" + id);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, NOTIFICATION_NO, INVOICE_NO, NOT_TAX_AMT, TAX_AMT) VALUES (?, ?, ?, 200, 26)", "N" + id, "N" + id, "INV" + id);
        FscExportReceiptInfoCombReqBO req = new FscExportReceiptInfoCombReqBO();
        req.setApplyNo(applyNo);

        // Called on the service bean directly rather than over HTTP, with the same request object
        // reused below for the null case.
        FscExportReceiptInfoCombRspBO rsp = receiptDetailService.exportData(req);

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getUrl()).endsWith("_" + applyNo + ".pdf");
        // The invoice's NOT_TAX_AMT of 200 must appear formatted as "200.00". Setting applyNo to
        // null then checks the missing-number message.
        assertThat(pdfText(rsp.getUrl())).contains("E" + id).contains("INV" + id).contains("200.00");
        req.setApplyNo(null);
        assertThat(receiptDetailService.exportData(req).getRespDesc()).isEqualTo("汇总单号[applyNo]不能为空");
    }
}
