/*
 * Calls the notification REST endpoints under /fsc/noauth/notification/ and one area-list
 * endpoint, reading every answer as an untyped Map. Each test inserts its orders, lines, notices
 * and invoices keyed by System.nanoTime() or a fixed company. It then checks the split preview,
 * the self-use order list, the inspection page address, the invoice check and the area list, and
 * closes with the refusal for a missing or invalid field.
 */
package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 notification services behind 012 FscExportNotificationRestController (split preview, self-use orders, inspection page address, invoice check) and FscNotificationZqController (area list). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NotificationPreviewAndVerifyJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Prefixes the shared controller path so that tests pass only the action name.
     */
    private Map<?, ?> post(String path, Object body) {
        return rest.postForObject("/fsc/noauth/notification/" + path, body, Map.class);
    }

    @Test
    void previewsTheSplitOfTheChosenOrders() {
        // Two chosen orders of supplier 3, with amounts 10 and 20 and different purchasers 5 and
        // 6. HashMap allows the later put and remove.
        Map<String, Object> req = new HashMap<>(Map.of("selectAllFlag", "N", "companyId", 9, "groupWay", "noSplitGroup", "maxOrderNumber", 10,
                "maxOrderAmt", "500", "orderDateEnd", System.currentTimeMillis(),
                "orderInfos", List.of(Map.of("orderId", "1", "orderAmt", 10, "purchaseNo", 5, "supplierNo", 3),
                        Map.of("orderId", "2", "orderAmt", 20, "purchaseNo", 6, "supplierNo", 3))));

        Map<?, ?> rsp = post("QueryNotificationSplitResult", req);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // Reads the first no-split group.
        Map<?, ?> group = ((List<Map<?, ?>>) rsp.get("noSplitGroupBoList")).get(0);
        assertThat(group.get("orderCount")).isEqualTo(2);
        assertThat(group.get("purchaseUnitCount")).isEqualTo(2);
        // The two orders, their two purchasers and 10 + 20 = 30 fall into one group.
        assertThat(((Number) group.get("orderAmt")).intValue()).isEqualTo(30);

        // 500 is the highest accepted maxOrderAmt, so 501 is refused.
        req.put("maxOrderAmt", "501");
        assertThat(post("QueryNotificationSplitResult", req).get("respDesc")).isEqualTo("开票通知业务服务-一张开票通知单最大允许开票金额为500万元");
        req.remove("orderDateEnd");
        assertThat(post("QueryNotificationSplitResult", req).get("respDesc")).isEqualTo("结束日期[orderDateEnd]不能为空");
    }

    @Test
    void previewsTheSplitOfAllTheSuppliersOrders() {
        long id = System.nanoTime();
        String sql = "INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, OPER_UNIT_NO, PURCHASE_NO, SOURCE, ORDER_AMT, ORDER_STATUS, ORDER_DATE)"
                + " VALUES (?, ?, ?, ?, 5, '2', ?, '00', ?)";
        // Orders id (10) and id+1 (20) belong to supplier id, while id+2 (40) belongs to supplier
        // id+1. All three are in unit id.
        jdbc.update(sql, id, id, id, id, 10, "2026-01-02");
        jdbc.update(sql, id + 1, id + 1, id, id, 20, "2026-01-01");
        jdbc.update(sql, id + 2, id + 2, id + 1, id, 40, "2026-01-01");
        for (long o = id; o <= id + 2; o++) {
            // Each order gets one '00' line, and the SEQ reuses the order id.
            jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS, AMOUNT, UNTAX_AMT, TAX_AMT) VALUES (?, ?, ?, '00', 1, 1, 0)", o, o, o);
        }
        Map<String, Object> req = new HashMap<>(Map.of("selectAllFlag", "Y", "companyId", id, "supplierNo", id, "groupWay", "noSplitGroup",
                "maxOrderNumber", 10, "maxOrderAmt", "500", "orderDateEnd", System.currentTimeMillis()));

        Map<?, ?> rsp = post("QueryNotificationSplitResult", req);

        Map<?, ?> group = ((List<Map<?, ?>>) rsp.get("noSplitGroupBoList")).get(0);
        assertThat(group.get("orderCount")).isEqualTo(2);
        // With selectAllFlag Y the supplier filter keeps only id and id+1: 10 + 20 = 30.
        assertThat(((Number) group.get("orderAmt")).intValue()).isEqualTo(30);
    }

    @Test
    void previewsTheSplitOfTheAgreedOrdersOfAReconciliationVersion() {
        long id = System.nanoTime();
        // Folds the nano time into an int-sized version number.
        int version = (int) (id % 2_000_000_000);
        String sql = "INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, PURCHASE_NO, ORDER_AMT, ORDER_STATUS, RECONCILITION_STATUS, ORDER_DATE)"
                + " VALUES (?, ?, ?, 5, ?, '00', '1', '2026-01-01')";
        jdbc.update(sql, id, id, id, 10);
        jdbc.update(sql, id + 1, id + 1, id, 20);
        jdbc.update(sql, id + 2, id + 2, id, 40);
        // Only orders id and id+1 are recorded under the version, so id+2's 40 stays out.
        jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, VERSION_NO) VALUES (?, ?), (?, ?)", String.valueOf(id), version, String.valueOf(id + 1), version);
        for (long o = id; o <= id + 2; o++) {
            jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS, AMOUNT, UNTAX_AMT, TAX_AMT) VALUES (?, ?, ?, '00', 1, 1, 0)", o, o, o);
        }
        // The version number alone picks the orders; no company or supplier is sent.
        Map<String, Object> req = Map.of("versionNo", version, "groupWay", "noSplitGroup", "maxOrderNumber", 10, "maxOrderAmt", "500");

        Map<?, ?> group = ((List<Map<?, ?>>) post("QueryNotificationSplitResult", req).get("noSplitGroupBoList")).get(0);

        assertThat(group.get("orderCount")).isEqualTo(2);
        assertThat(((Number) group.get("orderAmt")).intValue()).isEqualTo(30);
    }

    @Test
    void listsSelfUseOrdersOfTheCompanyWithTheirTotal() {
        long id = System.nanoTime();
        for (long o : new long[] {id, id + 1}) {
            // Two self-use orders of company id, each worth 15.
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, OPER_UNIT_NO, PURCHASE_NO, PURCHASE_SALE_TYPE, SOURCE, ORDER_AMT, ORDER_STATUS, ORDER_DATE)"
                    + " VALUES (?, ?, ?, ?, 5, '1', '2', 15, '00', '2026-01-01')", o, o, id, id);
        }
        // Only order id gets a line, with quantity 2.500.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, ITEM_NAME, QUANTITY) VALUES (?, ?, 'bolt', 2.500)", id, id);

        // orderDateEnd is set one day ahead so that the stored orders fall on or before it.
        Map<?, ?> rsp = post("QueryPayPurOrderSelfUse", Map.of("companyId", id, "orderDateEnd", System.currentTimeMillis() + 86_400_000L, "pageNo", 1, "pageSize", 10));

        // The total covers both orders: 15 + 15 = 30.
        assertThat(((Number) rsp.get("totalAmt")).intValue()).isEqualTo(30);
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        // Order id+1 is listed before order id, so rows.get(1) is the order that carries the line.
        assertThat(rows).extracting(r -> (Object) r.get("orderId")).containsExactly(String.valueOf(id + 1), String.valueOf(id));
        Map<?, ?> item = ((List<Map<?, ?>>) rows.get(1).get("itemInfos")).get(0);
        // The stored 2.500 comes back as the number 2.5.
        assertThat(item.get("quantity")).isEqualTo(2.5);
        assertThat(rows.get(1).get("purchaseSaleTypeStr")).isEqualTo("自采自用");
        assertThat(post("QueryPayPurOrderSelfUse", Map.of("orderDateEnd", System.currentTimeMillis())).get("respDesc"))
                .isEqualTo("开票通知待申请查询业务服务-运营商编号[companyId]不能为空");
    }

    @Test
    void buildsTheInspectionPageAddressFromTheOrderSource() {
        long id = System.nanoTime();
        // Inspection id has source '4' and purchaser 5, while id+1 has source '2' and purchaser 6.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, SOURCE) VALUES (?, ?, 5, '4'), (?, ?, 6, '2')", id, id, id + 1, id + 1);

        // Source '4' yields the sale-order page even though reqType is "x".
        assertThat(post("QueryInspectionDetailUrl", Map.of("inspectionId", id, "reqType", "x")).get("url"))
                .isEqualTo("/html/professionalCompany/order-saleOrder-wz-receiveSendGoods.html?saleOrderId=" + id + "&purchaserId=5");
        // Source '2' with reqType purOrder yields only the query string.
        assertThat(post("QueryInspectionDetailUrl", Map.of("inspectionId", id + 1, "reqType", "purOrder")).get("url"))
                .isEqualTo("?purchaseOrderId=" + (id + 1) + "&purchaserId=6");
        assertThat(post("QueryInspectionDetailUrl", Map.of("inspectionId", id + 1, "reqType", "x")).get("url"))
                .isEqualTo("/html/professionalCompany/receiveAndDeliverGoodsDetail.html?id=" + (id + 1) + "&purchaserId=6&type=0");
        // An inspection id with no order yields an empty url.
        assertThat(post("QueryInspectionDetailUrl", Map.of("inspectionId", id + 2, "reqType", "x")).get("url")).isEqualTo("");
        assertThat(post("QueryInspectionDetailUrl", Map.of("inspectionId", id)).get("respDesc")).isEqualTo("入参reqType不能为空");
    }

    /**
     * Stores a notice in status '02' whose header fields match its invoice's. It also stores one
     * item of 30 (27 untaxed plus 3 tax) and an invoice of invoiceAmt; PK_INVOICE is the notice
     * number.
     */
    private String invoicedNotification(long company, String no, int invoiceAmt) {
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, INVOICE_STATUS, INVOCE_NAME, TAX_NO, ADDR, PHONE, BANK_NAME, BANK_ACC_NO)"
                + " VALUES (?, ?, '02', 'n', 't', 'a', 'p', 'b', 'c')", no, company);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, NOTIFICATION_NO, AMT, NAME, TAX_NO, ADDRESS, PHONE, BANK_NAME, BANK_AC_NO) VALUES (?, ?, ?, 'n', 't', 'a', 'p', 'b', 'c')",
                no, no, invoiceAmt);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, NOTIFICATION_NO, AMOUNT, UNTAX_AMT, TAX_AMT) VALUES (?, ?, ?, 30, 27, 3)", System.nanoTime(), company, no);
        return no;
    }

    @Test
    void checksInvoicesAgainstTheirNotificationsMatchingFirst() {
        long company = System.nanoTime();
        // The invoice of 31 differs from the 30 on the items, while the invoice of 30 matches.
        String differs = invoicedNotification(company, "A" + company, 31);
        String matches = invoicedNotification(company, "B" + company, 30);

        Map<?, ?> rsp = post("QueryInvoiceVerify", Map.of("companyId", company, "notificationNos", List.of(differs, matches)));

        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows).extracting(r -> (Object) r.get("notificationNo")).containsExactly(matches, differs);
        // The matching notice is listed first with verifyResult 1, and the differing one follows
        // with 0.
        assertThat(rows).extracting(r -> (Object) r.get("verifyResult")).containsExactly(1, 0);

        // A company number that does not own the notice is refused.
        assertThat(post("QueryInvoiceVerify", Map.of("companyId", company + 1, "notificationNos", List.of(matches))).get("respDesc")).isEqualTo("不能办理其他公司的业务");
        // Moving the notice back to '01' makes the check refuse it, since only invoiced notices
        // are checked.
        jdbc.update("UPDATE BILL_NOTIFICATION_INFO SET INVOICE_STATUS = '01' WHERE NOTIFICATION_NO = ?", matches);
        assertThat(post("QueryInvoiceVerify", Map.of("companyId", company, "notificationNos", List.of(matches))).get("respDesc"))
                .isEqualTo("通知单" + matches + "状态不正确,只有已开票状态才可进行核对操作");
    }

    @Test
    void listsAreaNotificationsOfTheCompanyWithOrdersAndInvoiceDifference() {
        long company = System.nanoTime();
        String no = "N" + company;
        // A notice of 100 with an invoice of 60 gives an amount difference of 40.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, SOURCE, INVOICE_STATUS, AMT, APPLY_DATE) VALUES (?, ?, '1', '02', 100, NOW())", no, company);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, NOTIFICATION_NO, AMT) VALUES (?, ?, 60)", no, no);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, PURCHASE_ORDER_NAME) VALUES (?, ?, ?, 'steel')", company, company, "PO" + company);
        // The line ties the "steel" order to the notice, which fills purchaseOrderNameList.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO) VALUES (?, ?, ?, ?)", company, company, company, no);

        Map<?, ?> rsp = rest.postForObject("/fsc/dlzqNotifition/qryNotifitionList", Map.of("companyId", company, "source", "1", "pageNo", 1, "pageSize", 10), Map.class);

        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows).hasSize(1);
        assertThat(((Number) rows.get(0).get("amtDifference")).intValue()).isEqualTo(40);
        assertThat((List<Object>) rows.get(0).get("purchaseOrderNameList")).containsExactly("steel");
        assertThat(rows.get(0).get("sourceDescr")).isEqualTo("电力专区");
        // The area list refuses a request without a source.
        assertThat(rest.postForObject("/fsc/dlzqNotifition/qryNotifitionList", Map.of("companyId", company), Map.class).get("respDesc")).isEqualTo("来源不能为空");
    }
}
