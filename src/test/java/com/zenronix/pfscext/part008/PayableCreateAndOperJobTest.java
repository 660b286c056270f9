/*
 * Drives the payable services end to end over HTTP on the fixed server port, then checks the rows
 * they leave behind through JdbcTemplate. Each test builds its request as a plain map, posts it
 * with post(), and reads PAYABLE_DETAIL and related tables to compare the stored values with what
 * was sent. Every test derives its keys from System.nanoTime(), so it only finds its own rows, and
 * nothing is deleted afterwards. Several tests reuse one request map across calls and change one
 * field between them, so each later assertion depends on the puts made before it.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 payables over their Feign REST paths: creating one (with its change row and penalty rates), cancelling and submitting. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayableCreateAndOperJobTest {

    /**
     * Prefix shared by every endpoint; post() appends "Service/method" to it, and the path
     * resolves against the running server.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Sends the map as a JSON body and reads the reply back as a raw Map, so callers cast fields
     * such as payableNo or respCode themselves.
     */
    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * One entry of payableRateInfoList, with startDay sent as an int and rate as a decimal string.
     */
    private Map<String, Object> rate(long busiId, int startDay, String rate) {
        Map<String, Object> r = new HashMap<>();
        r.put("busiId", busiId);
        r.put("startDay", startDay);
        r.put("rate", rate);
        return r;
    }

    @Test
    void createdPayableIsDueAfterPaymentAndDelayDaysAndKeepsItsRatesInDayOrder() {
        // One nanosecond reading becomes orderId and supplierId, and the suffix of purchaserId and
        // the purchase order code, so every lookup below is scoped to this run.
        long n = System.nanoTime();
        Map<String, Object> req = new HashMap<>();
        req.put("source", "1");
        req.put("orderId", n);
        req.put("payType", "1");
        req.put("payableType", 5);
        req.put("payableAmt", 100);
        req.put("purchaserId", "p" + n);
        req.put("paymentType", "01");
        req.put("busiModel", 1);
        req.put("supplierId", n);
        req.put("paymentDays", 10);
        req.put("delayDays", 5);
        req.put("payBusiType", "4");
        req.put("purchaseOrderCode", "PO" + n);
        // The list holds a duplicate and an empty code; the stored value checked below is "a,b",
        // so the service drops the repeat and the blank and joins the rest with commas.
        req.put("childPurchaseOrderCodeList", Arrays.asList("a", "a", "b", ""));
        // Rates are sent out of order (start day 30 before 0); read back by SORT_NO they come out
        // 0 then 30, so the service sorts by start day before numbering them.
        req.put("payableRateInfoList", Arrays.asList(rate(n, 30, "0.2"), rate(n, 0, "0.1")));
        Map<String, Object> rsp = post("BusiAddPayAbleService/createPayAble", req);
        String payableNo = (String) rsp.get("payableNo");
        assertThat(payableNo).isNotBlank();

        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", payableNo);
        // Stored codes differ from the request: payType "1" is kept as "02" and payBusiType "4" as
        // "7", so these columns are not copied from the input.
        assertThat(row.get("PAY_TYPE")).isEqualTo("02");
        assertThat(row.get("PAY_BUSI_TYPE")).isEqualTo("7");
        assertThat(row.get("CHILD_PURCHASE_ORDER_CODE")).isEqualTo("a,b");
        assertThat(row.get("SUPPLIER_NO_LIST")).isEqualTo(String.valueOf(n));
        // isEqualByComparingTo ignores BigDecimal scale, so a column value such as 0.00 still
        // matches "0".
        assertThat((BigDecimal) row.get("PENDING_AMT")).isEqualByComparingTo("0");
        // The due date is today plus paymentDays plus delayDays, 10 + 5 = 15 days; only the date
        // part is compared.
        assertThat(((Timestamp) row.get("PAID_DATE")).toLocalDateTime().toLocalDate()).isEqualTo(LocalDate.now().plusDays(15));
        // queryForMap needs exactly one row, so creation must write a single change row of type
        // "1" for the full 100 with the purchase order code.
        Map<String, Object> change = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL_CHANGE WHERE PAYABLE_NO = ?", payableNo);
        assertThat(change.get("CHANGE_TYPE")).isEqualTo("1");
        assertThat((BigDecimal) change.get("CHANGE_AMT")).isEqualByComparingTo("100");
        assertThat(change.get("ORDER_CODE")).isEqualTo("PO" + n);
        List<Map<String, Object>> rates = jdbc.queryForList("SELECT START_DAY, SORT_NO FROM FSC_PAYMENT_PENALTY_RATE WHERE PAYABLE_NO = ? ORDER BY SORT_NO", payableNo);
        assertThat(rates).extracting(r -> r.get("START_DAY")).containsExactly(0, 30);

        // The same request without busiModel must now be refused with code "0001" and the
        // settlement-mode message.
        req.remove("busiModel");
        rsp = post("BusiAddPayAbleService/createPayAble", req);
        assertThat(rsp.get("respCode")).isEqualTo("0001");
        assertThat(rsp.get("respDesc")).isEqualTo("结算模式不能为空");
    }

    @Test
    void refundIsResentAsANewFlowWithItsDetails() {
        long n = System.nanoTime();
        // Seeds a failed refund flow with SEQ n whose RETURN_OUT_ORDER_ID names the original
        // payment, plus two detail rows with flags "2" and "3" linked to it by FLOW_ID.
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (SEQ, OUT_ORDER_ID, RETURN_OUT_ORDER_ID, ORDER_AMT, PAYMENT_STATUS, CREATE_USER_NAME) VALUES (?, ?, ?, 30, 'FAILURE', 'a')",
                n, "REFUND-" + n, "PAYMENT-" + n);
        jdbc.update("INSERT INTO FSC_PAYMENT_FLOW_INFO_DETAIL (SEQ, FLOW_ID, OUT_ORDER_ID, FLOW_FLAG) VALUES (?, ?, ?, '2')", n, n, "REFUND-" + n);
        jdbc.update("INSERT INTO FSC_PAYMENT_FLOW_INFO_DETAIL (SEQ, FLOW_ID, OUT_ORDER_ID, FLOW_FLAG) VALUES (?, ?, ?, '3')", n + 1, n, "REFUND-" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("seq", n);
        req.put("name", "b" + n);
        req.put("clientIp", "127.0.0.1");
        // The resent flow is created under the name given in the request, which is how the query
        // below finds it.
        post("BusiRefundResendService/refundResend", req);
        Map<String, Object> resent = jdbc.queryForMap("SELECT * FROM PAYMENT_FLOW_INFO WHERE CREATE_USER_NAME = ?", "b" + n);
        String outOrderId = (String) resent.get("OUT_ORDER_ID");
        // The new flow gets a fresh REFUND- id, keeps the original payment reference and the
        // amount 30, and starts with no payment status.
        assertThat(outOrderId).startsWith("REFUND-").isNotEqualTo("REFUND-" + n);
        assertThat(resent.get("RETURN_OUT_ORDER_ID")).isEqualTo("PAYMENT-" + n);
        assertThat(resent.get("PAYMENT_STATUS")).isNull();
        assertThat((BigDecimal) resent.get("ORDER_AMT")).isEqualByComparingTo("30");
        // the new flow has a seq of its own, and its details point at it
        assertThat(((Number) resent.get("SEQ")).longValue()).isNotEqualTo(n);
        // Details are matched by both the new out order id and the new SEQ, so the copies point at
        // the new flow rather than the old one.
        assertThat(jdbc.queryForList("SELECT FLOW_FLAG FROM FSC_PAYMENT_FLOW_INFO_DETAIL WHERE OUT_ORDER_ID = ? AND FLOW_ID = ? ORDER BY FLOW_FLAG", String.class, outOrderId, resent.get("SEQ")))
                .containsExactly("2", "3");
        // The failed flow still exists after the resend, so resending adds a flow instead of
        // replacing it.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM PAYMENT_FLOW_INFO WHERE SEQ = ?", Integer.class, n)).isEqualTo(1);
    }

    @Test
    void refundResendAsksThePaymentCentreForThePartRefund() {
        long n = System.nanoTime();
        // The payment reference is PAYMENT- followed by the apply number "P"+n, matching the
        // APPLY_DETAIL row seeded next with amount 100.
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (SEQ, OUT_ORDER_ID, RETURN_OUT_ORDER_ID, ORDER_AMT, PAYMENT_STATUS) VALUES (?, ?, ?, 30, 'FAILURE')",
                n, "REFUND-" + n, "PAYMENT-P" + n);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 100)", "P" + n, "YF" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("seq", n);
        req.put("name", "c" + n);
        post("BusiRefundResendService/refundResend", req);
        String outOrderId = jdbc.queryForObject("SELECT OUT_ORDER_ID FROM PAYMENT_FLOW_INFO WHERE CREATE_USER_NAME = ?", String.class, "c" + n);
        // The request to the payment centre is found in PAYMENT_LOG under
        // CreateRefundOrderService-2 by both the new refund id and the original payment id in its
        // JSON.
        List<String> asked = jdbc.queryForList("SELECT REQ_JSON FROM PAYMENT_LOG WHERE SERVICE_NAME = 'CreateRefundOrderService-2' AND REQ_JSON LIKE ? AND REQ_JSON LIKE ?",
                String.class, "%\"" + outOrderId + "\"%", "%\"PAYMENT-P" + n + "\"%");
        assertThat(asked).hasSize(1);
        // The logged request refunds only the flow's 30 against the original payment, not the
        // apply detail's 100.
        assertThat(asked.get(0)).contains("\"oriOutOrderId\":\"PAYMENT-P" + n + "\"", "\"orderType\":\"06\"", "\"refundFee\":\"30\"");
    }

    /**
     * Inserts a payable in status "01" whose supplier id is also used as OPERATOR_ID; the amount
     * goes in as BigDecimal so the decimal is exact.
     */
    private void payable(String no, long supplierId, String status, String amt) {
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, OPERATOR_ID, BUSI_MODEL, PAYABLE_STATUS, PAYABLE_AMT, PAYABLE_TYPE, PAYMENT_TYPE, SOURCE)"
                + " VALUES (?, ?, ?, 1, ?, ?, 1, '02', '1')", no, supplierId, supplierId, status, new BigDecimal(amt));
    }

    @Test
    void cancelTerminatesThePayablesAndSubmitChecksThemFirst() {
        long n = System.nanoTime();
        payable("YF" + n, n, "01", "50");
        payable("YF" + n + "b", n, "01", "60");
        Map<String, Object> req = new HashMap<>();
        req.put("payableNos", Arrays.asList("YF" + n, "YF" + n + "b"));
        req.put("operType", "CANCEL");
        post("FscPayableOrderOperService/dealPayable", req);
        // The LIKE prefix matches both the plain and the "b" payable, and both must now be "04".
        assertThat(jdbc.queryForList("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO LIKE ?", String.class, "YF" + n + "%"))
                .containsOnly("04");

        // A fresh "01" payable whose supplier has no ORG_MERCHANT_CONFIG row is refused with the
        // merchant-configuration message; the next test adds that row and submission passes.
        payable("YF" + n + "c", n, "01", "50");
        req.put("payableNos", Arrays.asList("YF" + n + "c"));
        req.put("operType", "SUBMIT");
        req.put("operatorId", 1);
        req.put("operatorName", "op");
        req.put("companyId", 2);
        req.put("companyName", "co");
        req.put("flowType", "1");
        Map<String, Object> rsp = post("FscPayableOrderOperService/dealPayable", req);
        assertThat(rsp.get("respDesc")).isEqualTo("请先配置商户信息");

        // Submitting the cancelled payable fails on its status, not on the missing merchant
        // config, so status is checked before the merchant.
        req.put("payableNos", Arrays.asList("YF" + n));
        assertThat(post("FscPayableOrderOperService/dealPayable", req).get("respDesc")).isEqualTo("应付状态不是待付款，不能发起付款");

        // The request still names the cancelled payable, yet the flow-type message and code
        // "18000" come back, so flow type is checked before status.
        req.put("flowType", "x");
        rsp = post("FscPayableOrderOperService/dealPayable", req);
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat(rsp.get("respDesc")).isEqualTo("入参流水类型不匹配");
        // An unknown operType is refused with its own message.
        req.put("operType", "OTHER");
        assertThat(post("FscPayableOrderOperService/dealPayable", req).get("respDesc")).isEqualTo("非法操作类型");
    }

    @Test
    void submitOfTwoPayablesOpensOnePayOrderAndAnswersItsBusinessData() {
        long n = System.nanoTime();
        payable("YF" + n + "d", n, "01", "50");
        payable("YF" + n + "e", n, "01", "60");
        // Merchant config for org n, the suppliers' id, lets both payables pass the merchant
        // check.
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID, BUSI_CODE) VALUES (?, ?, 'D500')", n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("payableNos", Arrays.asList("YF" + n + "d", "YF" + n + "e"));
        req.put("operType", "SUBMIT");
        req.put("operatorId", 1);
        req.put("operatorName", "op");
        req.put("companyId", 2);
        req.put("companyName", "co");
        req.put("flowType", "1");
        req.put("payMethods", "7");
        // openId is sent in the business parameter object and must come back in
        // fscPayableOrderBusiRspParamBO.
        req.put("fscPayableOrderBusiParamBO", Map.of("openId", "oid" + n));
        Map<String, Object> rsp = post("FscPayableOrderOperService/dealPayable", req);
        assertThat(rsp.get("dealResult")).isEqualTo("01");
        // Ordered by payable number, the detail rows carry 50 then 60, one per payable.
        List<Map<String, Object>> details = jdbc.queryForList("SELECT APPLY_NO, AMT FROM APPLY_DETAIL WHERE PAYABLE_NO LIKE ? ORDER BY PAYABLE_NO", "YF" + n + "%");
        assertThat(details).extracting(d -> ((BigDecimal) d.get("AMT")).intValue()).containsExactly(50, 60);
        String applyNo = (String) details.get(0).get("APPLY_NO");
        // Both detail rows share one APPLY_NO, so two payables open a single pay order.
        assertThat(details.get(1).get("APPLY_NO")).isEqualTo(applyNo);
        Map<String, Object> busi = (Map<String, Object>) rsp.get("fscPayableOrderBusiRspParamBO");
        assertThat(busi).containsEntry("openId", "oid" + n).containsEntry("payMethods", "7");
        // The offline pay link carries that shared apply number as its applyNo query parameter.
        assertThat((String) busi.get("offlinePayUrl")).contains("?applyNo=" + applyNo);
    }
}
