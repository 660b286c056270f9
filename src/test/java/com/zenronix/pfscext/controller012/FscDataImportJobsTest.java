/*
 * Covers three spreadsheet imports over HTTP. A reconciliation sheet is loaded into
 * RECONCILITION_LIST_TEMP under the version number the response returns. An invoice list creates
 * PAY_INVOICE_INFO rows for a notification and moves it to status '02'. The program's own exported
 * invoice template is downloaded, filled in, and imported back as the notification's invoices.
 * Each happy path is paired with rejections: a bad amount, repeated or unbalanced invoices, a
 * wrong extension, or another notification's template. Every rejection must leave no invoice rows
 * behind.
 */
package com.zenronix.pfscext.controller012;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscDataImportController: a reconciliation sheet imported into a new batch, an invoice list imported for notifications, and the invoice template of an area notification filled in and imported back. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscDataImportJobsTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Sends the file as a multipart part with the given filename, and each entry of params as a
     * plain form field beside it.
     */
    private Map<?, ?> uploadFile(String path, byte[] content, String fileName, Map<String, String> params) {
        MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
        body.add("file", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return fileName;
            }
        });
        params.forEach(body::add);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        return rest.postForObject(path, new HttpEntity<>(body, headers), Map.class);
    }

    /** A reconciliation sheet: a header row, then supplier name, outside order id and settleable amount a row. */
    private static byte[] reconciliationSheet(Object[]... rows) throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = wb.createSheet("对账");
            sheet.createRow(0).createCell(0).setCellValue("供应商");
            for (int i = 0; i < rows.length; i++) {
                Row row = sheet.createRow(i + 1);
                for (int c = 0; c < rows[i].length; c++) {
                    // Numbers become numeric cells and other values become text cells. Null
                    // entries leave the cell absent, so a text "x" amount can be told apart from a
                    // missing one.
                    if (rows[i][c] instanceof Number) {
                        row.createCell(c).setCellValue(((Number) rows[i][c]).doubleValue());
                    } else if (rows[i][c] != null) {
                        row.createCell(c).setCellValue(rows[i][c].toString());
                    }
                }
            }
            wb.write(out);
            return out.toByteArray();
        }
    }

    @Test
    void importsAReconciliationSheetIntoANewBatch() throws Exception {
        long id = System.nanoTime();

        Map<?, ?> rsp = uploadFile("/fsc/import/reconciliationDetail",
                reconciliationSheet(new Object[] {"Sup" + id, "E" + id, 12.5}, new Object[] {"Sup" + id, "E" + (id + 1), 7}), "r.xlsx", Map.of());

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // VERSION_NO is the batch number from the response. The nested TRIMs remove trailing zeros
        // and then a trailing dot from OUT_AMT: 12.50 reads as "12.5", and 7.00 becomes "7." and
        // then "7".
        assertThat(jdbc.queryForList("SELECT CONCAT(EXT_ORDER_ID, '=', TRIM(TRAILING '.' FROM TRIM(TRAILING '0' FROM OUT_AMT))) FROM RECONCILITION_LIST_TEMP WHERE VERSION_NO = ?", String.class, rsp.get("versionNo")))
                .containsExactlyInAnyOrder("E" + id + "=12.5", "E" + (id + 1) + "=7");
    }

    @Test
    void rowsWithoutAmountSendTheSheetBackMarked() throws Exception {
        long id = System.nanoTime();

        Map<?, ?> rsp = uploadFile("/fsc/import/reconciliationDetail",
                reconciliationSheet(new Object[] {"Sup" + id, "E" + id, 3}, new Object[] {"Sup" + id, "E" + (id + 1), "x"}), "r.xlsx", Map.of());

        assertThat(rsp.get("respCode")).isEqualTo("18059");
        // One message per data row: null for the valid first row, text for the second. Code 18059
        // comes with a path to the marked copy of the sheet, and the valid row is not stored
        // either.
        assertThat((List<Object>) rsp.get("validateMessages")).containsExactly(null, " 电商可结算金额不能为空");
        assertThat((String) rsp.get("errorFilePath")).isNotBlank();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM RECONCILITION_LIST_TEMP WHERE EXT_ORDER_ID = ?", Integer.class, "E" + id)).isZero();
    }

    /** An invoice list: an instruction sheet, then a sheet of invoices (notification, type, code, number, date, total, untaxed, tax). */
    private static byte[] invoiceList(String[]... rows) throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            wb.createSheet("说明");
            Sheet sheet = wb.createSheet("发票");
            sheet.createRow(0).createCell(0).setCellValue("开票通知单号");
            for (int i = 0; i < rows.length; i++) {
                Row row = sheet.createRow(i + 1);
                for (int c = 0; c < rows[i].length; c++) {
                    // Every cell is text, amounts and dates included.
                    row.createCell(c).setCellValue(rows[i][c]);
                }
            }
            wb.write(out);
            return out.toByteArray();
        }
    }

    @Test
    void importsTheInvoicesOfANotification() throws Exception {
        long id = System.nanoTime();
        notification(id);
        // Only the invoice-list tests switch the notification to SOURCE '2'. The template tests
        // keep the value inserted by notification().
        jdbc.update("UPDATE BILL_NOTIFICATION_INFO SET SOURCE = '2' WHERE NOTIFICATION_NO = ?", "N" + id);

        Map<?, ?> rsp = uploadFile("/fsc/import/invoiceInfo", invoiceList(
                new String[] {"N" + id, "增值税普通发票", "C1", "I" + id, "2026-01-02", "60", "53.1", "6.9"},
                new String[] {"N" + id, "增值税普通发票", "C1", "J" + id, "2026-01-03", "53", "46.9", "6.1"}), "i.xlsx", Map.of());

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // The invoice type text in the sheet is stored as code '1'. Each invoice balances: 53.1 +
        // 6.9 = 60 and 46.9 + 6.1 = 53. Together they give 113, the notification's AMT.
        assertThat(jdbc.queryForList("SELECT CONCAT(INVOICE_NO, '/', INVOICE_TYPE) FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", String.class, "N" + id))
                .containsExactlyInAnyOrder("I" + id + "/1", "J" + id + "/1");
        // The notification moves from '01' to '02' and takes the later of the two invoice dates.
        assertThat(jdbc.queryForMap("SELECT INVOICE_STATUS, DATE(INVOICE_DATE) AS D FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", "N" + id))
                .containsEntry("INVOICE_STATUS", "02").containsEntry("D", java.sql.Date.valueOf("2026-01-03"));
    }

    @Test
    void invoicesMustAddUpAndNotRepeat() throws Exception {
        long id = System.nanoTime();
        notification(id);
        jdbc.update("UPDATE BILL_NOTIFICATION_INFO SET SOURCE = '2' WHERE NOTIFICATION_NO = ?", "N" + id);
        String[] good = {"N" + id, "增值税普通发票", "C1", "I" + id, "2026-01-02", "113", "100", "13"};
        // With one header row, the repeated invoice number lands on row index 2, reported as row 3
        // counting from one.
        assertThat(uploadFile("/fsc/import/invoiceInfo", invoiceList(good, good), "i.xlsx", Map.of()).get("respDesc")).isEqualTo("第3行发票号码重复!");
        // Here 100 + 12 = 112, not 113, so the first data row, row 2 counting from one, fails the
        // per-invoice sum check.
        assertThat(uploadFile("/fsc/import/invoiceInfo", invoiceList(new String[] {"N" + id, "增值税普通发票", "C1", "I" + id, "2026-01-02", "113", "100", "12"}),
                "i.xlsx", Map.of()).get("respDesc")).isEqualTo("第2行价税合计不等于金额(不含税)与税额之和!");
        // This invoice balances (90 + 10 = 100), but 100 differs from the notification's AMT of
        // 113, so the notification-level check rejects it.
        assertThat(uploadFile("/fsc/import/invoiceInfo", invoiceList(new String[] {"N" + id, "增值税普通发票", "C1", "I" + id, "2026-01-02", "100", "90", "10"}),
                "i.xlsx", Map.of()).get("respDesc")).isEqualTo("价税合计不等于发票通知单的金额!");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", Integer.class, "N" + id)).isZero();
    }

    private void notification(long id) {
        // The single item line is worth 113 at rate 0.13, so its untaxed part is 113 / 1.13 = 100.
        // OPER_NO is the id, which the template requests later pass as companyId.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, SUPPLIER_NO, INVOICE_STATUS, AMT, INVOCE_TYPE) VALUES (?, ?, 3, '01', 113, 2)", "N" + id, id);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ITEM_NO, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ITEM_NAME, QUANTITY, AMOUNT, TAX_RATE, ITEM_STATUS)"
                + " VALUES (?, ?, ?, ?, ?, ?, 2, 113, 0.13, '01')", id, id + 1, id, id, "N" + id, "bolt" + id);
    }

    /** The template the program exports for the notification, with invoice code, number and date filled into each item line. */
    private byte[] filledTemplate(long id) throws Exception {
        return filledTemplate(id, "I" + id);
    }

    /** As above, item line n taking the n-th invoice number (the last one for the lines after them). */
    private byte[] filledTemplate(long id, String... invoiceNos) throws Exception {
        // Supplier 3 and companyId id match what notification() inserted. The download is opened
        // with WorkbookFactory because the upload endpoint only accepts the .xls format.
        byte[] xls = rest.getForObject("/fsc/export/invoiceTemplateDlzq?notificationNo=N" + id + "&supNo=3&companyId=" + id, byte[].class);
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(xls)); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet details = wb.getSheet("开票明细");
            // Row 0 is the header. CREATE_NULL_AS_BLANK creates any missing cell, so the
            // setCellValue calls never meet a null cell.
            for (Row row : details) {
                if (row.getRowNum() > 0) {
                    row.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue("C1");
                    row.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(invoiceNos[Math.min(row.getRowNum(), invoiceNos.length) - 1]);
                    row.getCell(3, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue("2026-01-01");
                }
            }
            wb.write(out);
            return out.toByteArray();
        }
    }

    private Map<?, ?> upload(long id, byte[] xls, String fileName) {
        // The form fields name the notification this upload is meant for, and the server compares
        // them with the file's content.
        return uploadFile("/fsc/import/importInvoiceDlzq", xls, fileName, Map.of("notificationNo", "N" + id, "supNo", "3", "companyId", String.valueOf(id)));
    }

    @Test
    void importsTheFilledInTemplateAsTheNotificationsInvoice() throws Exception {
        long id = System.nanoTime();
        notification(id);

        Map<?, ?> rsp = upload(id, filledTemplate(id), "N" + id + ".xls");

        assertThat(rsp.get("respDesc")).isEqualTo("发票数据已成功导入系统");
        Map<String, Object> invoice = jdbc.queryForMap("SELECT INVOICE_NO, INVOICE_CODE, NOT_TAX_AMT FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", "N" + id);
        assertThat(invoice).containsEntry("INVOICE_NO", "I" + id).containsEntry("INVOICE_CODE", "C1");
        // The 113 line at rate 0.13 yields an untaxed amount of 100.
        assertThat((BigDecimal) invoice.get("NOT_TAX_AMT")).isEqualByComparingTo("100");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, "N" + id)).isEqualTo("02");
    }

    @Test
    void anInvoiceWhoseLinesAnotherInvoiceSplitsKeepsAllItsLines() throws Exception {
        long id = System.nanoTime();
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, SUPPLIER_NO, INVOICE_STATUS, AMT, INVOCE_TYPE) VALUES (?, ?, 3, '01', 678, 2)", "N" + id, id);
        for (int k = 1; k <= 3; k++) {
            jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ITEM_NO, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ITEM_NAME, QUANTITY, AMOUNT, TAX_RATE, ITEM_STATUS)"
                    + " VALUES (?, ?, ?, ?, ?, ?, 1, ?, 0.13, '01')", id + k, id + 10 + k, id, id, "N" + id, "bolt" + k, 113 * k);
        }

        Map<?, ?> rsp = upload(id, filledTemplate(id, "I" + id, "J" + id, "I" + id), "N" + id + ".xls");

        assertThat(rsp.get("respDesc")).isEqualTo("发票数据已成功导入系统");
        List<Map<String, Object>> invoices = jdbc.queryForList("SELECT i.INVOICE_NO, i.AMT, (SELECT SUM(d.AMOUNT) FROM PAY_INVOICE_DETAIL d WHERE d.INVOICE_NO = i.INVOICE_NO) AS LINES_AMT"
                + " FROM PAY_INVOICE_INFO i WHERE i.NOTIFICATION_NO = ?", "N" + id);
        assertThat(invoices).extracting(i -> i.get("INVOICE_NO")).containsExactlyInAnyOrder("I" + id, "J" + id);
        assertThat(invoices).allSatisfy(i -> assertThat((BigDecimal) i.get("AMT")).isEqualByComparingTo((BigDecimal) i.get("LINES_AMT")));
    }

    @Test
    void refusesOtherFilesAndAnotherNotificationsTemplate() throws Exception {
        long id = System.nanoTime();
        notification(id);
        byte[] xls = filledTemplate(id);
        // Same content, but the .xlsx name is refused on its extension alone.
        assertThat(upload(id, xls, "N" + id + ".xlsx").get("respDesc")).isEqualTo("Excel文件名N" + id + ".xlsx不合法,的扩展名必须为.xls");
        // The template belongs to N(id), while the form asks for N(id + 1). The message asks for
        // N(id + 1)'s data.
        assertThat(upload(id + 1, xls, "N" + id + ".xls").get("respDesc")).isEqualTo("导入的通知单号不符合,请导入N" + (id + 1) + "的发票数据");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", Integer.class, "N" + id)).isZero();
    }
}
