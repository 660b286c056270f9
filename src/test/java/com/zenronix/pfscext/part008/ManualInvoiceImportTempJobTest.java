/*
 * Builds an import workbook in memory, stores it through the program's FileClient and posts its
 * address to the manual invoice confirm service. The first test seeds an apply with no sale items,
 * so confirm refuses the lines, yet they are expected to remain in SALE_ORDER_INFO_INVOICING_TEMP
 * under a version id. The second test sends a file with a missing invoice code, a file whose
 * invoice number is already stored, and a non-Excel address. It expects no temp lines after the
 * first two.
 */
package com.zenronix.pfscext.part008;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.utils.excel.bo.FscBillApplyInvoicingExcelReadBillInfoBO;
import com.zenronix.pfscext.utils.excel.bo.FscBillApplyInvoicingExcelReadBillItemBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 manual invoice confirm from an uploaded Excel file: its invoice lines are kept in the invoicing temp table of the import's version, and dropped again when the file is refused. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ManualInvoiceImportTempJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscSaleInvoiceInfoAbilityService/dealManualInvoiceNew";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private FileClient fileClient;

    /**
     * Builds one invoice line for the apply. The untaxed 10.62 plus tax 1.38 gives the amount 12,
     * equal to the amount on the info sheet and on the seeded apply.
     */
    private FscBillApplyInvoicingExcelReadBillItemBO line(String applyNo, String invoiceCode, String invoiceNo) {
        FscBillApplyInvoicingExcelReadBillItemBO item = new FscBillApplyInvoicingExcelReadBillItemBO();
        item.setApplyNo(applyNo);
        item.setInvoiceCode(invoiceCode);
        item.setInvoiceNo(invoiceNo);
        item.setInvoiceDate("2026-12-01");
        item.setIdentify("1-1");
        item.setTaxCatCode("1010101");
        item.setSkuName("sku");
        item.setQuantity(new BigDecimal("2"));
        item.setAmount(new BigDecimal("12"));
        item.setUnTaxAmt(new BigDecimal("10.62"));
        item.setTaxAmt(new BigDecimal("1.38"));
        item.setTaxRate(new BigDecimal("0.13"));
        return item;
    }

    /** Writes the four-sheet import file, stores it with the program's file client and answers its address. */
    private String upload(String applyNo, List<FscBillApplyInvoicingExcelReadBillItemBO> lines) {
        FscBillApplyInvoicingExcelReadBillInfoBO info = new FscBillApplyInvoicingExcelReadBillInfoBO();
        info.setApplyNo(applyNo);
        info.setInvoiceName("title");
        info.setAmt(new BigDecimal("12"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A head of one text cell, used for the two sheets written without data.
        List<List<String>> note = Collections.singletonList(Collections.singletonList("说明"));
        // The writer is closed by try-with-resources before the bytes are taken, so the workbook
        // is complete when it is uploaded.
        try (ExcelWriter writer = EasyExcel.write(out).build()) {
            // Sheet indexes 0 to 3 fix the order. Only sheet 1, with the apply header, and sheet
            // 2, with the lines, carry data, each under the head of its class.
            writer.write(Collections.emptyList(), EasyExcel.writerSheet(0, "填写说明").head(note).build());
            writer.write(Collections.singletonList(info), EasyExcel.writerSheet(1, "开票通知单信息").head(FscBillApplyInvoicingExcelReadBillInfoBO.class).build());
            writer.write(lines, EasyExcel.writerSheet(2, "开票明细").head(FscBillApplyInvoicingExcelReadBillItemBO.class).build());
            writer.write(Collections.emptyList(), EasyExcel.writerSheet(3, "邮寄信息").head(note).build());
        }
        // The name returned by the file client becomes the end of the address that the confirm
        // call sends as invoiceXlsUrl.
        String name = fileClient.uploadFileByInputStream("w4y", applyNo + ".xlsx", new ByteArrayInputStream(out.toByteArray()));
        return "http://127.0.0.1/files/" + name;
    }

    private Map<String, Object> confirm(String applyNo, String url) {
        Map<String, Object> req = new HashMap<>();
        req.put("applyNo", applyNo);
        req.put("invoiceXlsUrl", url);
        return rest.postForObject(PATH, req, Map.class);
    }

    private List<String> tempInvoiceNos(String applyNo) {
        // Returns only lines tied to an import (VERSION_ID set) with CHECK_STATE '0'.
        return jdbc.queryForList("SELECT INVOICE_NO FROM SALE_ORDER_INFO_INVOICING_TEMP WHERE APPLY_NO = ? AND VERSION_ID IS NOT NULL AND CHECK_STATE = '0'", String.class, applyNo);
    }

    @Test
    void invoiceLinesOfTheFileAreKeptUnderTheImportVersion() {
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        // The apply has amount 12 but no SALE_ITEM_INFO rows.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, PURCHASE_NO, BILL_STATUS, PUSH_STATUS, INVOICE_TYPE, INVOCE_NAME, AMT) VALUES (?, ?, '00', '0', '1', 'title', 12)", applyNo, n);
        // the apply has no items, so the confirm that follows the import refuses the lines
        Map<String, Object> rsp = confirm(applyNo, upload(applyNo, Collections.singletonList(line(applyNo, "C" + n, "F" + n))));
        assertThat(rsp.get("respDesc")).isEqualTo("上传的开票明细与下载的模板不对等！");
        assertThat(tempInvoiceNos(applyNo)).containsExactly("F" + n);
    }

    @Test
    void refusedFileLeavesNoLinesAndNamesItsFaults() {
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        // The single line has a null invoice code, and no apply row is seeded for this test.
        Map<String, Object> rsp = confirm(applyNo, upload(applyNo, Collections.singletonList(line(applyNo, null, "F" + n))));
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        // Row 2 is the single data line, just under the head row of the lines sheet.
        assertThat((String) rsp.get("respDesc")).contains("第2行发票代码不能为空");
        assertThat(tempInvoiceNos(applyNo)).isEmpty();

        // Invoice G n already exists under another apply, KPX n, so the same number in the file is
        // expected to be refused as a duplicate.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, INVOICE_CODE) VALUES (?, ?, 'C')", "G" + n, "KPX" + n);
        rsp = confirm(applyNo, upload(applyNo, Collections.singletonList(line(applyNo, "C" + n, "G" + n))));
        assertThat((String) rsp.get("respDesc")).contains("发票号[G" + n + "]已存在");
        assertThat(tempInvoiceNos(applyNo)).isEmpty();
        // An address ending in .pdf is expected to be refused as not being an Excel file.
        assertThat(confirm(applyNo, "http://127.0.0.1/files/x.pdf").get("respDesc")).isEqualTo("手动开票确认开票提交发票文件不是Excel");
    }
}
