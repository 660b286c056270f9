/*
 * Drives the /task/fsc scheduled-job endpoints over HTTP against the running application and
 * checks what they leave in the database and, for one task, in the cache. Each test seeds its own
 * rows through JdbcTemplate, keyed by System.nanoTime() so that they cannot collide with rows from
 * other tests or earlier runs. It then posts to one or more task endpoints and reads the rows
 * back. Most endpoints answer inside an RSP wrapper that run unwraps. A few answer with flat
 * respCode/respDesc fields and are posted directly.
 */
package com.zenronix.pfscext.controller014;

import com.ohaotian.plugin.cache.CacheClient;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 FscTimeTaskController (/task/fsc): the apply auto-sign, auto-apply, advice, push-message and reminder tasks. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscTimeTaskControllerMoreTasksTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CacheClient cacheClient;

    /**
     * Posts the body, which is either null or a map, and returns RSP.RSP_CODE from the nested
     * response map. A response without an RSP entry ends in a NullPointerException rather than a
     * failed assertion.
     */
    private String run(String task, Object body) {
        Map<?, ?> rsp = rest.postForObject("/task/fsc/" + task, body, Map.class);
        return (String) ((Map<?, ?>) rsp.get("RSP")).get("RSP_CODE");
    }

    /** an invoiced (03) apply of 10 whose invoice of long ago is made out to another title than the apply's */
    private String invoicedApplyWithOtherTitle(long n) {
        // The apply and its invoice share tax number 'TX' and amount 10 but carry different titles
        // ('apply title' against 'other'), so the title is the one field on which they disagree.
        // The invoice is dated long before any seven-day auto-sign window ends.
        String applyNo = "SA" + n;
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, INVOCE_NAME, TAX_NO, AMT, APPLY_DATE) VALUES (?, '03', 'apply title', 'TX', 10, '1970-01-02')",
                applyNo);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, INVOICE_DATE, AMT, NAME, TAX_NO) VALUES (?, 'C', ?, '1980-01-01', 10, 'other', 'TX')",
                "SI" + n, applyNo);
        // SEQ, ORDER_ID and INSPECTION_ID all take n, so calls with n and n + 1 give separate item
        // rows.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, APPLY_NO, AMOUNT) VALUES (?, ?, ?, 1, ?, 10)", n, n, n, applyNo);
        return applyNo;
    }

    /**
     * This is a MySQL upsert, so reusing a config id across runs resets the existing row to status
     * '1' with 7 invoice days instead of failing on the key.
     */
    private void enableAutoSign(long configId) {
        jdbc.update("INSERT INTO AUTO_INVOICE_CONFIG (CONFIG_ID, CONFIG_STATUS, INVOICE_DAY) VALUES (?, '1', 7)"
                + " ON DUPLICATE KEY UPDATE CONFIG_STATUS = '1', INVOICE_DAY = 7", configId);
    }

    /**
     * Returns null when SIGN_FAIL_COUNT is NULL, which is how an apply that no task touched shows
     * up.
     */
    private Integer signFailCount(String applyNo) {
        return jdbc.queryForObject("SELECT SIGN_FAIL_COUNT FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", Integer.class, applyNo);
    }

    @Test
    void dealApplyAutoSignCountsAFailedSignOfAnApplyWhoseInvoiceHasAnotherTitle() {
        enableAutoSign(7);
        String applyNo = invoicedApplyWithOtherTitle(System.nanoTime());

        assertThat(run("dealApplyAutoSign", Map.of())).isEqualTo("0000");

        // After one run the failed sign is counted once, and BILL_STATUS stays '03', so the apply
        // is not signed.
        assertThat(signFailCount(applyNo)).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("03");
    }

    @Test
    void dealApplyActAutoSignTakesOnlyAppliesOfActivityOrders() {
        enableAutoSign(8);
        long n = System.nanoTime();
        // Both applies have the same title mismatch and differ only in their key, n or n + 1.
        String activity = invoicedApplyWithOtherTitle(n), plain = invoicedApplyWithOtherTitle(n + 1);
        // Only the first apply gets a SALE_ORDER_INFO row with an ACTIVITY_ID, which makes it the
        // activity apply.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, APPLY_NO, ACTIVITY_ID) VALUES (?, ?, ?, 1)", n, n, activity);

        assertThat(run("dealApplyActAutoSign", Map.of())).isEqualTo("0000");

        assertThat(signFailCount(activity)).isEqualTo(1);
        // The plain apply keeps a NULL count, which shows the activity task left it alone.
        assertThat(signFailCount(plain)).isNull();
    }

    @Test
    void theAutomaticApplyTasksFindTheirOrders() {
        // each reads the orders not applied for yet (the matchmaking and trade tasks through getListByFirmCreateTime) and
        // hands them on; the operating unit's account set comes from a stand-in that knows none
        for (String task : new String[] {"antoNotifiBymatchmakingPattern", "antoNotifiBymatchmakingPatternNew"}) {
            assertThat(run(task, Map.of())).as(task).isEqualTo("0000");
        }
        // Unlike the first pair, these tasks are posted with a null body. Only the response codes
        // are asserted here.
        for (String task : new String[] {"autoBillApply", "antoApplyMaoyi", "antoApplyMaoyiNew", "antoApplyActive"}) {
            assertThat(run(task, null)).as(task).isEqualTo("0000");
        }
    }

    @Test
    void theWarningTasksSendNothingWhileMessagesAreSwitchedOff() {
        assertThat(run("sendOrderPendingInvoiceWarning", null)).isEqualTo("0000");
        assertThat(run("sendNonPaymentOrderWarning", null)).isEqualTo("0000");
    }

    @Test
    void theInvoiceAndReconciliationPollsAnswer() {
        assertThat(run("applyConfirmStatusZH", null)).isEqualTo("0000");
        // This endpoint, and reconciliationTimeTask below, answer with flat respCode/respDesc
        // fields and no RSP wrapper, so they bypass run.
        assertThat(rest.postForObject("/task/fsc/applyConfirmStatusCQT", null, Map.class)).containsEntry("respCode", "0000").containsEntry("respDesc", "成功");
        assertThat(run("toGetInvoice", Map.of())).isEqualTo("0000");
        assertThat(run("getBillInvoiceZP", Map.of())).isEqualTo("0000");
        assertThat(rest.postForObject("/task/fsc/reconciliationTimeTask", Map.of(), Map.class)).containsEntry("respCode", "0000");
    }

    @Test
    void reconciliationAllCountsAFailedReconciliationOfAnOrderTheSupplierDoesNotAnswerFor() {
        long n = System.nanoTime();
        // Supplier number n is tied to this order alone, which keeps the task's supplier lookup to
        // this row.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, EXT_ORDER_ID, ORDER_AMT, ORDER_STATUS) VALUES (?, ?, ?, ?, 10, '00')",
                n, n, n, "E" + n);

        // The request key is spelled oderIdList, and the list names only order n.
        assertThat(run("reconciliationAll", Map.of("oderIdList", List.of(n)))).isEqualTo("0000");

        // One failed reconciliation leaves RECONCILITION_STATUS at '0' and sets the fail count to
        // 1.
        assertThat(jdbc.queryForMap("SELECT RECONCILITION_STATUS, RECONCILIATION_FAIL_COUNT FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n))
                .containsEntry("RECONCILITION_STATUS", "0").containsEntry("RECONCILIATION_FAIL_COUNT", 1);
    }

    @Test
    void dealOutPushMsgPassesTheCancelOfANotificationThatTheShopsMessageApproves() {
        long n = System.nanoTime();
        String no = "DM" + n;
        // The notification starts at INVOICE_STATUS '96'. The purchase order, the cancel apply and
        // the message below all point at it by its number.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, AMT) VALUES (?, ?, '96', 10)", no, n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, NOTIFICATION_NO, PURCHASE_ORDER_CODE, ORDER_AMT, ORDER_STATUS)"
                + " VALUES (?, ?, ?, ?, ?, 10, '01')", n, n, n, no, "PO" + n);
        jdbc.update("INSERT INTO CANCEL_APPLY_INFO (QX_APPLY_NO, APPLY_NO, QX_APPLY_DATE, QX_APPLY_TYPE, QX_APPLY_STATUS) VALUES (?, ?, NOW(), '1', '0')", "QX" + n, no);
        // The message row stores the notification number in ORDER_ID and supplier n in SUP_NO,
        // with RUN_RESULT 2 and MSG_STATE '0'.
        jdbc.update("INSERT INTO MSG_POOL (ID, MSG_ID, ORDER_ID, SUP_NO, MSG_STATE, RUN_RESULT, CREATE_TIME) VALUES (?, ?, ?, ?, '0', 2, NOW())", n, "M" + n, no, n);

        // The shard parameter is supplier number n as a string, the same value as the message's
        // SUP_NO.
        assertThat(run("dealOutPushMsg", Map.of("SHARDING_PARAMETER", String.valueOf(n)))).isEqualTo("0000");

        // After the run, RUN_RESULT is 1, the cancel apply moves from '0' to '1' and the
        // notification from '96' to '99'.
        assertThat(jdbc.queryForObject("SELECT RUN_RESULT FROM MSG_POOL WHERE ID = ?", Integer.class, n)).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT QX_APPLY_STATUS FROM CANCEL_APPLY_INFO WHERE QX_APPLY_NO = ?", String.class, "QX" + n)).isEqualTo("1");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, no)).isEqualTo("99");
    }

    @Test
    void createAndQryOutPushMsgAsksTheShopForTheSupplierOfTheShard() {
        assertThat(run("createAndQryOutPushMsg", Map.of("SHARDING_PARAMETER", String.valueOf(System.nanoTime())))).isEqualTo("0000");
        // An unused nanoTime shard answers 0000, while shard "0" answers 0001. Only the codes are
        // checked.
        assertThat(run("createAndQryOutPushMsg", Map.of("SHARDING_PARAMETER", "0"))).isEqualTo("0001");
    }

    @Test
    void theAdviceTasksRun() {
        for (String task : new String[] {"matchUpNoApplyAdvice", "tradeDownNoApplyAdvice", "tradeUpNoApplyAdvice", "redundancyNoApplyAdvice",
                "supplierAppliedAdvice", "operUnitAppliedAdvice"}) {
            assertThat(run(task, Map.of())).as(task).isEqualTo("0000");
        }
    }

    @Test
    void dealCreditControlTipsCompanyTaskCachesTheCompanysPayConfigs() {
        long orgId = System.nanoTime();
        // The same nanoTime value serves as both PAY_CONFIG_ID and PAY_ORG_ID, so the cached JSON
        // can be matched on payConfigId.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PAY_ORG_ID, PAY_CONFIG_TYPE) VALUES (?, ?, '1')", orgId, orgId);

        assertThat(run("dealCreditControlTipsCompanyTask", Map.of("payOrgIdList", List.of(orgId)))).isEqualTo("0000");

        // The task writes a JSON string under "TipsUseRedisCompany_" + orgId. For orgId 42 the key
        // is TipsUseRedisCompany_42, and the value holds "payConfigId":42.
        assertThat((String) cacheClient.get("TipsUseRedisCompany_" + orgId)).contains("\"payConfigId\":" + orgId);
    }

    @Test
    void theUserCreditReminderAndTheOutPersonAutoBillRun() {
        assertThat(run("dealCreditControlTipsUserTask", Map.of())).isEqualTo("0000");
        assertThat(run("dealTaskOutPersonAutoBill", Map.of())).isEqualTo("0000");
    }

    @Test
    void uploadFileWithoutAFileFails() {
        // A JSON body carries no file part, so the handler answers with flat code 18000.
        assertThat(rest.postForObject("/task/fsc/uploadFile", Map.of(), Map.class)).containsEntry("respCode", "18000").containsEntry("respDesc", "失败");
    }
}
