/*
 * Posts to the list and detail query services over HTTP and checks their JSON replies against rows
 * seeded by JdbcTemplate. Notification and payable rows come from two insert helpers. Each test
 * adds related orders, apply details or pay applies, runs a query for page 1, then sends one
 * broken request and checks its error description. Every key carries System.nanoTime(), and
 * filters such as companyId or purchaseNo are set to that same value so that only the test's own
 * rows match.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 main queries through their REST paths: notification list and detail, payable list and detail, pay apply list. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MainQueriesJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Adds the busi-package prefix to the path and returns the reply as a raw map.
     */
    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * Puts page 1 of size 10 into the given map and returns that same map, so callers keep adding
     * filters to it.
     */
    private static Map<String, Object> page(Map<String, Object> req) {
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        return req;
    }

    /**
     * Inserts a notification with SOURCE '1', APPLY_DATE set by the database and title 'T'. The
     * operNo argument becomes OPER_NO, which the list test matches with companyId.
     */
    private void notification(String no, long operNo, long userId, String status, String amt) {
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, USER_ID, INVOICE_STATUS, SOURCE, AMT, APPLY_DATE, INVOCE_NAME)"
                + " VALUES (?, ?, ?, ?, '1', ?, NOW(), 'T')", no, operNo, userId, status, new BigDecimal(amt));
    }

    /**
     * Inserts a payable of SOURCE '2' for supplier 9, dated now. The paid argument is the amount
     * already paid, so payable minus paid is what remains.
     */
    private void payable(String payableNo, long purchaseNo, String amt, String paid, String status) {
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, PURCHASE_NO, SOURCE, PAYABLE_AMT, PAID_AMT, PAYABLE_STATUS, PAYABLE_TYPE, CREATE_DATE)"
                + " VALUES (?, 9, ?, '2', ?, ?, ?, 1, NOW())", payableNo, purchaseNo, new BigDecimal(amt), new BigDecimal(paid), status);
    }

    @Test
    void notificationListShowsTheUnitsNotificationsOfTheTicketUserButNoDeletedOne() {
        long n = System.nanoTime();
        // Four notifications share one OPER_NO: two for user 5 with statuses 01 and 03, one for
        // user 6, and one for user 5 with status 100.
        notification("QN" + n, n, 5, "01", "1");
        notification("QN" + (n + 1), n, 5, "03", "2");
        notification("QN" + (n + 2), n, 6, "01", "3");
        notification("QN" + (n + 3), n, 5, "100", "4");
        Map<String, Object> req = page(new HashMap<>());
        req.put("companyId", n);
        req.put("source", "1");
        req.put("isProfessionalOrgExt", "1");
        req.put("ticketUserId", 5);
        Map<String, Object> rsp = post("BusiQryNotificationListService/qryNotifyList", req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        // Only the two user-5 rows with status 01 or 03 are expected, n + 1 before n. The user-6
        // row and the status-100 row are left out.
        assertThat(rows).extracting(r -> r.get("notificationNo")).containsExactly("QN" + (n + 1), "QN" + n);
        assertThat(rows).extracting(r -> r.get("notifInvoiceStatusStr")).containsExactly("已收票", "待开票");

        // Without companyId, the same request is expected to fail with the description naming
        // companyId.
        req.remove("companyId");
        assertThat(post("BusiQryNotificationListService/qryNotifyList", req).get("respDesc")).isEqualTo("查询开票通知列表业务服务-Session专业公司[companyId]不能为空");
    }

    @Test
    void notificationDetailGivesTheHeaderAndItsOrders() {
        long n = System.nanoTime();
        notification("QD" + n, 7, 5, "01", "30");
        // Two orders of 15 each are linked to the notice, so orderNum is expected as 2 and the
        // rows as two.
        for (long id = n; id < n + 2; id++) {
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_AMT, ORDER_STATUS, PURCHASE_ORDER_CODE) VALUES (?, ?, ?, 15, '01', ?)",
                    id, id, "QD" + n, "PO" + id);
        }
        Map<String, Object> req = page(new HashMap<>());
        req.put("notificationNo", "QD" + n);
        Map<String, Object> rsp = post("BusiQryNotificationDetailService/qryNotifyDetailPart1", req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(rsp).containsEntry("invoiceTitle", "T").containsEntry("orderNum", 2).containsEntry("invoiceStatus", "01");
        // applyAmt arrives as whatever number type the JSON map holds, so it is turned into text
        // and compared as a BigDecimal ignoring scale: 30 equals 30.00.
        assertThat(new BigDecimal(rsp.get("applyAmt").toString())).isEqualByComparingTo("30");
        assertThat((List<?>) rsp.get("rows")).hasSize(2);

        req.put("notificationNo", "NONE" + n);
        assertThat(post("BusiQryNotificationDetailService/qryNotifyDetailPart1", req).get("respDesc")).isEqualTo("开票通知单号：NONE" + n + "没有通知单记录");
    }

    @Test
    void payableListMarksAPayableWhoseRestIsAllInApplyingAsAllInPaying() {
        long n = System.nanoTime();
        // Worked example: QP n owes 100 with 40 paid, and its apply detail of 60 covers the rest,
        // so allInPaying is Y. QP n + 1 owes 100 with 30 paid and has no apply, so it is N.
        payable("QP" + n, n, "100", "40", "02");
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 60)", "AP" + n, "QP" + n);
        payable("QP" + (n + 1), n, "100", "30", "02");
        Map<String, Object> req = page(new HashMap<>());
        req.put("source", "2");
        req.put("isProfessionalOrgExt", "1");
        req.put("purchaseNo", n);
        Map<String, Object> rsp = post("QueryPayableDetailService/queryListPage", req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        assertThat(rows).extracting(r -> r.get("payableNo")).containsExactly("QP" + (n + 1), "QP" + n);
        assertThat(rows).extracting(r -> r.get("allInPaying")).containsExactly("N", "Y");
        // Status 02 is expected to show as the partial-payment text.
        assertThat(rows.get(0).get("payableStatusStr")).isEqualTo("部分付款");

        req.remove("source");
        assertThat(post("QueryPayableDetailService/queryListPage", req).get("respDesc")).isEqualTo("应付列表查询业务服务-来源[source]不能为空");
    }

    @Test
    void payableDetailGivesWhatIsStillToPay() {
        long n = System.nanoTime();
        payable("QB" + n, n, "100", "40", "02");
        // SUPPLIER_ID is changed from 9 to n, so the supplier name and bank returned below are
        // unique to this run.
        jdbc.update("UPDATE PAYABLE_DETAIL SET SUPPLIER_ID = ? WHERE PAYABLE_NO = ?", n, "QB" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("ids", Collections.singletonList("QB" + n));
        Map<String, Object> rsp = post("QueryPayableDetailByIdService/queryById", req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        Map<String, Object> row = ((List<Map<String, Object>>) rsp.get("rows")).get(0);
        // payingAmt is the payable of 100 minus the 40 already paid.
        assertThat(new BigDecimal(row.get("payingAmt").toString())).isEqualByComparingTo("60");
        // the supplier's name and bank, as the member centre answers the supplier
        assertThat(row.get("supplierStr")).isEqualTo("enterprise-" + n);
        assertThat(rsp).containsEntry("supplierId", String.valueOf(n)).containsEntry("bankAcct", String.valueOf(n))
                .containsEntry("recieverAcctName", "enterprise-" + n).containsEntry("openBank", "bank-" + n);

        // An unknown id and an empty id list each expect their own description.
        req.put("ids", Collections.singletonList("NONE" + n));
        assertThat(post("QueryPayableDetailByIdService/queryById", req).get("respDesc")).isEqualTo("应付编号:NONE" + n + "，在应付单详情查询中无匹配结果");
        req.put("ids", Collections.emptyList());
        assertThat(post("QueryPayableDetailByIdService/queryById", req).get("respDesc")).isEqualTo("应付明细表详情查询业务服务-入参ID列表不能为空");
    }

    @Test
    void payApplyListShowsThePurchasersAppliesAndWhichAreClosed() {
        long n = System.nanoTime();
        // One unpaid payable of 10 is linked through APPLY_DETAIL to two pay applies of 10 each,
        // in statuses 01 and 03. The companyId sent below equals the payable's purchase number n.
        payable("QA" + n, n, "10", "0", "01");
        for (String status : new String[]{"01", "03"}) {
            String payNo = "PA" + status + n;
            jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS, SOURCE, PAY_AMT, APPLY_DATE) VALUES (?, ?, '2', 10, NOW())", payNo, status);
            jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 10)", payNo, "QA" + n);
        }
        Map<String, Object> req = page(new HashMap<>());
        req.put("source", "2");
        req.put("isProfessionalOrgExt", "1");
        req.put("companyId", n);
        Map<String, Object> rsp = post("QueryApplyPayInfoService/queryListPage", req);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        assertThat(rows).extracting(r -> r.get("payno")).containsExactly("PA03" + n, "PA01" + n);
        // The 03 apply is expected first and closed (Y), and the 01 apply second and open (N).
        assertThat(rows).extracting(r -> r.get("applyClosed")).containsExactly("Y", "N");

        // Adding isSelect 1 to an otherwise valid request is expected to return the
        // export-parameter description.
        req.put("isSelect", "1");
        assertThat(post("QueryApplyPayInfoService/queryListPage", req).get("respDesc")).isEqualTo("导出参数异常");
    }
}
