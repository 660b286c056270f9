/*
 * Covers the payment apply life cycle through the busi REST services. applyPay books amounts
 * against payables and opens a payment flow, cancelApply undoes an apply, and modifyResult
 * confirms a payment. applyExceptionPayOperator pays operator payables and takes back order
 * credit. Tests build their own payable, merchant and credit rows with nanoTime suffixes, call the
 * services with JSON maps, and assert on the apply, detail, payable, flow and credit tables.
 * applyPay needs an ORG_MERCHANT_CONFIG row for the supplier, as the merchant-less test shows.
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

import static org.assertj.core.api.Assertions.assertThat;

/** 008 pay apply: a payable is applied for payment, the apply is cancelled; their input checks. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayApplyJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts the map as JSON to BASE plus ServiceName/method and returns the body as a raw map, so
     * codes and texts are read by key.
     */
    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * Creates a payable of 100 with nothing paid or pending; the supplier id is also used as
     * ORDER_ID, which keeps the order unique per test.
     */
    private void payable(String payableNo, long supplierId) {
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, PAYABLE_AMT, PAID_AMT, PENDING_AMT, PAYABLE_STATUS, PAYABLE_TYPE, BUSI_MODEL, ORDER_ID, SOURCE)"
                + " VALUES (?, ?, 100.00, 0, 0, '01', 1, 2, ?, '2')", payableNo, supplierId, supplierId);
    }

    /**
     * Builds an applyPay request with one item; the supplier id is sent as a string under
     * supplierIdStr, and userId 7 and orgId 9 are never checked afterwards.
     */
    private Map<String, Object> applyReq(long supplierId, String payableNo, String amt) {
        Map<String, Object> item = new HashMap<>();
        item.put("payableNo", payableNo);
        item.put("payAmt", new BigDecimal(amt));
        item.put("source", "2");
        Map<String, Object> req = new HashMap<>();
        req.put("supplierIdStr", String.valueOf(supplierId));
        req.put("applyPayBOList", Collections.singletonList(item));
        req.put("userId", 7L);
        req.put("orgId", 9L);
        return req;
    }

    @Test
    void applyingAPayableRecordsTheApplyAndItsPaymentFlowAndCancellingPutsThePayableBack() {
        long n = System.nanoTime();
        String payableNo = "YF" + n;
        payable(payableNo, n);
        // Merchant and org are both n, matching supplier n; the flow's MERCHANT_ID is asserted
        // against n below.
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID) VALUES (?, ?)", n, n);
        Map<String, Object> rsp = post("BusiApplyPayService/applyPay", applyReq(n, payableNo, "40"));
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // payNo is the apply number the service generated. It keys APPLY_DETAIL and
        // APPLY_PAY_INFO, and, prefixed with PAYMENT-, the payment flow.
        String payNo = (String) rsp.get("payNo");
        Map<String, Object> detail = jdbc.queryForMap("SELECT * FROM APPLY_DETAIL WHERE APPLY_NO = ?", payNo);
        assertThat(detail.get("PAYABLE_NO")).isEqualTo(payableNo);
        assertThat((BigDecimal) detail.get("AMT")).isEqualByComparingTo("40");
        assertThat(detail.get("STATUS")).isEqualTo("01");
        // Pending goes from 0 to the 40 applied, while PAYABLE_AMT stays at 100.
        assertThat(jdbc.queryForObject("SELECT PENDING_AMT FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", BigDecimal.class, payableNo)).isEqualByComparingTo("40");
        assertThat(jdbc.queryForObject("SELECT PAY_AMT FROM APPLY_PAY_INFO WHERE PAYNO = ?", BigDecimal.class, payNo)).isEqualByComparingTo("40");
        Map<String, Object> flow = jdbc.queryForMap("SELECT * FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", "PAYMENT-" + payNo);
        assertThat((BigDecimal) flow.get("ORDER_AMT")).isEqualByComparingTo("40");
        assertThat(String.valueOf(flow.get("MERCHANT_ID"))).isEqualTo(String.valueOf(n));

        Map<String, Object> cancel = new HashMap<>();
        cancel.put("payNo", payNo);
        cancel.put("cancelReason", "wrong amount");
        // Cancelling sets the apply to '02', deletes its detail rows, and returns the payable to
        // '01' with the reason stored on it.
        assertThat(post("BusiCancelApplyPayService/cancelApply", cancel).get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, payNo)).isEqualTo("02");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM APPLY_DETAIL WHERE APPLY_NO = ?", Integer.class, payNo)).isZero();
        Map<String, Object> back = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", payableNo);
        assertThat(back.get("PAYABLE_STATUS")).isEqualTo("01");
        assertThat(back.get("CANCEL_REASON")).isEqualTo("wrong amount");
        // A second cancel of the same payNo fails because its detail rows are gone; the message
        // says the apply produced no payable.
        assertThat(post("BusiCancelApplyPayService/cancelApply", cancel).get("respDesc")).isEqualTo("该付款申请未产生应付单!");
    }

    @Test
    void confirmedPayResultMovesTheApplyAmountToPaid() {
        long n = System.nanoTime();
        String payableNo = "YF" + n;
        payable(payableNo, n);
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID) VALUES (?, ?)", n, n);
        String payNo = (String) post("BusiApplyPayService/applyPay", applyReq(n, payableNo, "40")).get("payNo");
        Map<String, Object> req = new HashMap<>();
        req.put("payNos", Collections.singletonList(payNo));
        req.put("statuss", Collections.singletonList("03"));
        // The apply is not changed between this call and the next, so the refusal and the success
        // follow the statuss value sent. '03' is refused, with the message naming it as payment
        // success, while '05' with successOrFail '1' is accepted.
        assertThat(post("BusiPayResultModifyService/modifyResult", req).get("respDesc"))
                .isEqualTo("只有：付款成功待确认状态的付款申请单才能，当前付款申请单状态为：付款成功");
        req.put("statuss", Collections.singletonList("05"));
        req.put("successOrFail", "1");
        assertThat(post("BusiPayResultModifyService/modifyResult", req).get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, payNo)).isEqualTo("03");
        assertThat(jdbc.queryForObject("SELECT STATUS FROM APPLY_DETAIL WHERE APPLY_NO = ?", String.class, payNo)).isEqualTo("03");
        Map<String, Object> paid = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", payableNo);
        // Confirmation moves the 40 from pending to paid: PAID_AMT goes 0 → 40 and PENDING_AMT 40
        // → 0. With 60 of 100 still unpaid, the payable lands at '02'.
        assertThat((BigDecimal) paid.get("PAID_AMT")).isEqualByComparingTo("40");
        assertThat((BigDecimal) paid.get("PENDING_AMT")).isEqualByComparingTo("0");
        assertThat(paid.get("PAYABLE_STATUS")).isEqualTo("02");
        assertThat(jdbc.queryForObject("SELECT PAYMENT_STATUS FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", String.class, "PAYMENT-" + payNo)).isEqualTo("SUCCESS");
    }

    @Test
    void applyingAPayableWithTwoEarlierAppliesReleasesBothOfTheirPendingAmounts() {
        long n = System.nanoTime();
        String payableNo = "YF" + n;
        payable(payableNo, n);
        // Pending 50 stands for the two earlier applies, A (20) and B (30), inserted next.
        jdbc.update("UPDATE PAYABLE_DETAIL SET PENDING_AMT = 50 WHERE PAYABLE_NO = ?", payableNo);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 20), (?, ?, 30)", "A" + n, payableNo, "B" + n, payableNo);
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID) VALUES (?, ?)", n, n);
        assertThat(post("BusiApplyPayService/applyPay", applyReq(n, payableNo, "40")).get("respCode")).isEqualTo("0000");
        // The expected value is 40, not 90: 50 − 20 − 30 + 40, so both earlier amounts were taken
        // off before the new 40 was added.
        assertThat(jdbc.queryForObject("SELECT PENDING_AMT FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", BigDecimal.class, payableNo)).isEqualByComparingTo("40");
    }

    @Test
    void confirmedPayResultOfTwoPayablesGivesEachItsOwnStatus() {
        long n = System.nanoTime();
        payable("YF" + n, n);
        payable("YF" + n + "b", n);
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID) VALUES (?, ?)", n, n);
        Map<String, Object> req = applyReq(n, "YF" + n, "100");
        // singletonList gives an immutable list, so the items are copied into an ArrayList before
        // the second payable is added.
        List<Map<String, Object>> items = new ArrayList<>((List<Map<String, Object>>) req.get("applyPayBOList"));
        items.add(Map.of("payableNo", "YF" + n + "b", "payAmt", new BigDecimal("40"), "source", "2"));
        req.put("applyPayBOList", items);
        String payNo = (String) post("BusiApplyPayService/applyPay", req).get("payNo");
        Map<String, Object> confirm = new HashMap<>();
        confirm.put("payNos", Collections.singletonList(payNo));
        confirm.put("statuss", Collections.singletonList("05"));
        confirm.put("successOrFail", "1");
        assertThat(post("BusiPayResultModifyService/modifyResult", confirm).get("respCode")).isEqualTo("0000");
        // Ordered by PAYABLE_NO, 'YF<n>' sorts before 'YF<n>b'. The first was paid in full (100 of
        // 100) and ends '03'; the second paid 40 of 100 and ends '02'.
        assertThat(jdbc.queryForList("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO IN (?, ?) ORDER BY PAYABLE_NO", String.class, "YF" + n, "YF" + n + "b"))
                .containsExactly("03", "02");
    }

    @Test
    void applyWithoutAMerchantForThePayeeLeavesNothingBehind() {
        long n = System.nanoTime();
        String payableNo = "YF" + n;
        payable(payableNo, n);
        // No ORG_MERCHANT_CONFIG row is inserted in this test, which is what triggers the
        // configure-merchant refusal.
        Map<String, Object> rsp = post("BusiApplyPayService/applyPay", applyReq(n, payableNo, "40"));
        assertThat(rsp.get("respDesc")).isEqualTo("请先配置商户信息");
        // After the refusal, no detail row and no pending amount of the apply remain.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM APPLY_DETAIL WHERE PAYABLE_NO = ?", Integer.class, payableNo)).isZero();
        assertThat(jdbc.queryForObject("SELECT PENDING_AMT FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", BigDecimal.class, payableNo)).isEqualByComparingTo("0");
    }

    @Test
    void anOperatorPaymentOfTwoArrivalPayablesTakesEachOrdersCreditBackByItsOwnAmount() {
        long n = System.nanoTime();
        // Sets up credit config n of type '2' for pay org n, with 1000 of credit and none used.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PAY_CONFIG_TYPE, PAY_USED_PERIOD_FLAG, PAY_ORG_ID, CREDIT_AMOUNT, USED_AMOUNT, BALANCE_AMOUNT,"
                + " USED_WARNING_AMOUNT, OVERDUE_WARNING_RATIO, OVERDUE_CONTROL_RATIO, OVERDUE_RECOVERY_RATIO, OVERDUE_WARNING_INDEX, OVERDUE_CONTROL_INDEX,"
                + " OVERDUE_RECOVERY_INDEX, DELETE_FLAG) VALUES (?, '2', 1, ?, 1000, 0, 1000, 900, 0.5, 0.8, 0.1, 5, 8, 1, 0)", n, n);
        List<Map<String, Object>> items = new ArrayList<>();
        for (long order : new long[] {n, n + 1}) {
            // Copied into a HashMap because Map.of is immutable and the order fields are added
            // next with putAll.
            Map<String, Object> add = new HashMap<>(Map.of("payConfigId", n, "accountId", n, "supplierNo", n, "busiModel", 0, "busiCategory", "0", "busiType", "0"));
            // Orders n and n+1 each get their own credit record of -100 before their payable
            // exists.
            add.putAll(Map.of("orderId", order, "orderCode", "OC" + order, "busiAmount", new BigDecimal("-100")));
            assertThat(rest.postForObject("/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderCreditRecordAbilityService/dealAddCreditRecord", add, Map.class)
                    .get("respCode")).isEqualTo("0000");
            jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, PAYABLE_AMT, PAID_AMT, PENDING_AMT, PAYABLE_STATUS, PAYABLE_TYPE, BUSI_MODEL, ORDER_ID,"
                    + " PURCHASE_ORDER_CODE, SOURCE) VALUES (?, ?, 100.00, 0, 0, '01', 2, 0, ?, ?, '2')", "YF" + order, n, order, "OC" + order);
            // Order n pays 40 and order n+1 pays 60 of their 100 payables.
            items.add(Map.of("payableNo", "YF" + order, "payAmt", new BigDecimal(order == n ? "40" : "60"), "source", "2"));
        }
        // This service takes supplierId as a number, unlike supplierIdStr in applyPay.
        Map<String, Object> req = new HashMap<>(Map.of("supplierId", n, "applyPayBOList", items, "userId", 7L, "down", false));
        assertThat(post("BusiApplyPayService/applyExceptionPayOperator", req).get("respCode")).isEqualTo("0000");
        // Each order gets a category '3' record for its own paid amount, 40 and 60, not 100 each.
        // compareTo ignores scale, so 40.00 matches 40.
        assertThat(jdbc.queryForList("SELECT BUSI_AMOUNT FROM FSC_CREDIT_RECORD WHERE OBJ_ID IN (?, ?) AND BUSI_CATEGORY = '3' ORDER BY OBJ_ID", BigDecimal.class, n, n + 1))
                .usingElementComparator(BigDecimal::compareTo).containsExactly(new BigDecimal("40"), new BigDecimal("60"));
    }

    @Test
    void applyAndCancelCheckTheirInput() {
        long n = System.nanoTime();
        // An amount of 0 is refused even though the payable was never inserted, so the amount
        // check comes before any lookup.
        assertThat(post("BusiApplyPayService/applyPay", applyReq(n, "YF" + n, "0")).get("respDesc")).isEqualTo("付款金额必须大于零");
        Map<String, Object> req = applyReq(n, "YF" + n, "1");
        req.remove("supplierIdStr");
        // With amount 1 the amount check passes, and the missing supplierIdStr is reported
        // instead.
        assertThat(post("BusiApplyPayService/applyPay", req).get("respDesc")).isEqualTo("供应商Id不能为空");

        Map<String, Object> cancel = new HashMap<>();
        cancel.put("payNo", "P" + n);
        // The reason is checked before the payNo, which does not exist; only once a reason is
        // given does the not-found message appear.
        assertThat(post("BusiCancelApplyPayService/cancelApply", cancel).get("respDesc")).isEqualTo("入参cancelReason不能为空!");
        cancel.put("cancelReason", "r");
        assertThat(post("BusiCancelApplyPayService/cancelApply", cancel).get("respDesc")).isEqualTo("付款申请不存在!");
    }
}
