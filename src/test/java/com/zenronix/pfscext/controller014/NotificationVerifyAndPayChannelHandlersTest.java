/*
 * Exercises several /fsc/notification and /fsc/billApply handlers and the payChannelConfig handler
 * over HTTP. Each test seeds rows keyed by System.nanoTime() and checks both a success case and
 * the validation messages for missing or wrong input. The invoice-verify tests share
 * invoicedNotification, which builds a notification whose single item totals 30 against an invoice
 * of a chosen amount. The signing test checks the rows written back after a successful verify.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 014 handlers: /fsc/notification QueryPayPurOrderSelfUse, QueryInvoiceVerify, invoiceVerify;
 * /fsc/billApply updateGetInvoice, ActInvoiceApply; /cnnc/fsc/payment/payChannelConfig.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NotificationVerifyAndPayChannelHandlersTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Returns the raw response map, which is read through unchecked casts.
     */
    private Map<String, Object> post(String path, Object body) {
        return rest.postForObject(path, body, Map.class);
    }

    @Test
    void selfUseOrdersOfTheCompanyAreListedWithTheirTotal() {
        long id = System.nanoTime();
        for (long o : new long[] {id, id + 1}) {
            // Both orders share supplier and operating unit id, so the query for company id lists
            // exactly these two, at 15 each, with a fixed order date.
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, OPER_UNIT_NO, PURCHASE_NO, PURCHASE_SALE_TYPE, SOURCE, ORDER_AMT, ORDER_STATUS, ORDER_DATE)"
                    + " VALUES (?, ?, ?, ?, 5, '1', '2', 15, '00', '2026-01-01')", o, o, id, id);
        }

        // orderDateEnd is now plus one day (86,400,000 ms), which places the seeded order date
        // inside the range.
        Map<String, Object> rsp = post("/fsc/notification/QueryPayPurOrderSelfUse", Map.of("companyId", id, "orderDateEnd", System.currentTimeMillis() + 86_400_000L, "pageNo", 1, "pageSize", 10));

        // 15 + 15 = 30.
        assertThat(((Number) rsp.get("totalAmt")).intValue()).isEqualTo(30);
        // The later-inserted order, id + 1, comes first; orderIds come back as strings.
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> (Object) r.get("orderId")).containsExactly(String.valueOf(id + 1), String.valueOf(id));
        // Leaving out orderDateEnd gives the handler's validation message in place of rows.
        assertThat(post("/fsc/notification/QueryPayPurOrderSelfUse", Map.of("companyId", id)).get("respDesc"))
                .isEqualTo("开票通知待申请查询业务服务-订单日期（结束）[orderDateEnd]不能为空");
    }

    /**
     * The notification and its invoice carry the same title, tax, address, phone and bank fields.
     * The only thing left to differ is invoiceAmt against the item's 30 (27 + 3). The invoice's
     * PK_INVOICE reuses the notification number.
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
    void invoicesAreCheckedAgainstTheirNotifications() {
        long company = System.nanoTime();
        String differs = invoicedNotification(company, "A" + company, 31);
        // An invoice of 31 does not match the item total of 30, while 30 does.
        String matches = invoicedNotification(company, "B" + company, 30);

        Map<String, Object> rsp = post("/fsc/notification/QueryInvoiceVerify", Map.of("companyId", company, "notificationNos", List.of(differs, matches)));

        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        // The matching notice is listed first even though it was asked for second, with
        // verifyResult 1 for the match and 0 for the mismatch.
        assertThat(rows).extracting(r -> (Object) r.get("notificationNo")).containsExactly(matches, differs);
        assertThat(rows).extracting(r -> (Object) r.get("verifyResult")).containsExactly(1, 0);
        assertThat(post("/fsc/notification/QueryInvoiceVerify", Map.of("companyId", company, "notificationNos", List.of())).get("respDesc"))
                .isEqualTo("开票通知单号集合不能为空");

        // company + 1 differs from the notification's OPER_NO, so signing is refused before any
        // rows change.
        assertThat(post("/fsc/notification/invoiceVerify", Map.of("notificationNo", matches, "companyId", company + 1, "signMode", 1)).get("respDesc"))
                .isEqualTo("不能办理其他公司的业务");
    }

    @Test
    void signingMarksEveryItemOfTheNotificationReceivedNotOnlyThoseOfThePageShown() {
        long company = System.nanoTime();
        String no = "S" + company;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, INVOICE_STATUS, INVOCE_NAME, TAX_NO) VALUES (?, ?, '02', 'n', 't')", no, company);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, NOTIFICATION_NO, AMT, NOT_TAX_AMT, TAX_AMT, NAME, TAX_NO) VALUES (?, ?, 90, 81, 9, 'n', 't')", no, no);
        for (long seq = company; seq < company + 3; seq++) {
            // Three items of 30 (27 + 3) add up to the invoice's 90 (81 + 9), so the notice
            // verifies as a match.
            jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, NOTIFICATION_NO, ITEM_STATUS, AMOUNT, UNTAX_AMT, TAX_AMT) VALUES (?, ?, ?, '02', 30, 27, 3)", seq, company, no);
        }

        // The page size of 2 shows only two of the three items.
        assertThat(post("/fsc/notification/invoiceVerify", Map.of("notificationNo", no, "companyId", company, "signMode", 1, "pageNo", 1, "pageSize", 2)))
                .containsEntry("respCode", "0000");

        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, no)).isEqualTo("03");
        // The third item, which falls outside page 1, is still moved from '02' to '03'.
        assertThat(jdbc.queryForList("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE NOTIFICATION_NO = ? ORDER BY SEQ", String.class, no)).containsExactly("03", "03", "03");
    }

    @Test
    void reGetInvoiceAcceptsOnlySubmittedOrInvoicedNotifications() {
        long n = System.nanoTime();
        // Status '03' is outside what the handler accepts, so the request is refused with its
        // status message.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, INVOICE_STATUS) VALUES (?, ?, '03')", "RG" + n, n);

        assertThat(post("/fsc/billApply/updateGetInvoice", Map.of("notificationNos", List.of("RG" + n))).get("respDesc"))
                .isEqualTo("开票通知单的状态必须是已提交 、已开票");
        assertThat(post("/fsc/billApply/updateGetInvoice", Map.of("notificationNos", List.of())).get("respDesc")).isEqualTo("请勾选");
    }

    @Test
    void activityInvoiceApplyNeedsAccountSetAndPurchaser() {
        long n = System.nanoTime();
        // Each request leaves out either purchaseProjectId or purchaseNo and gets that field's
        // 18000 message.
        assertThat(post("/fsc/billApply/ActInvoiceApply", Map.of("activityIds", List.of(n), "purchaseNo", 5)))
                .containsEntry("respCode", "18000").containsEntry("respDesc", "账套不能为空");
        assertThat(post("/fsc/billApply/ActInvoiceApply", Map.of("activityIds", List.of(n), "purchaseProjectId", 3)))
                .containsEntry("respCode", "18000").containsEntry("respDesc", "采购单位不能为空");
    }

    @Test
    void activityInvoiceApplyGoesOnOnceTheActivitiesHaveEnded() {
        long n = System.nanoTime();
        // the activities' orders belong to another account set, so none is left to apply for
        for (long activityId : new long[]{n, n + 1}) {
            // RECONCILIATION_STATUS is '1' and PURCHASE_PROJECT_ID is 4, while the request below
            // asks for project 3.
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ACTIVITY_ID, PURCHASE_NO, PURCHASE_PROJECT_ID, RECONCILIATION_STATUS) VALUES (?, ?, ?, 5, 4, '1')",
                    activityId, activityId, activityId);
        }
        Map<String, Object> req = Map.of("activityIds", List.of(n, n + 1), "purchaseNo", 5, "purchaseProjectId", 3, "companyId", 5);
        // The same request goes to both paths, and each reports flag true.
        assertThat(post("/fsc/billApply/ActInvoiceApply", req)).containsEntry("respCode", "0000").containsEntry("respDesc", "成功").containsEntry("flag", true);
        assertThat(post("/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.activity.ActivityBillApplyInfoService/invoiceApplySponsor", req))
                .containsEntry("respCode", "0000").containsEntry("flag", true);
    }

    @Test
    void payChannelConfigAnswersForAnOrgWithAMerchantConfigOnly() {
        long org = System.nanoTime();
        // The org has a merchant row for busiCode D500 and nothing else.
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID, BUSI_CODE) VALUES (?, ?, 'D500')", org, org);

        assertThat(post("/cnnc/fsc/payment/payChannelConfig", Map.of("id", String.valueOf(org), "busiCode", "D500"))).containsEntry("respCode", "0000");
        // org + 1 has no merchant row, so the answer is 18000 with a message ending in the
        // not-found text.
        assertThat(post("/cnnc/fsc/payment/payChannelConfig", Map.of("id", String.valueOf(org + 1))))
                .containsEntry("respCode", "18000").extractingByKey("respDesc").asString().endsWith("未查询到商户配置信息！");
        // Without an id, validation fails before any lookup.
        assertThat(post("/cnnc/fsc/payment/payChannelConfig", Map.of("busiCode", "D500"))).containsEntry("respDesc", "入参[ID]不能为空");
    }
}
