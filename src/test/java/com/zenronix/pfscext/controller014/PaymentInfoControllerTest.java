/*
 * Exercises the payment endpoints end to end. A seeded pay order becomes a payment flow, its
 * status is queried, and part of it is refunded, with each step checked against PAYMENT_FLOW_INFO.
 * The paid flow is keyed by SERVICE-FEE- plus the pay order id, and its refund by RETURN- plus
 * that key. The refund step therefore relies on the create step having run first in the same test.
 * The other tests cover status answers for seeded flows, rejected input, and a form-encoded
 * callback whose content cannot be parsed.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 PaymentInfoController (/cnnc/fsc/payment): pay a service-fee bill through the payment centre, ask its result, refund it. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PaymentInfoControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Prefixes the payment base path and reads the JSON reply as a raw Map.
     */
    private Map<String, Object> post(String path, Object body) {
        return rest.postForObject("/cnnc/fsc/payment/" + path, body, Map.class);
    }

    @Test
    void serviceFeeIsPaidQueriedAndRefunded() {
        long payOrderId = System.nanoTime();
        // ACTUAL_AMOUNT 12.34 is the figure expected to reappear as ORDER_AMT on the created flow.
        jdbc.update("INSERT INTO PAY_ORDER_INFO (PAY_ORDER_ID, ACTUAL_AMOUNT, SUPPLIER_ID, PAY_ORDER_CODE) VALUES (?, 12.34, 5, ?)",
                payOrderId, "PO" + payOrderId);
        // the service fee is received by the operating unit (openUnitNo: 1)
        if (jdbc.queryForObject("SELECT COUNT(*) FROM ORG_MERCHANT_CONFIG WHERE ORG_ID = 1", Integer.class) == 0) {
            // Inserted only when absent, because org 1 may already have a row from an earlier run
            // or another test.
            jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (ORG_ID, MERCHANT_ID, BUSI_CODE) VALUES (1, 100, 'D500')");
        }
        // Built the same way as the key the create call writes, so the flow can be read back by
        // SQL.
        String outOrderId = "SERVICE-FEE-" + payOrderId;

        // orgId 9 is the payer's org. It appears as PAY_ORG_NO on the payment and later as
        // REC_ORG_NO on the refund.
        Map<String, Object> created = post("createPaymentOrder", Map.of("id", String.valueOf(payOrderId), "paymentOrderType", "1",
                "payMethod", "11", "orgId", 9, "userId", 3, "name", "payer"));

        assertThat(created.get("respCode")).isEqualTo("0000");
        Map<String, Object> flow = jdbc.queryForMap("SELECT ORDER_AMT, ORDER_DESC, PAY_ORG_NO, FLOW_FLAG FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", outOrderId);
        assertThat((BigDecimal) flow.get("ORDER_AMT")).isEqualByComparingTo("12.34");
        assertThat(flow).containsEntry("ORDER_DESC", "成交服务费缴费").containsEntry("PAY_ORG_NO", 9L);

        assertThat(post("payResult", Map.of("oriOrderId", outOrderId)).get("respCode")).isEqualTo("0000");
        // Putting a 0 after the prefix gives a key with no flow row, so the lookup must answer
        // 18000 and say the order is missing.
        Map<String, Object> unknown = post("payResult", Map.of("oriOrderId", "SERVICE-FEE-0" + payOrderId));
        assertThat(unknown.get("respCode")).isEqualTo("18000");
        assertThat((String) unknown.get("respDesc")).contains("订单不存在");

        // Refunds 2.5 of the 12.34 paid. The refund is written as its own flow row, with ORDER_AMT
        // 2.5 and RETURN_OUT_ORDER_ID pointing back at the paid flow.
        Map<String, Object> refunded = post("returnPayOrder", Map.of("oriOrderId", outOrderId, "refundFee", "2.5", "payMethod", "11", "orgId", 4));
        assertThat(refunded.get("respCode")).isEqualTo("0000");
        Map<String, Object> refund = jdbc.queryForMap("SELECT ORDER_AMT, RETURN_OUT_ORDER_ID, REC_ORG_NO FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?",
                "RETURN-" + outOrderId);
        assertThat((BigDecimal) refund.get("ORDER_AMT")).isEqualByComparingTo("2.5");
        // REC_ORG_NO is 9, the original payer, not the orgId 4 sent with the refund.
        assertThat(refund).containsEntry("RETURN_OUT_ORDER_ID", outOrderId).containsEntry("REC_ORG_NO", 9L);
    }

    @Test
    void payResultAnswersThePaymentStatusOfTheFlow() {
        long n = System.nanoTime();
        // a payment not yet paid (no status from the payment centre) and one the payment centre answered as failed
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (OUT_ORDER_ID, ORDER_AMT) VALUES (?, 5)", "UNPAID-" + n);
        // Only PAYMENT_STATUS differs between the two rows: it is absent on the first and FAIL on
        // the second.
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (OUT_ORDER_ID, ORDER_AMT, PAYMENT_STATUS) VALUES (?, 6, 'FAIL')", "FAILED-" + n);

        Map<String, Object> unpaid = post("payResult", Map.of("oriOrderId", "UNPAID-" + n));
        Map<String, Object> failed = post("payResult", Map.of("oriOrderId", "FAILED-" + n));

        // containsEntry with null needs the key present with a null value, so the reply keeps
        // paymentStatus even when the flow has none. Both answers carry 0000, so the call itself
        // succeeds whatever the status.
        assertThat(unpaid).containsEntry("respCode", "0000").containsEntry("paymentStatus", null);
        assertThat(failed).containsEntry("respCode", "0000").containsEntry("paymentStatus", "FAIL");
    }

    @Test
    void payOrderChecksAndAnUnreadableCallback() {
        // Only an id is sent, so the payment-method check rejects the request with 18000 and names
        // the missing parameter.
        Map<String, Object> noMethod = post("createPaymentOrder", Map.of("id", "1"));
        assertThat(noMethod).containsEntry("respCode", "18000").containsEntry("respDesc", "入参支付方式集合[pyMethod]不能为空");
        // A refund for a key with no flow answers 8888, a different code from the 18000 of the
        // input checks.
        Map<String, Object> noFlow = post("returnPayOrder", Map.of("oriOrderId", "NONE" + System.nanoTime(), "refundFee", "1", "payMethod", "11"));
        assertThat(noFlow.get("respCode")).isEqualTo("8888");

        // The callback is posted form-encoded with busiCode and content fields rather than as
        // JSON.
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("busiCode", "D500");
        form.add("content", "not-a-payment-centre-message");
        // The answer is read as a raw string and compared character for character, so field order
        // and spacing matter.
        String answer = rest.postForObject("/cnnc/fsc/payment/payReturnInfo", new HttpEntity<>(form, headers), String.class);
        assertThat(answer).isEqualTo("{\"notifyResult\":\"FAIL\"}");
    }
}
