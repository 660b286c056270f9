/*
 * Seeds invoice applies and their sale lines with JdbcTemplate, then calls the manual-invoice
 * export and confirm services over HTTP. The export finishes asynchronously, so the test polls
 * TEMPLATE_STATUS until it reaches 2 or 3. It then checks the file name and address, and checks
 * that the status query service returns the same values. The other tests check that a pushed apply
 * is refused and marked 3, and that confirm refuses three cases in turn: no invoices, no apply,
 * and an apply already received.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 manual-invoice template export through its REST path: the check of the apply, the asynchronous Excel export and its status. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ManualInvoiceExportJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Writes an apply with BILL_STATUS 00, the given PUSH_STATUS and amount 12. It also writes one
     * sale line of 2 units worth 12, whose SEQ and ORDER_ID both equal purchaseNo.
     */
    private void apply(String applyNo, long purchaseNo, String pushStatus) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, PURCHASE_NO, BILL_STATUS, PUSH_STATUS, INVOICE_TYPE, INVOCE_NAME, PROVINCE, CITY, ADDR_DESC, AMT)"
                + " VALUES (?, ?, '00', ?, '1', 'title', 'P', 'C', 'street', 12)", applyNo, purchaseNo, pushStatus);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, APPLY_NO, SKU_NAME, QUANTITY, AMOUNT, TAX_RATE, UNIT_NAME) VALUES (?, ?, ?, 'sku', 2, 12, 0.13, 'pc')",
                purchaseNo, purchaseNo, applyNo);
    }

    private Map<String, Object> export(String applyNo, long purchaseNo) {
        Map<String, Object> req = new HashMap<>();
        req.put("applyNo", applyNo);
        req.put("purchaseNo", String.valueOf(purchaseNo));
        req.put("detailFlag", "1");
        return rest.postForObject(BASE + "ability.FscSaleInvoiceInfoExportAbilityService/dealManualInvoiceExport", req, Map.class);
    }

    private String status(String applyNo) {
        return jdbc.queryForObject("SELECT TEMPLATE_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo);
    }

    @Test
    void exportOfAnUnpushedApplyWritesTheTemplateFile() throws InterruptedException {
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        apply(applyNo, n, "0");
        assertThat(export(applyNo, n).get("respCode")).isEqualTo("0000");
        // Polls at most 150 times, 100 ms apart, for about 15 seconds, and stops once the status
        // is 2 or 3. The status is read twice per pass, so each pass makes two queries.
        for (int i = 0; i < 150 && !"2".equals(status(applyNo)) && !"3".equals(status(applyNo)); i++) {
            Thread.sleep(100);
        }
        Map<String, Object> row = jdbc.queryForMap("SELECT TEMPLATE_STATUS, TEMPLATE_FILE_URL, TEMPLATE_FILE_NAME FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo);
        // Status 2 is the finished state. The file name joins a fixed prefix, the apply number and
        // .xlsx.
        assertThat(row).containsEntry("TEMPLATE_STATUS", "2").containsEntry("TEMPLATE_FILE_NAME", "手动开票模板导出" + applyNo + ".xlsx");
        assertThat((String) row.get("TEMPLATE_FILE_URL")).isNotBlank();
        Map<String, Object> shown = rest.postForObject(BASE + "aisino.BillApplyInfoExportStatusQryService/qryApplyInfoExportStatus", Collections.singletonMap("applyNo", applyNo), Map.class);
        assertThat(shown).containsEntry("templateStatus", "2").containsEntry("templateFileUrl", row.get("TEMPLATE_FILE_URL"));
    }

    @Test
    void exportOfAPushedApplyIsRefusedAndMarkedFailed() {
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        apply(applyNo, n, "1");
        assertThat((String) export(applyNo, n).get("respDesc")).contains("开票申请单号的推送状态不允许处理");
        // The refused export still leaves the apply with TEMPLATE_STATUS 3.
        assertThat(status(applyNo)).isEqualTo("3");
        // With purchaseNo n + 1 the apply and the purchaser no longer match, so the lookup is
        // expected to find nothing.
        assertThat((String) export(applyNo, n + 1).get("respDesc")).contains("根据开票申请单号和采购单位查询数据为空");
    }

    @Test
    void manualInvoiceConfirmChecksTheApplyBeforeWritingInvoices() {
        long n = System.nanoTime();
        String path = BASE + "ability.FscSaleInvoiceInfoAbilityService/dealManualInvoice";
        Map<String, Object> req = new HashMap<>();
        req.put("applyNo", "KP" + n);
        // Without saleInvoiceList, the call is refused for the empty invoice list.
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("发票信息集合不能为空");
        req.put("saleInvoiceList", Collections.singletonList(Collections.singletonMap("invoiceNo", "F" + n)));
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("根据开票申请单号[KP" + n + "]查询申请单为空");
        // the lock of the first try is released: a received apply is refused for its own reason
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '08')", "KP" + n);
        // BILL_STATUS 08 is expected to be refused as already received.
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("开票申请单号的发票已收票,不允许再处理");
        // None of the three calls wrote a sale invoice for the apply.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM SALE_INVOICE_INFO WHERE APPLY_NO = ?", Integer.class, "KP" + n)).isZero();
    }
}
