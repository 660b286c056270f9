/*
 * Tests export endpoints that stream the file back in the response instead of uploading it. The
 * PDF tests seed entry or outstock summaries and send the summary number as a JSON body on a GET
 * through getWithBody. They then check the Content-Disposition header and extract the text with
 * pdfText. Each also checks what a blank or unknown number returns instead of a PDF. The last test
 * fetches the two import templates and checks their sheet names and header cells.
 */
package com.zenronix.pfscext.part005;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 013 /fsc/export: entry and outstock summaries printed as PDF to the response (exportReceiptDetailInfoPDF,
 * exportOutstockDetailInfoPDF), and the import templates for mailing invoices and checking notifications.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class DetailPrintAndTemplateExportJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * The PDF endpoints read the summary number from a JSON body on a GET, which
     * TestRestTemplate's get methods cannot send. So the request is built with java.net.http
     * against the running server's root URI. The reply comes back as raw bytes, whether PDF or
     * error text.
     */
    private HttpResponse<byte[]> getWithBody(String path, String json) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create(rest.getRootUri() + path))
                .header("Content-Type", "application/json")
                .method("GET", HttpRequest.BodyPublishers.ofString(json)).build();
        return HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofByteArray());
    }

    /**
     * Same page loop as for downloaded files, but the PDF is parsed from the response bytes; pages
     * are numbered from 1.
     */
    private static String pdfText(byte[] pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf);
        StringBuilder text = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, p));
        }
        reader.close();
        return text.toString();
    }

    @Test
    void entrySummaryPrintsItsEntriesAndInvoices() throws Exception {
        long id = System.nanoTime();
        String applyNo = "AP" + id;
        // Two entries each carry one invoice, linked by NOTIFICATION_NO, which also fills
        // PK_INVOICE. 200 + 50 = 250.00 untaxed and 26 + 6.5 = 32.50 tax make the expected totals
        // line.
        jdbc.update("INSERT INTO ENTRY_TOTAL_INFO (APPLY_NO, COMPANY_ID, DOCUMENTATION_DATE) VALUES (?, 9, NOW())", applyNo);
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, NOTIFICATION_NO) VALUES (?, ?, ?)", "E" + id, applyNo, "N" + id);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, NOTIFICATION_NO, INVOICE_NO, NOT_TAX_AMT, TAX_AMT) VALUES (?, ?, ?, 200, 26)", "N" + id, "N" + id, "INV" + id);
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, NOTIFICATION_NO) VALUES (?, ?, ?)", "F" + id, applyNo, "M" + id);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, NOTIFICATION_NO, INVOICE_NO, NOT_TAX_AMT, TAX_AMT) VALUES (?, ?, ?, 50, 6.5)", "M" + id, "M" + id, "INW" + id);

        HttpResponse<byte[]> rsp = getWithBody("/fsc/export/exportReceiptDetailInfoPDF", "{\"applyNo\":\"" + applyNo + "\"}");

        assertThat(rsp.headers().firstValue("Content-Disposition")).hasValue("attachment;filename=receiptPDF.pdf");
        assertThat(pdfText(rsp.body())).contains("入库汇总单：" + applyNo, "INV" + id, "INW" + id, "合计： 250.00 32.50");
        // An empty body yields no PDF, and the missing-number message appears in the response text
        // instead.
        assertThat(new String(getWithBody("/fsc/export/exportReceiptDetailInfoPDF", "{}").body(), StandardCharsets.UTF_8)).contains("汇总单号[applyNo]不能为空");
    }

    @Test
    void outstockSummaryPrintsItsOutstocksWithStockAmountsAndInvoices() throws Exception {
        long id = System.nanoTime();
        String totalNo = "OT" + id;
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID, CREATE_DATE) VALUES (?, 9, NOW())", totalNo);
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, APPLY_NO) VALUES (?, ?, ?)", "O" + id, totalNo, "A" + id);
        jdbc.update("INSERT INTO OUTSTOCK_DETAIL (SEQ, OUTSTOCK_NO, INSPECTION_ID, PURCHASE_ITEM_NO) VALUES (?, ?, ?, ?)", id, "O" + id, id, id);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ITEM_NO, INSPECTION_ID) VALUES (?, ?, ?)", id, id, id);
        // The cost is reached through the shared id, used as detail SEQ, inspection id and item
        // number, so the cost total is the stock's 321.50.
        jdbc.update("INSERT INTO STOCKS_DETAIL (SEQ, ITEM_NO, UNTAX_AMT) VALUES (?, ?, 321.5)", id, id);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_NO, UNTAX_AMT, TAX_AMT) VALUES (?, ?, 100, 13)", "A" + id, "INV" + id);
        // The two invoices on apply "A"+id give 100 + 13 + 10 + 1.3 = 124.30, so the invoice total
        // includes tax.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_NO, UNTAX_AMT, TAX_AMT) VALUES (?, ?, 10, 1.3)", "A" + id, "INW" + id);

        HttpResponse<byte[]> rsp = getWithBody("/fsc/export/exportOutstockDetailInfoPDF", "{\"totalNo\":\"" + totalNo + "\"}");

        assertThat(rsp.headers().firstValue("Content-Disposition")).hasValue("attachment;filename=outstockPDF.pdf");
        assertThat(pdfText(rsp.body())).contains("出库汇总单号：" + totalNo, "INV" + id, "INW" + id, "成本合计 321.50 发票合计 124.30");
        assertThat(new String(getWithBody("/fsc/export/exportOutstockDetailInfoPDF", "{}").body(), StandardCharsets.UTF_8)).contains("汇总单号[totalNo]不能为空");
    }

    @Test
    void anEntryWithoutInvoicesKeepsItsRowAndAnUnknownEntrySummaryAnswersWhy() throws Exception {
        long id = System.nanoTime();
        String applyNo = "AP" + id;
        jdbc.update("INSERT INTO ENTRY_TOTAL_INFO (APPLY_NO, COMPANY_ID, DOCUMENTATION_DATE) VALUES (?, 9, NOW())", applyNo);
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, NOTIFICATION_NO) VALUES (?, ?, ?)", "E" + id, applyNo, "N" + id);

        // An entry with no invoice still gets its row in the PDF.
        assertThat(pdfText(getWithBody("/fsc/export/exportReceiptDetailInfoPDF", "{\"applyNo\":\"" + applyNo + "\"}").body())).contains("E" + id);
        // An unknown apply number returns an HTML page that sends the browser back instead of a
        // PDF, while the list export answers the same number with a plain message.
        assertThat(new String(getWithBody("/fsc/export/exportReceiptDetailInfoPDF", "{\"applyNo\":\"X" + applyNo + "\"}").body(), StandardCharsets.UTF_8)).startsWith("<html>").contains("window.history.back()");
        assertThat(new String(getWithBody("/fsc/export/exportListReceiptInfo", "{\"applyNo\":\"X" + applyNo + "\"}").body(), StandardCharsets.UTF_8)).contains("查询无数据，请检查");
    }

    @Test
    void anOutstockWithoutInvoicesKeepsItsRowAndAnUnknownOutstockSummaryAnswersWhy() throws Exception {
        long id = System.nanoTime();
        String totalNo = "OT" + id;
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID, CREATE_DATE) VALUES (?, 9, NOW())", totalNo);
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, APPLY_NO) VALUES (?, ?, ?)", "O" + id, totalNo, "A" + id);

        // A summary whose outstock has no invoices still prints it, and an unknown number returns
        // the not-found message.
        assertThat(pdfText(getWithBody("/fsc/export/exportOutstockDetailInfoPDF", "{\"totalNo\":\"" + totalNo + "\"}").body())).contains("O" + id);
        assertThat(new String(getWithBody("/fsc/export/exportOutstockDetailInfoPDF", "{\"totalNo\":\"X" + totalNo + "\"}").body(), StandardCharsets.UTF_8)).contains("汇总单不存在");
    }

    @Test
    void importTemplatesCarryTheirColumns() throws Exception {
        // Templates are fetched with a plain GET as bytes and opened as .xls. getLastRowNum is
        // zero-based, so zero means the invoice-mail sheet holds only its header row.
        try (HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(rest.getForObject("/fsc/export/invoiceMailTemplate", byte[].class)))) {
            HSSFSheet sheet = book.getSheet("发票信息");
            assertThat(sheet.getRow(0).getCell(0).getStringCellValue()).isEqualTo("发票编号");
            assertThat(sheet.getLastRowNum()).isZero();
        }
        try (HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(rest.getForObject("/fsc/export/checkSignTemplate", byte[].class)))) {
            // The check-sign template has its title in the first cell and its column headers on
            // the third row, where the second column is checked.
            HSSFSheet sheet = book.getSheet("开票通知单批量核对签收导入模板");
            assertThat(sheet.getRow(0).getCell(0).getStringCellValue()).isEqualTo("电子超市");
            assertThat(sheet.getRow(2).getCell(1).getStringCellValue()).isEqualTo("开票通知单号码");
        }
    }
}
