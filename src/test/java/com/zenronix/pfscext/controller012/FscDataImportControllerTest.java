/*
 * Builds small XLSX check-and-sign sheets in memory, uploads them as multipart files, and then
 * reads BILL_NOTIFICATION_IMPORT_INFO to see what was recorded. Notifications with INVOICE_STATUS
 * '02' are recorded, and empty cells after the list are ignored. A repeated number, a sheet with a
 * different name, or a notification still at '01' fails the whole upload and stores nothing.
 */
package com.zenronix.pfscext.controller012;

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

/** 012 FscDataImportController: a check-and-sign sheet of invoice notifications is read and recorded. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscDataImportControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Rows 0 to 2 hold filler text in column 0. The notification numbers go into column 1 from row
     * index 3, so the first number sits on the sheet's fourth row counting from one.
     */
    private Map<?, ?> upload(String sheetName, String... notificationNos) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            Sheet sheet = wb.createSheet(sheetName);
            for (int i = 0; i < 3; i++) {
                sheet.createRow(i).createCell(0).setCellValue("header");
            }
            for (int i = 0; i < notificationNos.length; i++) {
                sheet.createRow(3 + i).createCell(1).setCellValue(notificationNos[i]);
            }
            wb.write(out);
        }
        MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
        // A plain ByteArrayResource has no filename, so the multipart part would not be sent as a
        // file. The override supplies one.
        body.add("file", new ByteArrayResource(out.toByteArray()) {
            @Override
            public String getFilename() {
                return "sign.xlsx";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        return rest.postForObject("/fsc/import/checkSign", new HttpEntity<>(body, headers), Map.class);
    }

    private static final String SHEET = "开票通知单批量核对签收导入模板";

    @Test
    void recordsTheListedNotifications() throws Exception {
        long id = System.nanoTime();
        // Both notifications start at status '02', the state this import accepts.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS) VALUES (?, '02'), (?, '02')", "A" + id, "B" + id);

        Map<?, ?> rsp = upload(SHEET, "A" + id, "B" + id);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForList("SELECT NOTIFICATION_NO FROM BILL_NOTIFICATION_IMPORT_INFO WHERE NOTIFICATION_NO IN (?, ?)",
                String.class, "A" + id, "B" + id)).containsExactlyInAnyOrder("A" + id, "B" + id);
    }

    @Test
    void blankRowsAfterTheListAreNotRead() throws Exception {
        long id = System.nanoTime();
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS) VALUES (?, '02')", "A" + id);

        // The two trailing empty strings produce cells that hold blank text in column 1. The
        // assertion expects exactly one recorded row for the listed number.
        Map<?, ?> rsp = upload(SHEET, "A" + id, "", "");

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForList("SELECT NOTIFICATION_NO FROM BILL_NOTIFICATION_IMPORT_INFO WHERE NOTIFICATION_NO = ?", String.class, "A" + id)).containsExactly("A" + id);
    }

    @Test
    void rejectsRepeatsForeignSheetsAndNotificationsNotYetInvoiced() throws Exception {
        long id = System.nanoTime();
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS) VALUES (?, '01')", "A" + id);
        // The repeated number sits at row indexes 3 and 4, and the second one is reported as sheet
        // row 5 counting from one. The duplicate is reported even though the status '01' would
        // also fail, so that check comes first.
        assertThat(upload(SHEET, "A" + id, "A" + id).get("respDesc")).isEqualTo("第5行开票通知单号码重复!");
        assertThat((String) upload("Sheet1", "A" + id).get("respDesc")).startsWith("页名称[Sheet1]");
        Map<?, ?> rsp = upload(SHEET, "A" + id);
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        // The status rejection names the offending notification number in its message.
        assertThat((String) rsp.get("respDesc")).contains("A" + id + ",发票状态为");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM BILL_NOTIFICATION_IMPORT_INFO WHERE NOTIFICATION_NO = ?", Integer.class, "A" + id)).isZero();
    }
}
