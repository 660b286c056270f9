/*
 * Prints seeded outstocks through three export endpoints: a POST that uploads an Excel or PDF file
 * and returns its url, and two GETs that write a PDF straight into the response. outstock() seeds
 * a summary, one outstock under it and one detail line. The Excel file is fetched back through the
 * file client and read with POI, while the PDFs are recognised by their leading %PDF bytes.
 * Missing keys and a summary that cannot be printed are expected to get explanatory text in the
 * reply.
 */
package com.zenronix.pfscext.part005;

import com.ohaotian.plugin.file.FileClient;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.FileInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * One outstock printed: 013 POST /fsc/export/exportOutStockInfo (005 FscExportOutStockInfoCombService, uploads
 * a PDF or an Excel sheet), GET /fsc/export/exportOutstockInfo and /exportListOutstockInfoPDF (PDF to the response).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OutstockInfoExportJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private FileClient fileClient;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Seeds summary OT + id (org 9, user 5) and outstock O + id under it with untaxed 100 and tax
     * 13. It also adds one detail line of 2 × 50 = 100 plus 13 tax at rate 13.
     */
    private String outstock(long id) {
        String outstockNo = "O" + id;
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID, USER_ID, CREATE_DATE) VALUES (?, 9, 5, NOW())", "OT" + id);
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, OUTSTOCK_DATE, SOURCE, UNTAX_AMT, TAX_AMT, COMPANY_ORG, SUPPLIER_NO, PURCHASE_PROJECT_ID)"
                + " VALUES (?, ?, NOW(), '2', 100, 13, 9, 3, 4)", outstockNo, "OT" + id);
        jdbc.update("INSERT INTO OUTSTOCK_DETAIL (SEQ, OUTSTOCK_NO, SKU_NAME, QUANTITY, SALE_UNIT_PRICE, UNTAX_AMT, TAX_AMT, TAX_RATE) VALUES (?, ?, ?, 2, 50, 100, 13, '13')",
                id, outstockNo, "bolt" + id);
        return outstockNo;
    }

    /**
     * The GET endpoints read a JSON body, and getForObject takes no body, so the request is built
     * with java.net.http and sent to the same root URI.
     */
    private HttpResponse<byte[]> getWithBody(String path, String json) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create(rest.getRootUri() + path))
                .header("Content-Type", "application/json")
                .method("GET", HttpRequest.BodyPublishers.ofString(json)).build();
        // The reply is kept as raw bytes so one helper serves both the PDF replies and the text
        // error bodies.
        return HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofByteArray());
    }

    @Test
    void combExportUploadsTheOutstockAsExcelOrPdf() throws Exception {
        long id = System.nanoTime();
        String outstockNo = outstock(id);

        // docType EXCEL yields an .xls under a /fsc/ path. Without docType, as further down, the
        // upload is a PDF.
        Map<?, ?> rsp = rest.postForObject("/fsc/export/exportOutStockInfo", Map.of("outstockNo", outstockNo, "docType", "EXCEL"), Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        String url = (String) rsp.get("url");
        assertThat(url).contains("/fsc/").endsWith(outstockNo + ".xls");
        StringBuilder text = new StringBuilder();
        // The file client gets the path from the /fsc/ segment on, minus the leading slash. For
        // example, ".../fsc/a.xls" becomes "fsc/a.xls".
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(fileClient.downloadToFile(url.substring(url.indexOf("/fsc/") + 1))))) {
            DataFormatter f = new DataFormatter();
            for (Row row : wb.getSheet("物资销售出库单")) {
                // Each cell is appended as formatted text followed by '|', so neighbouring cells
                // can be matched as one string such as |a|b|.
                row.forEach(c -> text.append(f.formatCellValue(c)).append('|'));
            }
        }
        // Untaxed 100.00 plus tax 13.00 gives 113.00 on the total row, two cells after the label
        // with an empty cell between.
        assertThat(text.toString()).contains("出库单号：" + outstockNo, "|bolt" + id + "|", "|100.00|", "|13.00|", "发票合计||113.00|");

        Map<?, ?> pdf = rest.postForObject("/fsc/export/exportOutStockInfo", Map.of("outstockNo", outstockNo), Map.class);
        assertThat((String) pdf.get("url")).endsWith(outstockNo + ".pdf");

        Map<?, ?> none = rest.postForObject("/fsc/export/exportOutStockInfo", Map.of(), Map.class);
        // A missing outstockNo is answered with code 18000 and a message naming the field.
        assertThat(none.get("respCode")).isEqualTo("18000");
        assertThat(none.get("respDesc")).isEqualTo("入参对象属性'outstockNo'不能为空");
    }

    @Test
    void outstockAndItsSummaryPrintAsPdfToTheResponse() throws Exception {
        long id = System.nanoTime();
        String outstockNo = outstock(id);

        HttpResponse<byte[]> one = getWithBody("/fsc/export/exportOutstockInfo", "{\"outstockNo\":\"" + outstockNo + "\"}");
        // A single outstock is sent as an attachment named after its number, while the summary
        // print uses a fixed file name.
        assertThat(one.headers().firstValue("Content-Disposition")).hasValue("attachment;filename=" + outstockNo + ".pdf");
        // ISO-8859-1 maps each byte to one char, so the first four bytes read exactly as %PDF.
        assertThat(new String(one.body(), 0, 4, StandardCharsets.ISO_8859_1)).isEqualTo("%PDF");

        HttpResponse<byte[]> list = getWithBody("/fsc/export/exportListOutstockInfoPDF", "{\"totalNo\":\"OT" + id + "\"}");
        assertThat(list.headers().firstValue("Content-Disposition")).hasValue("attachment;filename=outstockPDF.pdf");
        assertThat(new String(list.body(), 0, 4, StandardCharsets.ISO_8859_1)).isEqualTo("%PDF");

        // Errors come back as text in the body, so the body is decoded as UTF-8 to match the
        // message.
        assertThat(new String(getWithBody("/fsc/export/exportOutstockInfo", "{}").body(), StandardCharsets.UTF_8)).contains("出库单号[outstockNo]不能为空");
        assertThat(new String(getWithBody("/fsc/export/exportListOutstockInfoPDF", "{}").body(), StandardCharsets.UTF_8)).contains("汇总单号[totalNo]不能为空");
    }

    @Test
    void aSummaryWithoutOutstocksOrWithOneThatCannotBePrintedAnswersWhy() throws Exception {
        String totalNo = "OT" + System.nanoTime();
        String json = "{\"totalNo\":\"" + totalNo + "\"}";
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID, USER_ID, CREATE_DATE) VALUES (?, 9, 5, NOW())", totalNo);
        // A summary with no outstocks is expected to answer with the no-data message.
        assertThat(new String(getWithBody("/fsc/export/exportListOutstockInfoPDF", json).body(), StandardCharsets.UTF_8)).contains("查询无数据，请检查");

        // This outstock has only a source, with no amounts or details. The reply is expected to be
        // an HTML page that sends the browser back.
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, SOURCE) VALUES (?, ?, '2')", "O" + totalNo, totalNo);
        assertThat(new String(getWithBody("/fsc/export/exportListOutstockInfoPDF", json).body(), StandardCharsets.UTF_8)).startsWith("<html>").contains("window.history.back()");
    }
}
