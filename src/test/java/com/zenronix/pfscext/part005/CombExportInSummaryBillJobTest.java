/*
 * Integration test for the entry summary sheet export. It seeds one summary for a fresh source
 * with an entry, a purchase order and an invoice, linked by apply and notification numbers. It
 * then posts the source to the endpoint, downloads the .xls named in the reply and flattens its
 * first sheet to text for substring checks. The same test then posts an empty body and expects a
 * message and no URL.
 */
package com.zenronix.pfscext.part005;

import com.ohaotian.plugin.file.FileClient;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 FscExportInSummaryBillCombService (013 POST /fsc/export/exportInSummaryBill): the entry summaries of a
 * source, with their purchase orders and invoices, written to an Excel sheet and uploaded.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CombExportInSummaryBillJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private FileClient fileClient;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void theSourcesEntrySummariesAreWrittenWithTheirInvoices() throws Exception {
        long n = System.nanoTime();
        String source = "S" + n;
        // Amounts follow AMT = NOT_TAX_AMT + TAX, here 113 = 100 + 13, and the invoice repeats
        // that split. ENTRY_INFO links to the summary by APPLY_NO "W"+n, and to the order and
        // invoice by NOTIFICATION_NO "N"+n.
        jdbc.update("INSERT INTO ENTRY_TOTAL_INFO (APPLY_NO, SOURCE, AMT, NOT_TAX_AMT, TAX, PURCHASE_ID, COMPANY_ID, DOCUMENTATION_ID, DOCUMENTATION_DATE)"
                + " VALUES (?, ?, 113, 100, 13, 3, 9, 5, NOW())", "W" + n, source);
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, NOTIFICATION_NO) VALUES (?, ?, ?)", "E" + n, "W" + n, "N" + n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, PURCHASE_ORDER_CODE, SUPPLIER_NAME, PURCHASE_PROJECT_ID)"
                + " VALUES (?, ?, ?, ?, 'acme', 4)", n, n, "N" + n, "PC" + n);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO, AMT, NOT_TAX_AMT, TAX_AMT, INVOICE_TYPE) VALUES (?, ?, 113, 100, 13, '1')", "N" + n, "I" + n);

        // The first page of ten is enough because the new source holds a single summary.
        Map<?, ?> rsp = rest.postForObject("/fsc/export/exportInSummaryBill", Map.of("source", source, "pageNo", 1, "pageSize", 10), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        String url = (String) rsp.get("url");
        assertThat(url).contains("/fsc/").endsWith(".xls");
        File xls = fileClient.downloadToFile(url.substring(url.indexOf("/fsc/") + 1));
        StringBuilder text = new StringBuilder();
        // HSSFWorkbook reads the binary .xls format and DataFormatter renders each cell as
        // displayed. The '|' after every cell keeps neighbouring values from running together in
        // the search text.
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(xls))) {
            Sheet sheet = wb.getSheetAt(0);
            DataFormatter f = new DataFormatter();
            for (Row row : sheet) {
                row.forEach(c -> text.append(f.formatCellValue(c)).append('|'));
            }
        }
        assertThat(text.toString()).contains("W" + n, "PC" + n, "acme", "I" + n, "合计");

        // without a source the summary query fails and the export answers that there is nothing to write
        Map<?, ?> none = rest.postForObject("/fsc/export/exportInSummaryBill", Map.of(), Map.class);
        assertThat(none.get("respDesc")).isEqualTo("查询物资汇总单无记录");
        assertThat(none.get("url")).isNull();
    }
}
