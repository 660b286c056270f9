/*
 * Tests the two exports of mailed invoices. One endpoint returns the .xls in the response body,
 * and the other is expected to store it in the local file directory. Both tests read the sheet
 * back with Apache POI, flatten each row into cell text separated by pipes, and search that text
 * for the inserted mail and invoice.
 */
package com.zenronix.pfscext.part005;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Sent invoices exported to Excel: 013 GET /fsc/export/exportInvoiceSent writes the sheet to the response,
 * GET /fsc/export/exportDataSent has 005 FscExportInvoiceSentCombService upload it to the file server.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceSentExportJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;
    /**
     * The default is a folder under java.io.tmpdir. It has to be the directory that the upload
     * writes to, or the second test finds no files.
     */
    @Value("${plugin.file.local-dir:${java.io.tmpdir}/pfscext-files}") private String fileDir;

    /**
     * Inserts one mail record in status "01" and one invoice linked by ticket number. The ticket,
     * invoice and application numbers share one nanoTime suffix, which is why the tests rebuild
     * them from ticket.substring(1).
     */
    private String sentMail() {
        long unit = System.nanoTime();
        String ticket = "M" + unit;
        jdbc.update("INSERT INTO SALE_INVOICE_MAIL_INFO (MAIL_TICKET_NO, MAIL_STATUS, INVOICE_TYPE, RECEIVER, TEL, ADDRESS, CREATE_DATE) VALUES (?, '01', '1', 'Rc', '139', 'Addr', NOW())",
                ticket);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, NAME, MAIL_TICKET_NO, INVOICE_DATE, INVOICE_TYPE) VALUES (?, ?, 'Rc', ?, '2026-05-06', '1')",
                "I" + unit, "A" + unit, ticket);
        return ticket;
    }

    /**
     * Every formatted cell is followed by '|' and every row ends with a newline, so a run of
     * inserted values can be matched as one substring.
     */
    private static String text(InputStream in) throws Exception {
        StringBuilder text = new StringBuilder();
        try (HSSFWorkbook wb = new HSSFWorkbook(in)) {
            DataFormatter f = new DataFormatter();
            for (Row row : wb.getSheet("已邮寄")) {
                row.forEach(c -> text.append(f.formatCellValue(c)).append('|'));
                text.append('\n');
            }
        }
        return text.toString();
    }

    @Test
    void sentMailsAndTheirInvoicesAreWrittenToTheResponse() throws Exception {
        String ticket = sentMail();
        byte[] xls = rest.getForObject("/fsc/export/exportInvoiceSent?expressNo=" + ticket, byte[].class);
        // The mail row must show the ticket, an empty cell and then the receiver, phone and
        // address as inserted. The invoice number and the application number must also appear.
        assertThat(text(new ByteArrayInputStream(xls)))
                .contains("发票已邮寄信息列表", "|1|" + ticket + "||Rc|139|Addr|1|", "|I" + ticket.substring(1) + "|", "|2026-05-06|A" + ticket.substring(1) + "|");
    }

    @Test
    void combExportUploadsTheSheet() throws Exception {
        String ticket = sentMail();
        // One second is subtracted so that a file whose modified time is stored at whole-second
        // precision still passes the lastModified check.
        long start = System.currentTimeMillis() - 1000;
        // java.net.http is used so that the GET request can carry the JSON body holding the
        // express number.
        HttpRequest req = HttpRequest.newBuilder(URI.create(rest.getRootUri() + "/fsc/export/exportDataSent"))
                .header("Content-Type", "application/json")
                .method("GET", HttpRequest.BodyPublishers.ofString("{\"expressNo\":\"" + ticket + "\"}")).build();
        assertThat(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofByteArray()).statusCode()).isEqualTo(200);

        // the handler drops the comb answer: find the uploaded sheet among the new ones
        File[] files = new File(fileDir, "fsc").listFiles(f -> f.getName().startsWith("Sent_") && f.lastModified() >= start);
        assertThat(files).isNotEmpty();
        boolean found = false;
        for (File f : files) {
            try (InputStream in = Files.newInputStream(f.toPath())) {
                String t = text(in);
                // It is enough for any one of the new files to hold the row, since other exports
                // may write files in the same window.
                found |= t.contains("|1|" + ticket + "||Rc|139|Addr|1|") && t.contains("|I" + ticket.substring(1) + "|");
            }
        }
        assertThat(found).isTrue();
    }
}
