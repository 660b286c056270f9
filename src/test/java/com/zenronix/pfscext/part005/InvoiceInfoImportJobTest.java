/*
 * Integration tests that build an xlsx workbook in memory and post it as multipart to the import
 * endpoint of the running application. They then check the JSON response map and the database
 * tables. The upload helper places invoices on the second sheet beneath a header row and leaves
 * the first sheet empty. Each test seeds its rows through JdbcTemplate before uploading, using a
 * System.nanoTime() key. One test checks that two uploaded invoices replace an earlier one and
 * update the notification, order and item. The other checks three refusals and that none of them
 * stores an invoice.
 */
package com.zenronix.pfscext.part005;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 InsertPayInvoiceInfoBusiService and QueryBillNotificationInfoService behind 012 /fsc/import/invoiceInfo:
 * the invoices of a supermarket notification, read from the second sheet, replace its earlier invoices and mark
 * the notification, its orders and items invoiced.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceInfoImportJobTest {

    /**
     * Relative paths passed to this client resolve against the defined port.
     */
    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /** rows: notification no, invoice no, date, amount, untaxed, tax */
    private Map<?, ?> upload(String[]... rows) throws Exception {
        // The workbook is written here and closed by try-with-resources before the bytes are sent.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            // An empty first sheet, so the invoice rows land on the second sheet created next.
            wb.createSheet("说明");
            Sheet sheet = wb.createSheet("发票");
            // Row 0 holds a header, so data rows start at index 1.
            sheet.createRow(0).createCell(0).setCellValue("header");
            for (int i = 0; i < rows.length; i++) {
                Row row = sheet.createRow(i + 1);
                String[] r = rows[i];
                // Expands each six-value row into eight cells: notification no, a fixed
                // invoice-type text, the fixed code "C1", invoice no, date, amount, untaxed and
                // tax. Every cell is written as a string, including the date and the amounts.
                String[] cells = {r[0], "增值税普通发票", "C1", r[1], r[2], r[3], r[4], r[5]};
                for (int c = 0; c < cells.length; c++) {
                    row.createCell(c).setCellValue(cells[c]);
                }
            }
            wb.write(out);
        }
        MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
        // Overriding getFilename gives the multipart part a file name. A plain ByteArrayResource
        // reports none, and Spring then sends it as an ordinary form field instead of a file.
        body.add("file", new ByteArrayResource(out.toByteArray()) {
            @Override
            public String getFilename() {
                return "invoices.xlsx";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        // The JSON response is read into a Map, so the tests look up the "respCode" and "respDesc"
        // keys.
        return rest.postForObject("/fsc/import/invoiceInfo", new HttpEntity<>(body, headers), Map.class);
    }

    private void notification(String no, String source) {
        // Seeds a notification with amount 113 and status '01'. The tests use source "2" for the
        // accepted case and "1" for the source refusal.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SOURCE, INVOICE_STATUS, AMT) VALUES (?, ?, '01', 113)", no, source);
    }

    @Test
    void theImportedInvoicesReplaceTheNotificationsEarlierOnes() throws Exception {
        long n = System.nanoTime();
        String notif = "N" + n;
        notification(notif, "2");
        // An earlier invoice, "OLD" + n, that the upload is expected to replace.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO) VALUES (?, ?)", notif, "OLD" + n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS) VALUES (?, ?, ?, '01')", n, n, notif);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ITEM_STATUS) VALUES (?, ?, ?, ?, '01')", n, n, n, notif);

        // Two invoices of 56.5 each (50 untaxed + 6.5 tax) together reach the notification amount
        // of 113.
        Map<?, ?> rsp = upload(new String[] {notif, "A" + n, "2026-03-04", "56.5", "50", "6.5"},
                new String[] {notif, "B" + n, "2026-03-05", "56.5", "50", "6.5"});

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // Only the two uploaded numbers remain, so the OLD row has been removed.
        assertThat(jdbc.queryForList("SELECT INVOICE_NO FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", String.class, notif))
                .containsExactlyInAnyOrder("A" + n, "B" + n);
        // DATE() drops the time part, and the notification date is expected to equal the second
        // uploaded row's date.
        assertThat(jdbc.queryForMap("SELECT INVOICE_STATUS, DATE(INVOICE_DATE) AS D FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", notif))
                .containsEntry("INVOICE_STATUS", "02").containsEntry("D", java.sql.Date.valueOf("2026-03-05"));
        // The seeded order moves from '01' to '02'.
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n)).isEqualTo("02");
        // The item's invoice number column holds both numbers comma-joined in upload order,
        // alongside the shared code C1.
        assertThat(jdbc.queryForMap("SELECT ITEM_STATUS, INVOICE_NO, INVOICE_CODE FROM PAY_ITEM_INFO WHERE SEQ = ?", n))
                .containsEntry("ITEM_STATUS", "02").containsEntry("INVOICE_NO", "A" + n + ",B" + n).containsEntry("INVOICE_CODE", "C1");
    }

    @Test
    void theInvoicesMustMatchASupermarketNotificationsAmount() throws Exception {
        long n = System.nanoTime();
        notification("N" + n, "2");
        notification("Z" + n, "1");
        // A single 56.5 invoice falls short of the amount 113, so the amount check refuses it.
        assertThat(upload(new String[] {"N" + n, "A" + n, "2026-03-04", "56.5", "50", "6.5"}).get("respDesc")).isEqualTo("价税合计不等于发票通知单的金额!");
        // The amounts reach 113, but the "Z" notification was seeded with source "1", so the
        // source check refuses it.
        assertThat(upload(new String[] {"Z" + n, "A" + n, "2026-03-04", "113", "100", "13"}).get("respDesc")).isEqualTo("开票通知单来源必须是电子超市!");
        // A notification number that was never inserted gives the not-found description with that
        // number embedded.
        assertThat(upload(new String[] {"X" + n, "A" + n, "2026-03-04", "113", "100", "13"}).get("respDesc")).isEqualTo("发票通知单[X" + n + "]不存在");
        // None of the three refused uploads stored invoice "A" + n.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_INVOICE_INFO WHERE INVOICE_NO = ?", Integer.class, "A" + n)).isZero();
    }
}
