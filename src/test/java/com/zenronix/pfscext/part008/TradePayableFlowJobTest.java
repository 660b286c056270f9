/*
 * Exercises payable, pay apply and payment flow services by posting maps over HTTP and checking
 * both the replies and the rows they leave. Each test seeds its own rows under a System.nanoTime()
 * key. It derives the values it expects from that key and from create times set minutes in the
 * past, such as apply numbers, out order ids and list order. One test submits six applies from a
 * thread pool to check that concurrent calls get distinct apply numbers.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/** 008 trade payable and flow jobs through their REST paths: the pay apply of payables, its detail and status change, the payable status of an order, the payment flow add and list. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class TradePayableFlowJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Every trade call shares the base path, and the reply body is bound to a plain map.
     */
    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * Builds a pay apply for one payable, using the same id as both company and supplier, so a
     * payable of another supplier is refused. The single entry pays amt with source 2 and payable
     * type 3.
     */
    private Map<String, Object> applyReq(long company, String payableNo, String amt) {
        Map<String, Object> req = new HashMap<>();
        req.put("receiptAcctNo", "R1");
        req.put("recAcctName", "RN");
        req.put("companyId", company);
        req.put("supplierId", company);
        req.put("supplierName", "S");
        Map<String, Object> apply = new HashMap<>();
        apply.put("payableNo", payableNo);
        apply.put("payAmt", new BigDecimal(amt));
        apply.put("source", "2");
        apply.put("payableType", 3);
        req.put("applyPayBOList", Collections.singletonList(apply));
        return req;
    }

    @Test
    void submitApplyPayWritesTheApplyAndReleasesThePendingAmount() {
        long n = System.nanoTime();
        String payableNo = "YF" + n;
        // A payable of 100 with nothing paid and 40 pending, belonging to supplier n.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, OPERATOR_ID, ORDER_ID, PAYABLE_AMT, PAID_AMT, PENDING_AMT, PAYABLE_STATUS, PAYABLE_TYPE)"
                + " VALUES (?, ?, ?, ?, 100, 0, 40, '02', 3)", payableNo, n, n, n);
        // Company n + 1 does not own the payable of supplier n, so the apply is refused with the
        // other-company message.
        assertThat(post("PayableService/submitApplyPay", applyReq(n + 1, payableNo, "40")).get("respDesc")).isEqualTo("不能办理其他公司的业务");

        assertThat(post("PayableService/submitApplyPay", applyReq(n, payableNo, "40")).get("respCode")).isEqualTo("0000");
        // The apply detail row of the payable carries the new apply number, which starts with
        // CGFK, and status 03.
        Map<String, Object> detail = jdbc.queryForMap("SELECT APPLY_NO, STATUS, AMT FROM APPLY_DETAIL WHERE PAYABLE_NO = ?", payableNo);
        String payNo = (String) detail.get("APPLY_NO");
        assertThat(payNo).startsWith("CGFK");
        assertThat(detail.get("STATUS")).isEqualTo("03");
        Map<String, Object> apply = jdbc.queryForMap("SELECT PAY_AMT, PAY_STATUS, SOURCE, RECEIPT_ACCT_NO FROM APPLY_PAY_INFO WHERE PAYNO = ?", payNo);
        assertThat((BigDecimal) apply.get("PAY_AMT")).isEqualByComparingTo("40");
        assertThat(apply).containsEntry("PAY_STATUS", "03").containsEntry("SOURCE", "2").containsEntry("RECEIPT_ACCT_NO", "R1");
        // Submitting 40 of the 40 pending leaves 0 pending and moves the payable status from 02 to
        // 01.
        Map<String, Object> payable = jdbc.queryForMap("SELECT PENDING_AMT, PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", payableNo);
        assertThat((BigDecimal) payable.get("PENDING_AMT")).isEqualByComparingTo("0");
        assertThat(payable.get("PAYABLE_STATUS")).isEqualTo("01");

        // its detail, then a status change
        Map<String, Object> shown = post("PayableService/qryApplyPayDetail", Collections.singletonMap("id", payNo));
        assertThat(shown.get("respCode")).isEqualTo("0000");
        Map<String, Object> update = new HashMap<>();
        update.put("payNo", payNo);
        // The status is sent as the number 2 and read back as the string 2.
        update.put("payStatus", 2);
        assertThat(post("PayableService/updateApplyPay", update).get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, payNo)).isEqualTo("2");
        // An unknown id gets the not-found message instead of a detail.
        assertThat(post("PayableService/qryApplyPayDetail", Collections.singletonMap("id", "X" + n)).get("respDesc")).isEqualTo("付款申请不存在");
    }

    @Test
    void payAppliesSubmittedAtOnceGetEachTheirOwnNumber() throws Exception {
        long n = System.nanoTime();
        // Six threads, one per payable, so that all six submits can run at the same time.
        ExecutorService pool = Executors.newFixedThreadPool(6);
        List<Future<Map<String, Object>>> answers = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, OPERATOR_ID, ORDER_ID, PAYABLE_AMT, PAID_AMT, PENDING_AMT, PAYABLE_STATUS, PAYABLE_TYPE)"
                    + " VALUES (?, ?, ?, ?, 100, 0, 40, '02', 3)", "YF" + (n + i), n, n, n + i);
            // req is a fresh local on each pass, so each task posts its own payable.
            Map<String, Object> req = applyReq(n, "YF" + (n + i), "40");
            answers.add(pool.submit(() -> post("PayableService/submitApplyPay", req)));
        }
        for (Future<Map<String, Object>> answer : answers) {
            // Future.get throws ExecutionException if a task failed, which fails the test; every
            // reply must carry code 0000.
            assertThat(answer.get().get("respCode")).isEqualTo("0000");
        }
        pool.shutdown();
        // Six payables must yield six distinct apply numbers; any shared number would shrink the
        // distinct count.
        assertThat(jdbc.queryForList("SELECT DISTINCT APPLY_NO FROM APPLY_DETAIL WHERE PAYABLE_NO BETWEEN ? AND ?", String.class, "YF" + n, "YF" + (n + 5))).hasSize(6);
    }

    @Test
    void payableStatusStopsAReturnWhileAPaymentRuns() {
        long n = System.nanoTime();
        // Payable YF, for order PO, has apply status 06 and a pay number; payable YG, for order
        // PQ, has apply status 03 and no pay number.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PURCHASE_ORDER_CODE, APPLY_STATUS, PAY_NO) VALUES (?, ?, '06', ?)", "YF" + n, "PO" + n, String.valueOf(n));
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PURCHASE_ORDER_CODE, APPLY_STATUS) VALUES (?, ?, '03')", "YG" + n, "PQ" + n);
        Map<String, Object> rsp = post("PayableService/queryPayableStatus", Collections.singletonMap("orderCode", "PO" + n));
        // For PO the reply holds continueFlag 0 with YF's detail, while PQ gives 1 and an empty
        // body gets the empty-input message.
        assertThat(rsp).containsEntry("continueFlag", "0");
        assertThat(((Map<String, Object>) rsp.get("applyDetailVO"))).containsEntry("payableNo", "YF" + n);
        assertThat(post("PayableService/queryPayableStatus", Collections.singletonMap("orderCode", "PQ" + n))).containsEntry("continueFlag", "1");
        assertThat(post("PayableService/queryPayableStatus", new HashMap<>()).get("respDesc")).isEqualTo("入参不能为空");
    }

    @Test
    void addedPaymentFlowIsListedWithItsTextsAndApplyNo() {
        long n = System.nanoTime();
        // The out order id is PAYMENT- followed by FK and the key. The listed applyNo is expected
        // to be FK plus the key, which is the part after that prefix.
        String out = "PAYMENT-FK" + n;
        Map<String, Object> flow = new HashMap<>();
        flow.put("outOrderId", out);
        flow.put("flowFlag", "00");
        flow.put("payType", "7");
        flow.put("payChannel", "3");
        flow.put("orderAmt", 12.5);
        flow.put("paymentStatus", "SUCCESS");
        flow.put("orderCode", "SO" + n);
        assertThat(post("PaymentFlowService/addPaymentFlow", flow).get("respCode")).isEqualTo("0000");
        Long seq = jdbc.queryForObject("SELECT SEQ FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", Long.class, out);
        // The detail row written with the flow refers to it by FLOW_ID, which must equal the
        // flow's generated SEQ.
        assertThat(jdbc.queryForObject("SELECT FLOW_ID FROM FSC_PAYMENT_FLOW_INFO_DETAIL WHERE OUT_ORDER_ID = ?", Long.class, out)).isEqualTo(seq);

        Map<String, Object> req = new HashMap<>();
        // O plus the key is only part of the stored order code SO plus the key, so the list must
        // match on part of the code rather than on equality.
        req.put("orderCodeOrChildOrderCode", "O" + n);
        req.put("flowFlag", "00");
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) post("PaymentFlowService/queryListPage", req).get("rows");
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0)).containsEntry("outOrderId", out).containsEntry("flowFlagStr", "订单付款").containsEntry("payTypeStr", "线下支付").containsEntry("applyNo", "FK" + n);
        req.put("flowFlag", "01");
        // With flag 01 nothing matches, and rows comes back null rather than as an empty list.
        assertThat((List<?>) post("PaymentFlowService/queryListPage", req).get("rows")).isNull();
    }

    @Test
    void applyPayListShowsEachApplyOnceWithItsTexts() {
        long n = System.nanoTime();
        String payNo = "FK" + n;
        // One apply pay with two payables: the list must show it once, so recordsTotal is 1.
        jdbc.update("INSERT INTO FSC_APPLY_PAY_INFO (PAYNO, APPLY_DATE, PAY_STATUS, SOURCE, SUPPLIER_ID, SUPPLIER_NAME, PAY_AMT) VALUES (?, NOW(), '03', '2', ?, 'S', 30)", payNo, n);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYNO, PAYABLE_TYPE) VALUES (?, ?, 3), (?, ?, 3)", "YF" + n, payNo, "YG" + n, payNo);
        Map<String, Object> req = new HashMap<>();
        req.put("isProfessionalOrgExt", "3");
        req.put("payno", payNo);
        String path = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscApplyPayInfoQryAbilityService/listPageApplyPayInfo";
        Map<String, Object> rsp = rest.postForObject(path, req, Map.class);
        assertThat(rsp.get("recordsTotal")).isEqualTo(1);
        Map<String, Object> row = ((List<Map<String, Object>>) rsp.get("rows")).get(0);
        assertThat(row).containsEntry("payno", payNo).containsEntry("payStatusStr", "已确认付款").containsEntry("sourceStr", "电子超市")
                .containsEntry("supplierStr", "S").containsEntry("applyClosed", "Y");
        // Without the organisation-type field, the list request is refused.
        req.remove("isProfessionalOrgExt");
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("用户机构类型不能为空");
    }

    @Test
    void erpFlowSyncReplacesTheFlowOfTheSameApplyAndKeepsTheOldInHistory() {
        long n = System.nanoTime();
        Map<String, Object> req = new HashMap<>();
        // Apply P plus the key, for order n; the flow's out order id is built as CNERP_PAYMENT-,
        // the apply number, a dash and the order id.
        req.put("payApplyNo", "P" + n);
        req.put("payTime", System.currentTimeMillis());
        req.put("payOrgNo", 1);
        req.put("payName", "payer");
        req.put("orderAmt", 10);
        req.put("recOrgNo", 2);
        req.put("recName", "rec");
        req.put("orderId", n);
        req.put("orderCode", "SO" + n);
        req.put("flowType", 4);
        req.put("flowFlag", "10");
        req.put("ordOrgId", 3);
        req.put("ordCompanyId", 3);
        req.put("ordPurchaserId", "9");
        String path = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPaymentFlowSyncAbilityService/addCnerpPaymentFlowInfo";
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("新增成功");
        // Posting the same apply and order again with amount 12 must leave one flow row at 12. It
        // must also leave one history row whose FREE_1 holds the out order id, and one detail row.
        req.put("orderAmt", 12);
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("新增成功");
        String out = "CNERP_PAYMENT-P" + n + "-" + n;
        List<Map<String, Object>> flows = jdbc.queryForList("SELECT ORDER_AMT, PAY_CHANNEL, PAY_TYPE FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", out);
        assertThat(flows).hasSize(1);
        assertThat((BigDecimal) flows.get(0).get("ORDER_AMT")).isEqualByComparingTo("12");
        // Channel and pay type are not in the request, and 999 is what the sync is expected to
        // store for both.
        assertThat(flows.get(0)).containsEntry("PAY_CHANNEL", "999").containsEntry("PAY_TYPE", "999");
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM FSC_PAYMENT_FLOW_INFO_HIS WHERE FREE_1 LIKE ?", Integer.class, "%" + out + "%")).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM FSC_PAYMENT_FLOW_INFO_DETAIL WHERE OUT_ORDER_ID = ?", Integer.class, out)).isEqualTo(1);

        req.remove("recName");
        // Two invalid inputs at once, a missing payee name and flag 08, give one message listing
        // both, separated by a semicolon.
        req.put("flowFlag", "08");
        assertThat(rest.postForObject(path, req, Map.class).get("respDesc")).isEqualTo("入参校验不通过：收款方单位名称不能为空;流水标识[flowFlag=08]值错误");
    }

    @Test
    void paymentFlowListsKeepToTheSupplierFlowFlagAndOrderCodeAsked() {
        long n = System.nanoTime();
        String sql = "INSERT INTO PAYMENT_FLOW_INFO (SEQ, OUT_ORDER_ID, FLOW_FLAG, PAY_ORG_NO, REC_ORG_NO, ORDER_CODE, CHILD_ORDER_CODE, PAY_TYPE, CREATE_TIME)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, '7', DATE_SUB(NOW(), INTERVAL ? MINUTE))";
        // Five flows created 5 down to 1 minutes ago. A and B are received by supplier n under
        // code SO plus the key, B only as a child code and with flag 10. C goes to n + 1, D is
        // paid by n with flag 01, and E has code XX plus the key.
        jdbc.update(sql, n, "PAYMENT-A" + n, "00", 1, n, "SO" + n, null, 5);
        jdbc.update(sql, n + 1, "PAYMENT-B" + n, "10", 1, n, null, "SO" + n + "-1", 4);
        jdbc.update(sql, n + 2, "PAYMENT-C" + n, "00", 1, n + 1, "SO" + n, null, 3);
        jdbc.update(sql, n + 3, "REFUND-D" + n, "01", n, 1, "SO" + n, null, 2);
        jdbc.update(sql, n + 4, "PAYMENT-E" + n, "00", 1, n, "XX" + n, null, 1);
        Map<String, Object> req = new HashMap<>();
        req.put("permission", Collections.singletonList(Collections.singletonMap("key", "viewer")));
        req.put("isProfessionalOrgExt", "2");
        req.put("supId", n);
        req.put("flowFlag", "00");
        req.put("orderCodeOrChildOrderCode", "O" + n);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) post("PaymentFlowService/listPagePaymentFlowInfo", req).get("rows");
        // Asking for flag 00 also returns B with flag 10, newest first; C, D and E are left out.
        assertThat(rows).extracting(r -> r.get("outOrderId")).containsExactly("PAYMENT-B" + n, "PAYMENT-A" + n);
        req.remove("flowFlag");
        rows = (List<Map<String, Object>>) post("PaymentFlowService/queryListPage", req).get("rows");
        // With no flag, the other list also brings D, where supplier n is the payer, again newest
        // first.
        assertThat(rows).extracting(r -> r.get("outOrderId")).containsExactly("REFUND-D" + n, "PAYMENT-B" + n, "PAYMENT-A" + n);
    }

    @Test
    void payableListNamesEachPayablesSupplierPurchasingUnitAndOperator() {
        long n = System.nanoTime();
        String sql = "INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, PURCHASE_NO, OPERATOR_ID, SOURCE, PAYABLE_AMT, PAID_AMT, PAYABLE_STATUS, PAYABLE_TYPE, CREATE_DATE)"
                + " VALUES (?, ?, ?, ?, '2', 10, 0, '02', 1, DATE_SUB(NOW(), INTERVAL ? MINUTE))";
        // Two payables of supplier n, YN two minutes old and YO one minute old, differing only in
        // purchase unit.
        jdbc.update(sql, "YN" + n, n, n + 1, n + 3, 2);
        jdbc.update(sql, "YO" + n, n, n + 2, n + 3, 1);
        Map<String, Object> req = new HashMap<>();
        req.put("isProfessionalOrgExt", "2");
        req.put("supId", n);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        Map<String, Object> rsp = post("PayableService/queryPayableListPage", req);
        // Newest first; each id is shown as enterprise- followed by that id, for purchase unit,
        // operator and supplier alike.
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("payableNo"), r -> r.get("purchaseName"), r -> r.get("operatorStr"), r -> r.get("supplierStr"))
                .containsExactly(tuple("YO" + n, "enterprise-" + (n + 2), "enterprise-" + (n + 3), "enterprise-" + n), tuple("YN" + n, "enterprise-" + (n + 1), "enterprise-" + (n + 3), "enterprise-" + n));
    }

    @Test
    void payablesOfAPayNoAreThePayablesOfItsApply() {
        long n = System.nanoTime();
        String payNo = "FK" + n;
        // Pay number FK links YF and YG through apply detail; YH has no link and must not appear.
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 10), (?, ?, 20)", payNo, "YF" + n, payNo, "YG" + n);
        String sql = "INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAYABLE_AMT, PAID_AMT, CREATE_DATE) VALUES (?, '01', ?, 0, DATE_SUB(NOW(), INTERVAL ? MINUTE))";
        jdbc.update(sql, "YF" + n, 10, 2);
        jdbc.update(sql, "YG" + n, 20, 1);
        jdbc.update(sql, "YH" + n, 30, 0);
        Map<String, Object> req = new HashMap<>();
        req.put("payNo", payNo);
        Map<String, Object> rsp = post("PayableService/queryPayableListPageByPayNo", req);
        // YG, created later, comes before YF; both are marked allInPaying Y, and recordsTotal
        // counts the two.
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("payableNo"), r -> r.get("allInPaying"))
                .containsExactly(tuple("YG" + n, "Y"), tuple("YF" + n, "Y"));
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
    }
}
