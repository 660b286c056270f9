/*
 * Drives the pay-manager endpoints over HTTP against the server on its defined port, then checks
 * both the JSON replies and the database rows through JdbcTemplate. Each test takes
 * System.nanoTime() as a key for its own payable, merchant config and order rows, so the tests do
 * not read each other's data. `payable` seeds the rows, `apply` builds a submitPayRequest body,
 * and `post` sends any body to a path under /fsc/payManager/. The tests expect a re-apply to
 * replace an earlier apply, a registered result to move the apply and its order forward, and mixed
 * sources, missing reasons or unknown pay numbers to be rejected.
 */
package com.zenronix.pfscext.controller012;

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

/** 012 FscPayManagerController: a payable is applied for payment (the payment centre answers unpaid); the apply's result is registered. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscPayManagerControllerTest {

    /**
     * The client is rooted at the running server's URL, so `post` only needs the path below it.
     */
    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<String, Object> post(String path, Map<String, Object> req) {
        // The reply is read into a raw Map, so numbers come back as whatever JSON type the mapper
        // picks; tests compare amounts by parsing toString() into a BigDecimal.
        return rest.postForObject("/fsc/payManager/" + path, req, Map.class);
    }

    /** a payable of 100 of order n to supplier n, whose payee n has a merchant */
    private String payable(long n) {
        // The payable owes 100.00, with nothing paid or pending and status '01'; SUPPLIER_ID and
        // ORDER_ID are both n, so a sale order seeded with ORDER_ID n belongs to it.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, PAYABLE_AMT, PAID_AMT, PENDING_AMT, PAYABLE_STATUS, PAYABLE_TYPE, BUSI_MODEL, ORDER_ID, SOURCE)"
                + " VALUES (?, ?, 100.00, 0, 0, '01', 1, 2, ?, '2')", "YF" + n, n, n);
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID) VALUES (?, ?)", n, n);
        return "YF" + n;
    }

    /**
     * Builds a one-item apply whose supplierIdStr is n as text, matching the seeded SUPPLIER_ID;
     * userId and orgId are fixed and are not checked by any test.
     */
    private Map<String, Object> apply(long n, String payableNo, String amt, String source) {
        Map<String, Object> item = new HashMap<>();
        item.put("payableNo", payableNo);
        item.put("payAmt", new BigDecimal(amt));
        item.put("source", source);
        Map<String, Object> req = new HashMap<>();
        req.put("supplierIdStr", String.valueOf(n));
        req.put("applyPayBOList", Collections.singletonList(item));
        req.put("userId", 7L);
        req.put("orgId", 9L);
        return req;
    }

    @Test
    void reApplyingReplacesTheApplyThePaymentCentreCallsUnpaid() {
        long n = System.nanoTime();
        String payableNo = payable(n);
        // The first apply of 40 is sent without payCheckFlag, and its payNo is kept to check later
        // that it was removed.
        String first = (String) post("submitPayRequest", apply(n, payableNo, "40", "2")).get("payNo");

        Map<String, Object> again = apply(n, payableNo, "60", "2");
        // With payCheckFlag "1", the test expects the 60 apply to replace the open 40 apply rather
        // than add to it.
        again.put("payCheckFlag", "1");
        Map<String, Object> rsp = post("submitPayRequest", again);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        String second = (String) rsp.get("payNo");
        assertThat(second).isNotNull().isNotEqualTo(first);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM APPLY_PAY_INFO WHERE PAYNO = ?", Integer.class, first)).isZero();
        assertThat(jdbc.queryForList("SELECT APPLY_NO FROM APPLY_DETAIL WHERE PAYABLE_NO = ?", String.class, payableNo)).containsExactly(second);
        // Pending is 60 and not 40 + 60 = 100, which shows the replaced apply no longer counts
        // against the payable.
        assertThat(jdbc.queryForObject("SELECT PENDING_AMT FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", BigDecimal.class, payableNo)).isEqualByComparingTo("60");
    }

    @Test
    void registeringThePaymentShowsTheApplyAndMarksItsOrderPartlyPaid() {
        long n = System.nanoTime();
        String payableNo = payable(n);
        // A sale order with pay status '00' and one item of 100 share n with the payable's
        // ORDER_ID.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PAY_STATUS) VALUES (?, ?, '00')", n, n);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (ORDER_ID, INSPECTION_ID, ITEM_NO, AMOUNT) VALUES (?, ?, 1, 100)", n, n);
        String payNo = (String) post("submitPayRequest", apply(n, payableNo, "40", "2")).get("payNo");

        // The register detail is looked up by the payNo that submitPayRequest returned.
        Map<String, Object> detail = post("queryPayRegisterDetail", Map.of("id", payNo));
        assertThat(detail.get("respCode")).isEqualTo("0000");
        assertThat(new BigDecimal(((Map<?, ?>) detail.get("applyPayInfoBO")).get("payAmt").toString())).isEqualByComparingTo("40");
        assertThat((List<Map<?, ?>>) detail.get("rows")).extracting(r -> (Object) r.get("payableNo")).containsExactly(payableNo);

        Map<String, Object> result = new HashMap<>();
        result.put("payNos", Collections.singletonList(payNo));
        // Status "05" with successOrFail "1" registers a successful payment; afterwards the apply
        // must be '03', and the order '01', since only 40 of its 100 was paid.
        result.put("statuss", Collections.singletonList("05"));
        result.put("successOrFail", "1");
        assertThat(post("submitInputResult", result).get("respCode")).isEqualTo("0000");

        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, payNo)).isEqualTo("03");
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n)).isEqualTo("01");
    }

    @Test
    void payablesOfDifferentSourcesAreNotAppliedTogether() {
        long n = System.nanoTime();
        Map<String, Object> req = apply(n, payable(n), "10", "2");
        // Copies the first item, then points the copy at a second payable (n + 1, with its own
        // merchant config) and changes its source to "1".
        Map<String, Object> other = new HashMap<>((Map<String, Object>) ((List<?>) req.get("applyPayBOList")).get(0));
        other.put("payableNo", payable(n + 1));
        other.put("source", "1");
        req.put("applyPayBOList", List.of(((List<?>) req.get("applyPayBOList")).get(0), other));

        assertThat(post("submitPayRequest", req).get("respDesc")).isEqualTo("不同来源不能一起汇总");
        // The test expects the rejected request to write no apply detail for either payable.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM APPLY_DETAIL WHERE PAYABLE_NO IN (?, ?)", Integer.class, "YF" + n, "YF" + (n + 1))).isZero();
    }

    @Test
    void aRejectedPaymentNeedsAReasonAndAnUnknownApplyIsReported() {
        long n = System.nanoTime();
        String payNo = (String) post("submitPayRequest", apply(n, payable(n), "40", "2")).get("payNo");
        Map<String, Object> result = new HashMap<>();
        result.put("payNos", Collections.singletonList(payNo));
        result.put("statuss", Collections.singletonList("05"));
        // successOrFail "0" with no reason given must be refused, and the apply must stay at '01'.
        result.put("successOrFail", "0");
        assertThat(post("submitInputResult", result).get("respDesc")).isEqualTo("供应商核销失败，退回原因必填");
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, payNo)).isEqualTo("01");

        // "P" + n was never created, so the same result body, now naming it, must be reported as
        // unknown.
        result.put("payNos", Collections.singletonList("P" + n));
        assertThat(post("submitInputResult", result).get("respDesc")).isEqualTo("付款单P" + n + "不存在");
        assertThat(post("queryPayRegisterDetail", Map.of("id", "P" + n)).get("respDesc")).isEqualTo("付款申请不存在");
    }
}
