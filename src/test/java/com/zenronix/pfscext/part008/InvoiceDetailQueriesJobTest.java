/*
 * Exercises several read endpoints of a running server against rows seeded straight into the
 * database. apply(n) builds the shared fixture: an apply with two invoices, a detail line on the
 * first invoice and one sale order. Most tests post to a path under BASE, check mapped fields and
 * display texts, and then send an invalid request to check its respDesc. Replies are raw Maps
 * parsed from JSON, so numbers come back as Integer and nested data as lists of maps.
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

/** 008 invoice reads through their REST paths: an apply's invoices with lines, an order's invoices, the apply detail and export status, the invoice export, the cancel applies. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceDetailQueriesJobTest {

    /**
     * Common prefix; each call appends the service package and method, for example
     * trade.SaleInvoiceInfoService/qrySaleInvoiceInfoDetail.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<String, Object> post(String path, Object req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /** An apply of supplier n with two invoices (one with a line) and one sale order. */
    private String apply(long n) {
        String applyNo = "KPSQ" + n;
        // The apply's INVOICE_TYPE '2' and MANUAL_INVOICE_STATUS '1' are what the detail and
        // export-status tests read back. AMT 30 equals the two invoices, 10 + 20.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, SUPPLIER_NO, SUPPLIER_NAME, AMT, BILL_STATUS, INVOICE_TYPE, ADDR_DESC, MANUAL_INVOICE_STATUS) VALUES (?, ?, 'S', 30, '02', '2', 'addr', '1')", applyNo, n);
        // Invoice A has status '1' and invoice B has '2'. Both store INVOICE_TYPE 1 and carry
        // different file names, which the order detail lists.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, AMT, INVOICE_STATUS, INVOICE_TYPE, INVOICE_DATE, ELECTRONIC_INVOICE_NAME) VALUES (?, 'C1', ?, 10, '1', 1, NOW(), 'e1.pdf')", "A" + n, applyNo);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, AMT, INVOICE_STATUS, INVOICE_TYPE, INVOICE_DATE, ELECTRONIC_INVOICE_NAME) VALUES (?, 'C2', ?, 20, '2', 1, NOW(), 'e2.pdf')", "B" + n, applyNo);
        // Only invoice A gets a detail row, so only A's saleInvoiceDetailBOs holds one entry.
        jdbc.update("INSERT INTO SALE_INVOICE_DETAIL (INVOICE_NO, ITEM_SEQ, AMOUNT) VALUES (?, 1, 10)", "A" + n);
        // ORDER_STATUS '02', RECONCILIATION_STATUS '1' and BUSI_MODEL '0' feed the status and mode
        // texts that the order-detail test asserts.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, APPLY_NO, ORDER_STATUS, RECONCILIATION_STATUS, BUSI_MODEL) VALUES (?, ?, ?, ?, '02', '1', '0')", n, n, "SO" + n, applyNo);
        return applyNo;
    }

    @Test
    void applyInvoicesCarryTheApplyHeaderTheirTextsAndLines() {
        long n = System.nanoTime();
        String applyNo = apply(n);
        Map<String, Object> req = new HashMap<>();
        req.put("applyNo", applyNo);
        // 'C' is a prefix of both invoice codes, C1 and C2, and both invoices come back.
        req.put("combinationQuery", "C");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) post("trade.SaleInvoiceInfoService/qrySaleInvoiceInfoDetail", req).get("rows");
        assertThat(rows).extracting(r -> r.get("invoiceNo")).containsExactlyInAnyOrder("A" + n, "B" + n);
        Map<String, Object> a = rows.stream().filter(r -> r.get("invoiceNo").equals("A" + n)).findFirst().get();
        // invoiceType 2 is the apply's INVOICE_TYPE, not the invoice's own 1, so each row carries
        // the header's type.
        assertThat(a).containsEntry("invoiceType", 2).containsEntry("invoiceTypeStr", "增值税专用发票").containsEntry("invoiceStatusStr", "有效");
        assertThat((List<?>) a.get("saleInvoiceDetailBOs")).hasSize(1);
        // Adding invoiceNo narrows the same query down to invoice B.
        req.put("invoiceNo", "B" + n);
        assertThat((List<?>) post("trade.SaleInvoiceInfoService/qrySaleInvoiceInfoDetail", req).get("rows")).hasSize(1);
        // An empty body fails because applyNo is required.
        assertThat(post("trade.SaleInvoiceInfoService/qrySaleInvoiceInfoDetail", Collections.emptyMap()).get("respDesc")).isEqualTo("开票申请单号不能为空");
    }

    @Test
    void orderDetailListsTheInvoicesOfTheOrdersApply() {
        long n = System.nanoTime();
        String applyNo = apply(n);
        Map<String, Object> req = new HashMap<>();
        // orderId is sent as a string, matching how the endpoint receives it.
        req.put("orderId", String.valueOf(n));
        req.put("isOtherOrder", "0");
        req.put("busiModel", "0");
        Map<String, Object> rsp = post("trade.QueryOrderDetailService/getFscOrderDetail", req);
        assertThat(rsp).containsEntry("orderCode", "SO" + n).containsEntry("busiModelStr", "统签模式");
        Map<String, Object> order = ((List<Map<String, Object>>) rsp.get("orderInvoiceList")).get(0);
        assertThat(order).containsEntry("applyNo", applyNo).containsEntry("orderStatusStr", "已开票").containsEntry("reconciliationStatusStr", "对账一致");
        assertThat((List<Map<String, Object>>) order.get("invoiceList")).extracting(i -> i.get("invoiceName")).containsExactlyInAnyOrder("e1.pdf", "e2.pdf");

        // No sale order exists for n+1, so the lookup finds nothing.
        req.put("orderId", String.valueOf(n + 1));
        assertThat(post("trade.QueryOrderDetailService/getFscOrderDetail", req).get("respDesc")).isEqualTo("查询无此订单");
        // Without busiModel, the error names the missing settlement mode instead.
        req.remove("busiModel");
        assertThat(post("trade.QueryOrderDetailService/getFscOrderDetail", req).get("respDesc")).isEqualTo("订单结算模式不能为空！");
    }

    @Test
    void applyDetailExportStatusAndInvoiceExport() {
        long n = System.nanoTime();
        String applyNo = apply(n);
        // supplierName is taken from the apply header seeded as 'S'.
        assertThat(post("aisino.QueryBillApplyInfoService/queryBillApplyInfo", Collections.singletonMap("applyNo", applyNo))).containsEntry("supplierName", "S");
        assertThat(post("aisino.BillApplyInfoExportStatusQryService/qryApplyInfoExportStatus", Collections.singletonMap("applyNo", applyNo)))
                .containsEntry("respCode", "0000").containsEntry("manualInvoiceStatus", "1");
        assertThat(post("aisino.BillApplyInfoExportStatusQryService/qryApplyInfoExportStatus", Collections.emptyMap()).get("respDesc")).isEqualTo("入参applyNo不能为空！");

        Map<String, Object> export = new HashMap<>();
        export.put("exportNoList", Collections.singletonList(applyNo));
        export.put("exportType", "2");
        export.put("pageNo", 1);
        export.put("pageSize", 10);
        Map<String, Object> rsp = post("notify.FscInvoiceExportService/queryInvoiceExport", export);
        // recordsTotal 2 counts the apply's two invoices, and pageSize 10 keeps both on one page.
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("invoiceTypeStr")).containsOnly("增值税普通发票");
        // Once exportType is removed, the same request is rejected.
        export.remove("exportType");
        assertThat(post("notify.FscInvoiceExportService/queryInvoiceExport", export).get("respDesc")).isEqualTo("导出类型不能为空！");
    }

    @Test
    void inspectionBillInfoTakesDatesFromTheApplyOrTheNotification() {
        long n = System.nanoTime();
        String applyNo = apply(n);
        // The apply and sign dates are set on the apply of order n, the order that is reached
        // through its apply.
        jdbc.update("UPDATE BILL_APPLY_INFO SET APPLY_DATE = '2026-01-02 00:00:00', SIGN_DATE = '2026-01-05 00:00:00' WHERE APPLY_NO = ?", applyNo);
        // Order n+1 has no apply; the only link to its dates is its purchase-order row's
        // notification, TZ+n.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, ORDER_STATUS, BUSI_MODEL) VALUES (?, ?, ?, '01', '1')", n + 1, n + 1, "SO" + (n + 1));
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS) VALUES (?, ?, ?, '01')", n + 1, n + 1, "TZ" + n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, APPLY_DATE) VALUES (?, '2026-02-03 00:00:00')", "TZ" + n);
        // The list holds a null and n twice. Two items come back, so nulls are dropped and a
        // repeated id yields one item.
        Map<String, Object> req = Collections.singletonMap("orderIds", java.util.Arrays.asList(n, null, n + 1, n));
        List<Map<String, Object>> items = (List<Map<String, Object>>) post("ability.FscInspectionBillInfoQryAbilityService/listInspectionBillInfo", req).get("inspectionBillInfos");
        assertThat(items).hasSize(2);
        Map<String, Object> trade = items.stream().filter(i -> ("SO" + n).equals(i.get("saleOrderCode"))).findFirst().get();
        Map<String, Object> match = items.stream().filter(i -> ("SO" + (n + 1)).equals(i.get("saleOrderCode"))).findFirst().get();
        assertThat(trade).containsEntry("applyNo", applyNo).containsEntry("orderStatusStr", "已开票");
        assertThat(trade.get("signDate")).isNotNull();
        // The item reached through the notification has a null signDate but takes its applyDate
        // from BILL_NOTIFICATION_INFO.
        assertThat(match).containsEntry("notificationNo", "TZ" + n).containsEntry("signDate", null);
        assertThat(match.get("applyDate")).isNotNull();
        // A list made only of nulls is rejected outright.
        assertThat(post("ability.FscInspectionBillInfoQryAbilityService/listInspectionBillInfo", Collections.singletonMap("orderIds", Collections.singletonList(null))).get("respDesc"))
                .isEqualTo("入参订单ID集合不要全是空值");
    }

    @Test
    void electronicInvoiceOfANotificationComesFromItsSuppliersShop() {
        long n = System.nanoTime();
        // The two notifications differ only in SUPPLIER_NO. The first yields an invoice URL, and
        // the second yields the configuration error checked below.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO) VALUES (?, 100055)", "TZ" + n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO) VALUES (?, 1)", "TY" + n);
        String path = "ability.FscGetElectronicInvoiceAbilityService/getElectronicInvoice";
        List<Map<String, Object>> invoices = (List<Map<String, Object>>) post(path, Collections.singletonMap("notificationNo", "TZ" + n)).get("invoiceInfoList");
        assertThat(invoices).hasSize(1);
        // The URL ends with the notification number followed by .pdf.
        assertThat((String) invoices.get(0).get("electronicInvoiceUrl")).endsWith("TZ" + n + ".pdf");
        assertThat(post(path, Collections.singletonMap("notificationNo", "TY" + n)).get("respDesc")).isEqualTo("获取hsn异常，请联系运营配置");
        // TX+n was never inserted, so the error quotes that number back.
        assertThat(post(path, Collections.singletonMap("notificationNo", "TX" + n)).get("respDesc")).isEqualTo("根据开票通知单号[TX" + n + "]查询通知单为空");
    }

    @Test
    void cancelAppliesOfANotificationCarryTheirStatusText() {
        long n = System.nanoTime();
        // APPLY_NO holds the notification number, which is the value the query by notificationNo
        // matches. Status '2' is expected to read 已驳回.
        jdbc.update("INSERT INTO CANCEL_APPLY_INFO (QX_APPLY_NO, APPLY_NO, QX_APPLY_DATE, QX_APPLY_STATUS) VALUES (?, ?, NOW(), '2')", "QX" + n, "TZ" + n);
        Map<String, Object> rsp = post("notify.CancelApplyInfoService/queryCancelInfoList", Collections.singletonMap("notificationNo", "TZ" + n));
        assertThat((List<Map<String, Object>>) rsp.get("cancelApplyInfoList")).extracting(r -> r.get("qxApplyStatusDesc")).containsExactly("已驳回");
        // The message is checked with contains, not equality.
        assertThat((String) post("notify.CancelApplyInfoService/queryCancelInfoList", Collections.emptyMap()).get("respDesc")).contains("通知单号[notificationNo]不能为空");
    }
}
