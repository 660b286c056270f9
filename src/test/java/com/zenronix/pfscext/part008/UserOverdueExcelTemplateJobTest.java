/*
 * Covers the Excel jobs of the user overdue config. One test checks the import template the
 * service writes to the file store: it downloads the template through FileClient and reads it with
 * POI. The other tests check the import. It refuses URLs that are not .xlsx or not on the file
 * server. It saves one type 2 exception config per data row, and it names the sheet row when
 * recovery exceeds control. importFile builds the input files in the template's layout and uploads
 * them so that the import can fetch them over HTTP.
 */
package com.zenronix.pfscext.part008;

import com.ohaotian.plugin.file.FileClient;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 user overdue config Excel jobs through their REST paths: the import template on the file store, and the import's checks of the file address. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class UserOverdueExcelTemplateJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigExcelAbilityService/";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private FileClient fileClient;
    @Autowired
    private org.springframework.jdbc.core.JdbcTemplate jdbc;

    @Test
    void templateIsAnExcelWithTheImportColumnsOnTheFileStore() throws Exception {
        Map<String, Object> rsp = rest.postForObject(BASE + "dealUserOverdueConfigTemplate", Collections.emptyMap(), Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        String filePath = (String) rsp.get("filePath");
        // fileUrl is the download address; filePath is the store key that downloadToFile takes.
        assertThat((String) rsp.get("fileUrl")).contains("/files/").endsWith(".xlsx");
        File file = fileClient.downloadToFile(filePath);
        try (Workbook workbook = WorkbookFactory.create(file)) {
            assertThat(workbook.getNumberOfSheets()).isEqualTo(1);
            Sheet sheet = workbook.getSheetAt(0);
            assertThat(sheet.getSheetName()).isEqualTo("用户逾期管控配置批量导入用户");
            List<String> header = new ArrayList<>();
            // Every row is scanned, and the row holding the user ID column is taken as the header.
            // The notice row above it is not checked, and if several rows match, the last one
            // wins.
            for (Row row : sheet) {
                List<String> cells = new ArrayList<>();
                row.forEach(cell -> cells.add(cell.getStringCellValue()));
                if (cells.contains("用户ID")) {
                    header = cells;
                }
            }
            assertThat(header).containsExactly("用户名", "姓名", "所属组织机构", "用户ID", "逾期订单预警数", "逾期订单管控数", "逾期订单恢复数");
        }
    }

    @Test
    void importTakesOnlyExcelFilesOfTheFileServer() {
        // This address passes the server check but fails the type check, so .xls is refused while
        // .xlsx is accepted.
        assertThat(rest.postForObject(BASE + "dealUserOverdueConfigImport", Collections.singletonMap("fileUrl", "http://127.0.0.1/a.xls"), Map.class).get("respDesc"))
                .isEqualTo("文件类型错误，请上传Excel");
        // Here the type is right, but the host is not the file server, so the address check fails
        // instead.
        assertThat(rest.postForObject(BASE + "dealUserOverdueConfigImport", Collections.singletonMap("fileUrl", "http://203.0.113.9:1/a.xlsx"), Map.class).get("respDesc"))
                .isEqualTo("文件地址错误，请上传至文件服务器的Excel");
    }

    /** An import file of the template's layout (notice row, header row, data rows), stored on the file store. */
    private String importFile(long n, String[]... data) throws Exception {
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook workbook = new org.apache.poi.xssf.usermodel.XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet("用户逾期管控配置批量导入用户");
            // Index 0 holds the notice and index 1 the header, so data starts at index 2, which is
            // sheet row 3 in the import's messages.
            sheet.createRow(0).createCell(0).setCellValue("注意事项");
            String[] header = {"用户名", "姓名", "所属组织机构", "用户ID", "逾期订单预警数", "逾期订单管控数", "逾期订单恢复数"};
            Row head = sheet.createRow(1);
            for (int i = 0; i < header.length; i++) {
                head.createCell(i).setCellValue(header[i]);
            }
            for (int r = 0; r < data.length; r++) {
                Row row = sheet.createRow(r + 2);
                for (int i = 0; i < data[r].length; i++) {
                    row.createCell(i).setCellValue(data[r][i]);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            workbook.write(out);
            String stored = fileClient.uploadFileByInputStream("fsc", "overdue" + n + ".xlsx", new java.io.ByteArrayInputStream(out.toByteArray()));
            return rest.getRootUri().replace("localhost", "127.0.0.1") + "/files/" + stored;
        }
    }

    @Test
    void importSavesAnExceptionConfigPerUserOfTheFile() throws Exception {
        long n = System.nanoTime();
        // User n gets warning 2, control 5 and recovery 3. User n+1 gets 1, 4 and 4, with recovery
        // equal to control, which is allowed.
        String url = importFile(n, new String[]{"a" + n, "A", "org", String.valueOf(n), "2", "5", "3"},
                new String[]{"b" + n, "B", "org", String.valueOf(n + 1), "1", "4", "4"});
        Map<String, Object> rsp = rest.postForObject(BASE + "dealUserOverdueConfigImport", Collections.singletonMap("fileUrl", url), Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat((List<?>) rsp.get("configIdList")).hasSize(2);
        // Ordering by user id puts n first, so the control counts read 5 and then 4.
        assertThat(jdbc.queryForList("SELECT ORDER_CONTROL_NUM FROM FSC_USER_OVERDUE_CONTROL_CONFIG WHERE CONFIG_TYPE = '2' AND CONFIG_USER_ID IN (?, ?) ORDER BY CONFIG_USER_ID", Integer.class, n, n + 1))
                .containsExactly(5, 4);

        // Recovery 4 above control 3 is refused. The single data row sits at index 2, so the
        // message reports row 3.
        String bad = importFile(n + 2, new String[]{"c", "C", "org", String.valueOf(n + 2), "1", "3", "4"});
        assertThat(rest.postForObject(BASE + "dealUserOverdueConfigImport", Collections.singletonMap("fileUrl", bad), Map.class).get("respDesc"))
                .isEqualTo("第3行数据[逾期订单恢复数:4]应小于[逾期订单管控数:3]，请核对后重试");
    }
}
