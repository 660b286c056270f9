/*
 * Posts payment-centre style callbacks to the busi services and checks what they write. sign
 * encrypts each JSON body with an RSA private key, and callBack wraps it with busiCode, so the
 * service can read the body only after decrypting it with the matching public key. Tests seed the
 * apply, detail, payable, bill apply and payment flow rows keyed by nanoTime, then send success,
 * failure, intermediate and refund notices. They assert on the resulting statuses, flow fields and
 * log row.
 */
package com.zenronix.pfscext.part008;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.sql.Timestamp;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 008 payment centre callbacks over their Feign REST paths: a payment result closes the payables of its apply,
 * a refund result updates its refund flow. The content is signed with the private half of the key pair whose
 * public half is the setting publicKey.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayCallbackJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";
    /**
     * Base64 PKCS#8 encoding of the private key that sign uses.
     */
    private static final String PAY_CENTRE_PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgNEMyXZGCTv5IZ+e2z5M0ksCIIMOI7+yRV+SMQSYxPp5CLO6NnJ3aiQpnMuFWFt/2NfIhlJvKOIh1UjkuQZdto6Xgy5ZiS53Wqg4UcdwiRZk0wB94XimXO8lXVNofuB6Xpv/RD1nLdAkXdIxQvQjnD8hXompTC5p3VHJztXVvFq6A1ZIQNcHvZAAGEFpDK/60MMDQUWITUt6fe95bO1s/QQNe7xOTC+pCwg3NL940/KbY1FVFwafOGWqTba6JJlPfJbWviB8ZN+Lr2WdgdcaJtMyeSthDTs67BMafK5mxN2QOxdoZXp+d0cOMgDRdsgCQpfhDCzLL/RnwxQwGJolPcPenWateYCQ1w72ZdABMSLNVydWNQAVFvpVZFludpsaO0nDmBIKfTY5afhKLKuoGDahiuyAqISgy8DKqi3zrVEz1oUqi3hGGQYEUuTlk99ZPqBQVDyLKibrWpxLH5jhSbcBUM2707BZTpmtkQhMFukPRm03VxoSejUlziXR75WdeI4BRJzqw5gdKXZ6cUrMp0QtEvoKdS+rqHl2Kuxl1zIu31n8CpRqLXYIka47KVdI1fBYZfUFFrCQIRFskllvDYBa805TN9+D5/XzuGs9sRb8U5ey7eTDdCYxlAHZblr8aPS+TnSUal1xhkyhmcISEYmPU85pulp5cFZe49mr1aAeGerq2+ii8wjc31rsOMmuOzYim4ohuT2ZMOXRkCOmpqimSCi4KHtka03w6lp3/KA8bPZ2Iu623nNjAIaGrLv+0fTZd4UsGDG0vZMHX/OyPz3Put2viBfwoKetc==";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Encrypts the UTF-8 JSON in pieces of at most 117 bytes, the PKCS#1 v1.5 limit for a 128-byte
     * modulus (128 − 11 padding bytes). A 300-byte body becomes pieces of 117, 117 and 66, whose
     * cipher blocks are joined and Base64 encoded as one string. The piece size must fit the key's
     * modulus.
     */
    private static String sign(JSONObject content) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PAY_CENTRE_PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] data = content.toJSONString().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < data.length; off += 117) {
            out.write(cipher.doFinal(data, off, Math.min(117, data.length - off)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private Map<String, Object> callBack(String path, JSONObject content) throws Exception {
        Map<String, Object> req = new HashMap<>();
        // The service receives only the encrypted string in content plus busiCode B1.
        req.put("content", sign(content));
        req.put("busiCode", "B1");
        return rest.postForObject(BASE + path, req, Map.class);
    }

    @Test
    void successfulPaymentClosesThePayablesOfItsApplyAndMarksTheBillApplyPaid() throws Exception {
        long n = System.nanoTime();
        // payNo is n, so outOrderId 'PAYMENT-' + n points at this apply, in the same prefix form
        // applyPay gives its flow.
        String payNo = String.valueOf(n);
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS) VALUES (?, '01')", payNo);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, STATUS) VALUES (?, ?, '01')", payNo, "YF" + n);
        // The payable's APPLY_NO 'KP<n>' links it to the bill apply whose IS_PAY the callback must
        // change.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, ORDER_ID, APPLY_NO, PAYABLE_STATUS, PAYABLE_AMT, PURCHASE_ORDER_CODE) VALUES (?, ?, ?, '05', 100, ?)",
                "YF" + n, n, "KP" + n, "CG" + n);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, IS_PAY) VALUES (?, 1)", "KP" + n);
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (SEQ, OUT_ORDER_ID, ORDER_AMT) VALUES (?, ?, 100)", n, "PAYMENT-" + n);
        JSONObject content = new JSONObject();
        content.put("resultCode", "SUCCESS");
        content.put("resultMsg", "paid");
        content.put("outOrderId", "PAYMENT-" + n);
        content.put("payMethod", "11");
        content.put("payNotifyTransId", "T" + n);
        content.put("payOrderId", "O" + n);
        content.put("paymentInsId", 3);
        // tradeTime is sent as yyyyMMddHHmmss and must come back as the same instant in PAY_TIME.
        content.put("tradeTime", "20240102030405");
        callBack("FscPayableCallBackUocService/dealCallBack", content);

        Map<String, Object> apply = jdbc.queryForMap("SELECT * FROM APPLY_PAY_INFO WHERE PAYNO = ?", payNo);
        assertThat(apply.get("PAY_STATUS")).isEqualTo("03");
        assertThat(apply.get("SSN")).isEqualTo("T" + n);
        // paymentInsId 3 is stored as pay channel '3', and payNotifyTransId becomes SSN.
        assertThat(apply.get("PAY_CHANNEL")).isEqualTo("3");
        assertThat(jdbc.queryForObject("SELECT STATUS FROM APPLY_DETAIL WHERE APPLY_NO = ?", String.class, payNo)).isEqualTo("03");
        assertThat(jdbc.queryForObject("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", String.class, "YF" + n)).isEqualTo("03");
        Map<String, Object> flow = jdbc.queryForMap("SELECT * FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", "PAYMENT-" + n);
        assertThat(flow.get("PAYMENT_STATUS")).isEqualTo("SUCCESS");
        assertThat(flow.get("PAY_ORDER_ID")).isEqualTo("O" + n);
        assertThat(flow.get("PAY_TIME")).isEqualTo(Timestamp.valueOf("2024-01-02 03:04:05"));
        // IS_PAY moves from 1 to 2 on the bill apply reached through the payable.
        assertThat(jdbc.queryForObject("SELECT IS_PAY FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", Integer.class, "KP" + n)).isEqualTo(2);
    }

    @Test
    void failedPaymentIsOnlyLoggedAndChangesNothing() throws Exception {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS) VALUES (?, '01')", String.valueOf(n));
        JSONObject content = new JSONObject();
        content.put("resultCode", "FAIL");
        content.put("outOrderId", "PAYMENT-" + n);
        callBack("FscPayableCallBackUocService/dealCallBack", content);
        // A FAIL result leaves the apply at '01'.
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, String.valueOf(n))).isEqualTo("01");
        // The only trace of the failure is one PAYMENT_LOG row of the decoded request, found by
        // the outOrderId inside REQ_JSON.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAYMENT_LOG WHERE SERVICE_NAME = 'FscPayableCallBackUoc-decode' AND REQ_JSON LIKE ?", Integer.class,
                "%PAYMENT-" + n + "%")).isEqualTo(1);
    }

    @Test
    void intermediateNoticePutsThePayablesOfTheApplyIntoProcessing() throws Exception {
        long n = System.nanoTime();
        // Two payables sit under one apply n with no detail status; both must move.
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO) VALUES (?, ?)", String.valueOf(n), "YF" + n);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO) VALUES (?, ?)", String.valueOf(n), "YF" + n + "b");
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, ORDER_ID, INSPECTION_ID, PAYABLE_STATUS) VALUES (?, ?, ?, '01')", "YF" + n, n, n);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, ORDER_ID, INSPECTION_ID, PAYABLE_STATUS) VALUES (?, ?, ?, '01')", "YF" + n + "b", n, n);
        JSONObject content = new JSONObject();
        content.put("resultCode", "SUCCESS");
        content.put("outOrderId", "PAYMENT-" + n);
        callBack("BusiIntermediateStatusUpdateService/noticeOrderupdateStatus", content);
        // No ORDER BY is needed, since both rows must read '06'.
        assertThat(jdbc.queryForList("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO LIKE ?", String.class, "YF" + n + "%"))
                .containsExactly("06", "06");
    }

    @Test
    void refundResultUpdatesItsFlowAndNeedsTheFlow() throws Exception {
        long n = System.nanoTime();
        // The refund flow's EXT_JSON carries the refund order number and an amount of 40.
        JSONObject ext = new JSONObject();
        ext.put("outRefundOrderSn", "RS" + n);
        ext.put("refundAmt", 40);
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (SEQ, OUT_ORDER_ID, ORDER_AMT, EXT_JSON) VALUES (?, ?, 40, ?)", n, "REFUND-" + n, ext.toJSONString());
        JSONObject content = new JSONObject();
        content.put("resultCode", "SUCCESS");
        content.put("outOrderId", "REFUND-" + n);
        content.put("payNotifyTransId", "RT" + n);
        Map<String, Object> rsp = callBack("FscRefundCallBackService/callBack", content);
        // A success answer is read under resultCode, while the failure below comes back as
        // respCode and respDesc.
        assertThat(rsp.get("resultCode")).isNotNull();
        Map<String, Object> flow = jdbc.queryForMap("SELECT * FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", "REFUND-" + n);
        assertThat(flow.get("PAYMENT_STATUS")).isEqualTo("SUCCESS");
        // payNotifyTransId is stored as PAYMENT_FLOW_ID. No tradeTime was sent, yet PAY_TIME must
        // still be set.
        assertThat(flow.get("PAYMENT_FLOW_ID")).isEqualTo("RT" + n);
        assertThat(flow.get("PAY_TIME")).isNotNull();

        // An outOrderId with no flow row must fail with 18000 and the empty-refund-flow message.
        content.put("outOrderId", "REFUND-" + n + "x");
        rsp = callBack("FscRefundCallBackService/callBack", content);
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat(rsp.get("respDesc")).isEqualTo("退款流水信息为空");
    }
}
