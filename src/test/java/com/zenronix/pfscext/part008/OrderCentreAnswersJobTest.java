/*
 * Checks services that read or pass on order and inspection data: registering a reconciliation
 * version, the credit sale-order list, the payment flow list, outstock and receipt details, and
 * the ERP bill push. Each test seeds rows under nanoTime keys and then calls a REST path under
 * API. The ERP push is the exception: it is called on the Spring bean, so the test can inspect the
 * request object the service filled in. post and rows are thin helpers over the untyped JSON
 * replies.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.external.api.bo.BillDownloadPushErpInfo;
import com.zenronix.pfscext.external.api.bo.BillDownloadPushErpInfoBO;
import com.zenronix.pfscext.external.api.bo.BillNotificationPushErpInfo;
import com.zenronix.pfscext.service.busi.BusiPushErpBillService;
import com.zenronix.pfscext.service.busi.bo.BusiBillPushErpRspBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpBillReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 jobs that show or pass on what the order centre answers about the program's orders and inspections. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OrderCentreAnswersJobTest {

    /**
     * Each test appends the service's package-relative name and method.
     */
    private static final String API = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.";

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;
    /**
     * Called in-process so that the yfList which pushErp sets on the request it was given can be
     * read afterwards.
     */
    @Autowired private BusiPushErpBillService pushErpBillService;

    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(API + path, req, Map.class);
    }

    /**
     * The cast holds only when the reply's rows value is a list of JSON objects.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> rsp) {
        return (List<Map<String, Object>>) rsp.get("rows");
    }

    @Test
    void theUnacceptedLinesOfAReconciliationCarryTheirOrders() {
        long n = System.nanoTime();
        // Takes n modulo one billion so the version fits an int. For example, n =
        // 12_345_678_901_234 gives 678_901_234. VERSION_NO is later compared to this int.
        int version = (int) (n % 1_000_000_000L);
        // sale orders of the mall's order numbers that the purchaser has not accepted
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, EXT_ORDER_ID, ORDER_DATE, SUPPLIER_NO, SUPPLIER_NAME, OPER_UNIT_NO)"
                + " VALUES (?, ?, ?, '2024-02-03 04:05:06', 77, 'sup77', 901), (?, ?, ?, '2024-02-04 00:00:00', 78, 'sup78', 902)",
                n, n, "E" + n, n + 1, n + 1, "E" + (n + 1));
        // Of the three lines, E n and E n+1 match the sale orders above, while X n matches none.
        jdbc.update("INSERT INTO RECONCILITION_LIST_TEMP (VERSION_NO, SUPPLIER_NAME, EXT_ORDER_ID, OUT_AMT) VALUES (?, 'mall', ?, 5), (?, 'mall', ?, 6), (?, 'mall', ?, 7)",
                version, "E" + n, version, "E" + (n + 1), version, "X" + n);
        // versionNo goes out as the decimal string of the same int.
        Map<String, Object> rsp = post("busi.BusiReconcilitionService/registerReconcilition",
                Map.of("versionNo", String.valueOf(version), "isProfessionalOrgExt", "0", "purchaseNo", n, "name", "checker"));
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // DATE_FORMAT turns ORDER_DATE into text so it compares to the literal inserted. The rows
        // sort as E n, E n+1, X n.
        List<Map<String, Object>> lines = jdbc.queryForList("SELECT EXT_ORDER_ID, ORDER_ID, DATE_FORMAT(ORDER_DATE, '%Y-%m-%d %H:%i:%s') AS ORDER_DATE,"
                + " SUPPLIER_NO, SUPPLIER_NAME, OPER_UNIT_NO, RECONCILIATION_STATUS, VERSION_NO, USERNAME FROM RECONCILITION_HIS WHERE EXT_ORDER_ID IN (?, ?, ?) ORDER BY EXT_ORDER_ID",
                "E" + n, "E" + (n + 1), "X" + n);
        // saved under the version and the user who registered it
        assertThat(lines).extracting(l -> l.get("RECONCILIATION_STATUS"), l -> l.get("VERSION_NO"), l -> l.get("USERNAME"))
                .containsOnly(org.assertj.core.groups.Tuple.tuple("3", version, "checker"));
        // The expected types differ by column as the JDBC driver maps them: Integer for
        // SUPPLIER_NO and Long for OPER_UNIT_NO.
        assertThat(lines.get(0)).containsEntry("ORDER_ID", String.valueOf(n)).containsEntry("ORDER_DATE", "2024-02-03 04:05:06")
                .containsEntry("SUPPLIER_NO", 77).containsEntry("SUPPLIER_NAME", "sup77").containsEntry("OPER_UNIT_NO", 901L);
        assertThat(lines.get(1)).containsEntry("ORDER_ID", String.valueOf(n + 1)).containsEntry("ORDER_DATE", "2024-02-04 00:00:00")
                .containsEntry("SUPPLIER_NO", 78).containsEntry("SUPPLIER_NAME", "sup78").containsEntry("OPER_UNIT_NO", 902L);
        // an order number the program holds no order under stays without one
        assertThat(lines.get(2)).containsEntry("EXT_ORDER_ID", "X" + n).containsEntry("ORDER_ID", null).containsEntry("OPER_UNIT_NO", null);
    }

    @Test
    void theCreditSaleOrderListShowsEachOrdersPayState() {
        long n = System.nanoTime();
        // Both credit orders belong to supplier n, with pay statuses 00 and 02. Order n has the
        // later date and is expected first, so the list is read newest first.
        jdbc.update("INSERT INTO SALE_ORDER_INFO_CREDIT (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_AMT, OCCUPY_AMOUNT, ORDER_DATE, PAY_STATUS)"
                + " VALUES (?, ?, ?, 10, 0, '2024-01-02', '00'), (?, ?, ?, 10, 0, '2024-01-01', '02')", n, n, n, n + 1, n + 1, n);
        assertThat(rows(post("deal.QuerySaleOrderInfoCreditListService/querySaleOrderInfoCreditList", Map.of("supplierNo", n, "pageNo", 1, "pageSize", 10))))
                .extracting(r -> r.get("orderId"), r -> r.get("orderStatusDescr"))
                .containsExactly(org.assertj.core.groups.Tuple.tuple(String.valueOf(n), "未付款"), org.assertj.core.groups.Tuple.tuple(String.valueOf(n + 1), "已付款"));
    }

    @Test
    void thePaymentFlowListShowsTheInspectionCodes() {
        long n = System.nanoTime();
        // Both flows pay to n, one created now and one a minute earlier, with inspection ids n+7
        // and n+8. The list is expected newest first, each flow with its own inspection code.
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (SEQ, OUT_ORDER_ID, FLOW_FLAG, PAY_ORG_NO, REC_ORG_NO, PAY_TYPE, CREATE_TIME, INSPECTION_ID)"
                + " VALUES (?, ?, '00', 1, ?, '7', NOW(), ?), (?, ?, '00', 1, ?, '7', NOW() - INTERVAL 1 MINUTE, ?)", n, "PAYMENT-A" + n, n, n + 7, n + 1, "PAYMENT-B" + n, n, n + 8);
        // supId n selects the flows whose REC_ORG_NO is n, and the permission list carries a
        // single key.
        Map<String, Object> rsp = post("trade.PaymentFlowService/listPagePaymentFlowInfo",
                Map.of("permission", List.of(Map.of("key", "viewer")), "isProfessionalOrgExt", "2", "supId", n, "pageNo", 1, "pageSize", 10));
        assertThat(rows(rsp)).extracting(r -> r.get("outOrderId"), r -> r.get("inspectionCode")).containsExactly(
                org.assertj.core.groups.Tuple.tuple("PAYMENT-A" + n, String.valueOf(n + 7)), org.assertj.core.groups.Tuple.tuple("PAYMENT-B" + n, String.valueOf(n + 8)));
    }

    @Test
    void theOutstockAndReceiptDetailListsShowTheOrdersAgreementCodes() {
        long n = System.nanoTime();
        // Outstock CK n points at apply KP n, and entry RK n points at notification TZ n.
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, APPLY_NO) VALUES (?, ?)", "CK" + n, "KP" + n);
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, NOTIFICATION_NO) VALUES (?, ?)", "RK" + n, "TZ" + n);
        for (long order : new long[]{n, n + 1}) {
            // Each sale order joins apply KP n. Its purchase order (order + 10) joins notification
            // TZ n and carries agreement code XY plus the order id.
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, APPLY_NO) VALUES (?, ?, ?, ?)", order, order, order + 10, "KP" + n);
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PLA_AGREEMENT_CODE, NOTIFICATION_NO) VALUES (?, ?, ?, ?)",
                    order + 10, order, "XY" + order, "TZ" + n);
        }
        String codes = "XY" + n + ",XY" + (n + 1);
        // entAgreementCode is one comma-joined string, so it is split and compared without regard
        // to order.
        assertThat(post("busi.BusiQryOutstockDetailListByOutstockNoService/qryOutstockDetailListByOutstockNo", Map.of("outstockNo", "CK" + n, "pageNo", 1, "pageSize", 10))
                .get("entAgreementCode").toString().split(",")).containsExactlyInAnyOrder(codes.split(","));
        assertThat(post("busi.BusiQryReceiptInfoListByEntryNoService/qryReceiptInfoListByEntryNo", Map.of("entryNo", "RK" + n, "pageNo", 1, "pageSize", 10))
                .get("entAgreementCode").toString().split(",")).containsExactlyInAnyOrder(codes.split(","));
    }

    @Test
    void theBillsPushedToTheErpNameTheirInspectionsByVoucherCode() {
        long n = System.nanoTime();
        String applyNo = "KP" + n;
        // The notification has one invoice FP n of amount 20, which matches the two detail rows of
        // 10 added below.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS) VALUES (?, 61, '03')", "TZ" + n);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (INVOICE_NO, NOTIFICATION_NO, AMT) VALUES (?, ?, 20)", "FP" + n, "TZ" + n);
        BillDownloadPushErpInfoBO invoice = new BillDownloadPushErpInfoBO();
        invoice.setInvoiceNum("XS" + n);
        // LinkedHashSet keeps the inspections in insertion order, so the receivable rows can be
        // checked with containsExactly.
        invoice.setInspectionIdList(new LinkedHashSet<>());
        invoice.setRows(new ArrayList<>());
        for (long inspection : new long[]{n, n + 1}) {
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, APPLY_NO) VALUES (?, ?, ?, ?)", inspection, inspection, inspection + 10, applyNo);
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO) VALUES (?, ?, ?)", inspection + 10, inspection, "TZ" + n);
            jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INSPECTION_ID, ITEM_NO, QUANTITY, AMOUNT) VALUES (?, ?, ?, 1, 10)", "FP" + n, inspection, inspection);
            invoice.getInspectionIdList().add(String.valueOf(inspection));
            BillDownloadPushErpInfo row = new BillDownloadPushErpInfo();
            // srcDocNo is preset to each inspection id, and the check after the push expects it
            // unchanged.
            row.setSrcDocNo(String.valueOf(inspection));
            invoice.getRows().add(row);
        }
        BusiPushErpBillReqBO req = new BusiPushErpBillReqBO();
        req.setApplyNo(applyNo);
        req.setInspectionIdList(List.of(n, n + 1));
        req.setYsList(List.of(invoice));

        BusiBillPushErpRspBO rsp = pushErpBillService.pushErp(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // Delivery, shipment, payable and receivable statuses are all expected to be 1.
        assertThat(List.of(rsp.getDeliveryStatus(), rsp.getShipmentStatus(), rsp.getYfStatus(), rsp.getYsStatus())).containsOnly("1");
        // the payable rows (from the apply's notification) and the receivable rows went out with the inspections' voucher codes
        assertThat(req.getYfList().get(0).getRows()).extracting(BillNotificationPushErpInfo::getSrcDocNo)
                .containsExactlyInAnyOrder(String.valueOf(n), String.valueOf(n + 1));
        assertThat(req.getYsList().get(0).getRows()).extracting(BillDownloadPushErpInfo::getSrcDocNo).containsExactly(String.valueOf(n), String.valueOf(n + 1));
        // queryForMap needs exactly one log row for this apply number.
        assertThat(jdbc.queryForMap("SELECT DELIVERY_STATUS, SHIPMENT_STATUS FROM PUSH_ERP_LOG WHERE APPLY_NO = ?", applyNo))
                .containsEntry("DELIVERY_STATUS", "1").containsEntry("SHIPMENT_STATUS", "1");
    }
}
