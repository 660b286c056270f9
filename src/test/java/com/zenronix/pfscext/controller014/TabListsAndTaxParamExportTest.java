/*
 * Tests two list endpoints that filter bills by the statuses set for a tab, and an export that
 * writes an Excel file of apply numbers. The tab helper stores a comma-separated status list under
 * a unique tab id in CONF_TAB_STATE. Each list call passes that id, so only rows whose status is
 * in the list come back. The export test downloads the file through FileClient and reads it with
 * Apache POI to check which apply numbers it holds.
 */
package com.zenronix.pfscext.controller014;

import com.ohaotian.plugin.file.FileClient;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.File;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * 014 TestController (/fsc/testlj): the notification and apply lists of a tab's statuses;
 * 014 FscVerifyPushTaxParamExportController (/fsc/verify): the export of applies holding zero-rate items.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class TabListsAndTaxParamExportTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private FileClient fileClient;

    /**
     * The tab id is built from the caller's n, so it is unique per test. OBJ_TYPE is 1 for both
     * the notification and the apply lists here.
     */
    private String tab(long n, String statuses) {
        jdbc.update("INSERT INTO CONF_TAB_STATE (TAB_ID, STATUS_CODE, OBJ_TYPE) VALUES (?, ?, 1)", "T" + n, statuses);
        return "T" + n;
    }

    @SuppressWarnings("unchecked")
    @Test
    void theSuppliersNotificationsInTheTabsStatuses() {
        long n = System.nanoTime();
        // Seeds three notifications with statuses 01, 02 and 03 and amounts 1, 2 and 3. The tab
        // below admits only 01 and 02.
        for (String status : new String[] {"01", "02", "03"}) {
            jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, APPLY_DATE, AMT) VALUES (?, ?, ?, NOW(), ?)",
                    "TN" + n + status, n, status, Integer.parseInt(status));
        }

        // supId n limits the list to the supplier number these rows were given.
        Map<String, Object> rsp = rest.postForObject("/fsc/testlj/qryNotificationList", Map.of("tabId", tab(n, "01,02"),
                "isProfessionalOrgExt", "2", "supId", n, "pageNo", 1, "pageSize", 10), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // Status 03 is filtered out by the tab, and containsExactly pins 02 ahead of 01, the
        // reverse of insertion order.
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("notificationNo"), r -> ((Number) r.get("amt")).intValue())
                .containsExactly(tuple("TN" + n + "02", 2), tuple("TN" + n + "01", 1));
        // Without tabId the call is refused with a message naming the missing TabId.
        assertThat(rest.postForObject("/fsc/testlj/qryNotificationList", Map.of("supId", n), Map.class).get("respDesc"))
                .isEqualTo("开票通知列表服务入参[TabId]不能为空");
    }

    @SuppressWarnings("unchecked")
    @Test
    void thePurchasersAppliesInTheTabsStatuses() {
        long n = System.nanoTime();
        for (String status : new String[] {"01", "02", "03"}) {
            // Only status 01 gets invoice type 1, so the two admitted rows carry different
            // invoice-type labels.
            jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, PURCHASE_NO, BILL_STATUS, APPLY_DATE, INVOICE_TYPE, AMT, SUPPLIER_NAME) VALUES (?, ?, ?, NOW(), ?, ?, ?)",
                    "TA" + n + status, n, status, status.equals("01") ? "1" : "2", Integer.parseInt(status), "sup" + status);
        }

        Map<String, Object> rsp = rest.postForObject("/fsc/testlj/qryApplyList", Map.of("tabId", tab(n, "01,02"), "isProfessionalOrgExt", "2",
                "companyId", n, "pageNo", 1, "pageSize", 10), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // Unlike the notification list, order is not pinned here. purchaseNo is compared with the
        // long n, so it must read back as a Long.
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("applyNo"), r -> r.get("invoiceTypeStr"), r -> r.get("supplierName"),
                        r -> ((Number) r.get("amt")).intValue(), r -> r.get("purchaseNo"))
                .containsExactlyInAnyOrder(tuple("TA" + n + "01", "增值税普通发票", "sup01", 1, n), tuple("TA" + n + "02", "增值税专用发票", "sup02", 2, n));
        // One multi-row insert attaches two invoices to apply 01.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, ELECTRONIC_INVOICE_NAME, ELECTRONIC_INVOICE_URL) VALUES (?, ?, 'e1', 'u/1'), (?, ?, 'e2', 'u/2')",
                "TI" + n, "TA" + n + "01", "TJ" + n, "TA" + n + "01");
        // A second tab admitting only 01 leaves that apply as the single row, so get(0) is the one
        // holding the invoices.
        rsp = rest.postForObject("/fsc/testlj/qryApplyList", Map.of("tabId", tab(n, "01"), "isProfessionalOrgExt", "2", "companyId", n, "pageNo", 1, "pageSize", 10), Map.class);
        // Each stored name (e1, e2) comes back with .pdf appended, while the url is passed through
        // unchanged.
        assertThat((List<Map<String, Object>>) ((List<Map<String, Object>>) rsp.get("rows")).get(0).get("saleInvoiceInfoBOList"))
                .extracting(i -> i.get("invoiceNo") + "/" + i.get("electronicInvoiceName") + "/" + i.get("electronicInvoiceUrl"))
                .containsExactlyInAnyOrder("TI" + n + "/e1.pdf/u/1", "TJ" + n + "/e2.pdf/u/2");
        // The apply list rejects a missing tabId with the same message text as the notification
        // list.
        assertThat(rest.postForObject("/fsc/testlj/qryApplyList", Map.of("companyId", n), Map.class).get("respDesc"))
                .isEqualTo("开票通知列表服务入参[TabId]不能为空");
    }

    @Test
    void theExportListsOnlyTheAppliesWithAZeroRateItem() throws Exception {
        long n = System.nanoTime();
        // One item at TAX_RATE 0 under apply ZA and one at 13 under NA; only ZA should reach the
        // export.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, INSPECTION_ID, ITEM_NO, APPLY_NO, TAX_RATE) VALUES (?, ?, 1, ?, 0)", n, n, "ZA" + n);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, INSPECTION_ID, ITEM_NO, APPLY_NO, TAX_RATE) VALUES (?, ?, 1, ?, 13)", n + 1, n + 1, "NA" + n);

        // The reply carries a filePath, which is then fetched through the same FileClient the
        // program writes with.
        Map<String, Object> rsp = rest.postForObject("/fsc/verify/exportApplyNoList", Map.of("applyNoList", List.of("ZA" + n, "NA" + n)), Map.class);

        assertThat(rsp).containsEntry("respCode", "0000");
        File file = fileClient.downloadToFile((String) rsp.get("filePath"));
        try (Workbook book = WorkbookFactory.create(file)) {
            Sheet sheet = book.getSheetAt(0);
            // getLastRowNum is zero-based, so 1 means a header row plus one data row, and cell 1
            // of that data row holds the apply number.
            assertThat(sheet.getLastRowNum()).isEqualTo(1);
            assertThat(sheet.getRow(1).getCell(1).getStringCellValue()).isEqualTo("ZA" + n);
        }
        // An empty applyNoList is rejected on the exportOrderList path with its own message.
        assertThat(rest.postForObject("/fsc/verify/exportOrderList", Map.of("applyNoList", List.of()), Map.class).get("respDesc"))
                .isEqualTo("开票申请单号不能为空");
    }
}
