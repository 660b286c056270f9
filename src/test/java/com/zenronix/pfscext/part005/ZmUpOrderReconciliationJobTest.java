/*
 * Calls the zm services over HTTP with TestRestTemplate on the /fsc/reconciliation/ paths, reads
 * each JSON reply as a plain Map, and compares it with rows read through JdbcTemplate. The tests
 * cover the spreadsheet import into RECONCILITION_LIST_TEMP and the listing of unreconciled
 * orders. They also cover reconciling an imported version against PAY_PURCHASE_ORDER_INFO into
 * RECONCILITION_HIS, reconciliation lists and details, bill lists, and setting a notification's
 * attachments. The order helper and importSheet build the inputs, and FileClient downloads the
 * import's error file so the marks written into the sheet can be checked. Ids come from
 * System.nanoTime() so runs don't read each other's rows.
 */
package com.zenronix.pfscext.part005;

import com.ohaotian.plugin.file.FileClient;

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

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/** 005 zm services behind 012 FscUpOrderReconciliationController: unreconciled orders, reconciling an imported batch, reconciliation lists and details, bill lists, notification attachments. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZmUpOrderReconciliationJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;
    @Autowired private FileClient fileClient;

    /**
     * Prefixes the service path, lets the template's message converters write the body, and reads
     * the reply as a Map. Numbers in the reply then appear as Integer or Double, which is why the
     * amounts below are compared as 10.0 and 20.0.
     */
    private Map<?, ?> post(String path, Object body) {
        return rest.postForObject("/fsc/reconciliation/" + path, body, Map.class);
    }

    /**
     * Every order has status '01', project 7, ERP_ORDER '0' and the current time for both dates.
     * The order code is PO plus the id, which the reconciliation list later returns as orderCode.
     */
    private void order(long id, String ext, int amt, String reconCode, String reconStatus) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, EXT_ORDER_ID, ORDER_AMT, ORDER_STATUS, PURCHASE_ORDER_CODE, PURCHASE_PROJECT_ID,"
                + " ERP_ORDER, RECONCILIATION_CODE, ORDER_DATE, RECV_DATE, RECONCILITION_STATUS) VALUES (?, ?, ?, ?, '01', ?, 7, '0', ?, NOW(), NOW(), ?)",
                id, id, ext, amt, "PO" + id, reconCode, reconStatus);
    }

    /**
     * Row 0 is a header, and each rows[i] goes to sheet row i + 1 with one cell per value in the
     * order supplier, external order id, amount. A null entry creates no row, which leaves a blank
     * row inside the sheet. The workbook is written to memory and posted as the multipart part
     * "file".
     */
    private Map<?, ?> importSheet(String[]... rows) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            Sheet sheet = wb.createSheet("s");
            sheet.createRow(0).createCell(0).setCellValue("header");
            for (int i = 0; i < rows.length; i++) {
                if (rows[i] == null) {
                    continue;
                }
                Row row = sheet.createRow(i + 1);
                for (int c = 0; c < rows[i].length; c++) {
                    row.createCell(c).setCellValue(rows[i][c]);
                }
            }
            wb.write(out);
        }
        MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
        // ByteArrayResource gives no file name by itself, so the override makes the part go out as
        // a file upload named recon.xlsx.
        body.add("file", new ByteArrayResource(out.toByteArray()) {
            @Override
            public String getFilename() {
                return "recon.xlsx";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        return rest.postForObject("/fsc/reconciliation/reconcilitionDetailImportZm", new HttpEntity<>(body, headers), Map.class);
    }

    @Test
    void importedRowsGoIntoTheTempTableUnderANewVersion() throws Exception {
        String ext = "E" + System.nanoTime();

        // The two good rows are stored with amounts 12.5 and 1 and are read back rounded to two
        // places as 12.50 and 1.00.
        Map<?, ?> rsp = importSheet(new String[] {"sup", ext, "12.5"}, new String[] {"sup", ext + "b", "1"});

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        int version = (Integer) rsp.get("versionNo");
        assertThat(jdbc.queryForList("SELECT CONCAT(EXT_ORDER_ID, ':', ROUND(OUT_AMT, 2)) FROM RECONCILITION_LIST_TEMP WHERE VERSION_NO = ? ORDER BY 1", String.class, version))
                .containsExactly(ext + ":12.50", ext + "b:1.00");

        // One row with an empty supplier and the non-numeric amount x gives a single message with
        // both faults joined, code 18059, and no saved row for that id.
        Map<?, ?> bad = importSheet(new String[] {"", ext + "c", "x"});
        assertThat(bad.get("respCode")).isEqualTo("18059");
        assertThat((List<Object>) bad.get("validateMessages")).containsExactly(" 供应商不能为空、 电商可结算金额不能为空");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM RECONCILITION_LIST_TEMP WHERE EXT_ORDER_ID = ?", Integer.class, ext + "c")).isZero();
    }

    @Test
    void aSheetWithABlankRowComesBackMarkedOnTheRowsRead() throws Exception {
        String ext = "E" + System.nanoTime();

        // The null middle entry leaves sheet row 2 blank between a good row and a row whose amount
        // is x.
        Map<?, ?> rsp = importSheet(new String[] {"sup", ext, "3"}, null, new String[] {"sup", ext + "b", "x"});

        assertThat(rsp.get("respCode")).isEqualTo("18059");
        // The message list has one entry per row read: null for the good row, then the amount
        // message. The blank row has no entry.
        assertThat((List<Object>) rsp.get("validateMessages")).containsExactly(null, " 电商可结算金额不能为空");
        // The marked file is opened read-only with no password, through WorkbookFactory.
        try (Workbook marked = WorkbookFactory.create(fileClient.downloadToFile((String) rsp.get("errorFilePath")), null, true)) {
            Sheet sheet = marked.getSheetAt(0);
            // Marks go into column index 6 by sheet row number, so the good row 1 has no cell
            // there and the bad row sits at 3 despite the blank row before it.
            assertThat(sheet.getRow(1).getCell(6)).isNull();
            assertThat(sheet.getRow(3).getCell(6).getStringCellValue()).isEqualTo(" 电商可结算金额不能为空");
        }
    }

    @Test
    void listsUnreconciledOrdersWithTheirLabels() {
        long id = System.nanoTime();
        order(id, "E" + id, 10, null, "0");
        order(id + 1, "F" + id, 20, null, "0");
        // Both orders get supplier id, and their names and project ids follow their ORDER_ID, so
        // each expected label is account- plus that order's id.
        jdbc.update("UPDATE PAY_PURCHASE_ORDER_INFO SET SUPPLIER_NO = ?, SUPPLIER_NAME = CONCAT('sup', ORDER_ID), PURCHASE_PROJECT_ID = ORDER_ID WHERE ORDER_ID IN (?, ?)",
                id, id, id + 1);
        // The second order is flagged ERP, so its erpOrder text is the yes value and the first
        // order's is the no value.
        jdbc.update("UPDATE PAY_PURCHASE_ORDER_INFO SET ERP_ORDER = '1' WHERE ORDER_ID = ?", id + 1);
        // Sale-order statuses '02' and '98' are expected to show as the invoiced label and the
        // manually suspended label.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS) VALUES (?, ?, '02'), (?, ?, '98')", id, id, id + 1, id + 1);

        Map<?, ?> rsp = post("queryZmNotreconciliation", Map.of("supplierNo", id, "pageNo", 1, "pageSize", 10));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows).extracting(r -> r.get("orderId"), r -> r.get("inspectionId"), r -> r.get("extOrderId"), r -> r.get("orderAmt"), r -> r.get("supplierName"),
                        r -> r.get("purchaseProjectName"))
                .containsExactlyInAnyOrder(tuple(String.valueOf(id), String.valueOf(id), "E" + id, 10.0, "sup" + id, "account-" + id),
                        tuple(String.valueOf(id + 1), String.valueOf(id + 1), "F" + id, 20.0, "sup" + (id + 1), "account-" + (id + 1)));
        assertThat(rows).allSatisfy(r -> assertThat(r.get("orderDate")).isNotNull());
        assertThat(rows).extracting(r -> r.get("extOrderId"), r -> r.get("erpOrder"), r -> r.get("downOrderStatusStr"))
                .containsExactlyInAnyOrder(tuple("E" + id, "否", "已开票"), tuple("F" + id, "是", "手动挂起"));
    }

    @Test
    void reconcilingABatchSplitsAgreeingAndDifferingOrdersOnceAndUpdatesOnRerun() {
        long id = System.nanoTime();
        // The nanoTime is folded below 2 * 10^9 so the version fits an int.
        int version = (int) (id % 2_000_000_000L);
        order(id, "E" + id, 100, null, "0");
        order(id + 1, "F" + id, 60, null, "0");
        // E has 100 on both sides and F has 60 against 50, so E is expected to reconcile as '1'
        // and F as '2'.
        jdbc.update("INSERT INTO RECONCILITION_LIST_TEMP (VERSION_NO, SUPPLIER_NAME, EXT_ORDER_ID, OUT_AMT) VALUES (?, 'sup', ?, 100), (?, 'sup', ?, 50)",
                version, "E" + id, version, "F" + id);

        Map<?, ?> rsp = post("busiZmReconcilition", Map.of("versionNo", String.valueOf(version)));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // The returned batchNo is the version that was reconciled.
        assertThat(rsp.get("batchNo")).isEqualTo(version);
        assertThat(jdbc.queryForList("SELECT CONCAT(EXT_ORDER_ID, ':', RECONCILIATION_STATUS) FROM RECONCILITION_HIS WHERE VERSION_NO = ? ORDER BY 1", String.class, version))
                .containsExactly("E" + id + ":1", "F" + id + ":2");
        // The same statuses are copied onto the orders' RECONCILITION_STATUS.
        assertThat(jdbc.queryForList("SELECT RECONCILITION_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID IN (?, ?) ORDER BY ORDER_ID", String.class, id, id + 1))
                .containsExactly("1", "2");

        // Running the same version again still succeeds and leaves two history rows, so the rerun
        // updates the existing lines instead of adding new ones.
        assertThat(post("busiZmReconcilition", Map.of("versionNo", String.valueOf(version))).get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM RECONCILITION_HIS WHERE VERSION_NO = ?", Integer.class, version)).isEqualTo(2);
    }

    @Test
    void reconcilingNeedsAnImportedBatchOfOneSupplier() {
        // An empty versionNo gets the message that there is no imported data to reconcile.
        assertThat(post("busiZmReconcilition", Map.of("versionNo", "")).get("respDesc")).isEqualTo("无对账数据不能对账，请导入对账数据");
        int version = (int) (System.nanoTime() % 2_000_000_000L);
        // Two supplier names, a and b, in one version are refused with 18000.
        jdbc.update("INSERT INTO RECONCILITION_LIST_TEMP (VERSION_NO, SUPPLIER_NAME, EXT_ORDER_ID, OUT_AMT) VALUES (?, 'a', 'x', 1), (?, 'b', 'y', 1)", version, version);
        Map<?, ?> rsp = post("busiZmReconcilition", Map.of("versionNo", String.valueOf(version)));
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat(rsp.get("respDesc")).isEqualTo("不是同一供应商，不能对账！");
    }

    @Test
    void listsAndDetailsAReconciliation() {
        long id = System.nanoTime();
        String code = "RC" + id;
        // The code string serves as both RECONCILITION_ID and RECONCILITION_CODE, and the
        // timestamp is given as text so the details reply can be compared with it character for
        // character.
        jdbc.update("INSERT INTO RECONCILITION_ZM (RECONCILITION_ID, RECONCILITION_CODE, USER_NAME, RECONCILITION_DATE, SUP_NAME) VALUES (?, ?, 'alice', '2026-03-04 05:06:07', 'sup')", code, code);
        order(id, "E" + id, 100, code, "1");
        // The history row gives the supplier-side amount, 98.5, for this order's external id.
        jdbc.update("INSERT INTO RECONCILITION_HIS (EXT_ORDER_ID, RECONCILIATION_CODE, OUT_AMT) VALUES (?, ?, 98.5)", "E" + id, code);

        Map<?, ?> list = post("queryReconciliationList", Map.of("reconciliationCode", code, "pageNo", 1, "pageSize", 10));
        assertThat(list.get("recordsTotal")).isEqualTo(1);
        Map<?, ?> row = ((List<Map<?, ?>>) list.get("rows")).get(0);
        assertThat(row.get("userName")).isEqualTo("alice");
        assertThat(row.get("orderCode")).isEqualTo("PO" + id);

        Map<?, ?> details = post("reconcilitionDetails", Map.of("reconciliationCode", code));
        assertThat(details.get("respCode")).isEqualTo("0000");
        assertThat(details.get("reconcilitionDate")).isEqualTo("2026-03-04 05:06:07");
        Map<?, ?> d = ((List<Map<?, ?>>) details.get("reconcilitionDetails")).get(0);
        // The order's PURCHASE_PROJECT_ID of 7 comes back as the string "7".
        assertThat(d.get("purchaseProjectId")).isEqualTo("7");
        // Reconciliation status '1' shows as the consistent label, and order status '01' shows as
        // the submitted label.
        assertThat(d.get("reconciliationStatusStr")).isEqualTo("对账一致");
        assertThat(d.get("orderStatusStr")).isEqualTo("已提交");
        // supplierAmt may come back as any Number type, so it is compared as a double.
        assertThat(((Number) d.get("supplierAmt")).doubleValue()).isEqualTo(98.5);

        // A body without a reconciliation code gets the message that the code must not be empty.
        assertThat(post("reconcilitionDetails", Map.of()).get("respDesc")).isEqualTo("对账单号不能为空");
    }

    @Test
    void listsBillsWithTheirOrdersAndStatusTexts() {
        long id = System.nanoTime();
        String billNo = "B" + id;
        // Bill status '02' is expected to show as the pending-invoice text.
        jdbc.update("INSERT INTO SALE_BILL_INFO (BILL_NO, BILL_STATUS, BILL_DATE, PURCHASE_PROJECT_ID) VALUES (?, '02', '2026-01-02 03:04:05', '7')", billNo);
        // The sale order links the bill to order id through BILL_NO, and the purchase order seeded
        // next gives the upstream statuses.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, PURCHASE_ORDER_ID, INSPECTION_ID, BILL_NO, ORDER_DATE) VALUES (?, ?, ?, ?, '2026-01-01 00:00:00')", id, id, id, billNo);
        order(id, "E" + id, 5, null, "1");

        Map<?, ?> rsp = post("billApplyInfoList", Map.of("billNo", billNo, "pageNo", 1, "pageSize", 10));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<?, ?> bill = ((List<Map<?, ?>>) rsp.get("rows")).get(0);
        assertThat(bill.get("billDate")).isEqualTo("2026-01-02 03:04:05");
        assertThat(bill.get("billStatus")).isEqualTo("待开票");
        Map<?, ?> o = ((List<Map<?, ?>>) bill.get("orderInfoVOS")).get(0);
        // Each order under the bill carries upstream notification and reconciliation texts, here
        // pending invoice and consistent for status '1'.
        assertThat(o.get("upstreamNotificationStatus")).isEqualTo("待开票");
        assertThat(o.get("upstreamReconciliationStatus")).isEqualTo("对账一致");
    }

    @Test
    void setsANotificationsAttachments() {
        String no = "N" + System.nanoTime();
        // Only the number is set, so the ACCESSORIES value read afterwards can come only from the
        // call.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO) VALUES (?)", no);
        assertThat(post("updateAccessories", Map.of("notificationNo", no, "accessories", "a.pdf")).get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT ACCESSORIES FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, no)).isEqualTo("a.pdf");
    }
}
