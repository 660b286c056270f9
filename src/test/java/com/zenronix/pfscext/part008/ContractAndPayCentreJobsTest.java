/*
 * Covers two flows over HTTP. The first creates a payable for each of two suppliers' notifications
 * and then applies for payment on it. It expects the contract code HT plus the supplier number on
 * both the payable and the pay apply. The second plays the payment centre: it seeds a pending pay
 * apply with its detail, payable and payment flow, then encrypts a success result with the private
 * key through sign. It posts that result to the callback path and compares the extension rows
 * written for the apply with the fields expected for that payment channel.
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
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 008 payables and pay applies as the contract centre answers a supplier's contract, and the payment centre's
 * callback as the payment centre answers the merchant's channel.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ContractAndPayCentreJobsTest {

    /**
     * The prefix stops before the package segment, because the paths here span both the busi and
     * pay packages.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.";
    /** the private half of the key pair whose public half is the setting publicKey (as in PayCallbackJobTest) */
    private static final String PAY_CENTRE_PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgNEMyXZGCTv5IZ+e2z5M0ksCIIMOI7+yRV+SMQSYxPp5CLO6NnJ3aiQpnMuFWFt/2NfIhlJvKOIh1UjkuQZdto6Xgy5ZiS53Wqg4UcdwiRZk0wB94XimXO8lXVNofuB6Xpv/RD1nLdAkXdIxQvQjnD8hXompTC5p3VHJztXVvFq6A1ZIQNcHvZAAGEFpDK/60MMDQUWITUt6fe95bO1s/QQNe7xOTC+pCwg3NL940/KbY1FVFwafOGWqTba6JJlPfJbWviB8ZN+Lr2WdgdcaJtMyeSthDTs67BMafK5mxN2QOxdoZXp+d0cOMgDRdsgCQpfhDCzLL/RnwxQwGJolPcPenWateYCQ1w72ZdABMSLNVydWNQAVFvpVZFludpsaO0nDmBIKfTY5afhKLKuoGDahiuyAqISgy8DKqi3zrVEz1oUqi3hGGQYEUuTlk99ZPqBQVDyLKibrWpxLH5jhSbcBUM2707BZTpmtkQhMFukPRm03VxoSejUlziXR75WdeI4BRJzqw5gdKXZ6cUrMp0QtEvoKdS+rqHl2Kuxl1zIu31n8CpRqLXYIka47KVdI1fBYZfUFFrCQIRFskllvDYBa805TN9+D5/XzuGs9sRb8U5ey7eTDdCYxlAHZblr8aPS+TnSUal1xhkyhmcISEYmPU85pulp5cFZe49mr1aAeGerq2+ii8wjc31rsOMmuOzYim4ohuT2ZMOXRkCOmpqimSCi4KHtka03w6lp3/KA8bPZ2Iu623nNjAIaGrLv+0fTZd4UsGDG0vZMHX/OyPz3Put2viBfwoKetc==";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * Encrypts the JSON with the RSA private key in PKCS#1 v1.5 mode. The text is cut into chunks
     * of at most 117 bytes, the limit for a 128-byte RSA block (128 minus 11 bytes of padding).
     * The encrypted blocks are concatenated in order before Base64 encoding; a 300-byte text
     * becomes chunks of 117, 117 and 66 bytes.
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

    @Test
    void theNotificationsPayablesAndTheirPayApplyKeepTheSuppliersContract() {
        long n = System.nanoTime();
        // The supplier number also serves as order id, inspection id and purchase order suffix, so
        // each supplier's rows stay distinct within one run.
        for (long supplier : new long[] {n, n + 1}) {
            String notificationNo = "TZ" + supplier;
            jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, OPER_NO, AMT, SOURCE) VALUES (?, ?, 8, 100, '2')", notificationNo, supplier);
            jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, SUPPLIER_NO, SUPPLIER_NAME, PURCHASER_ID, PURCHASE_NAME, PURCHASE_ORDER_CODE, PAY_TYPE)"
                    + " VALUES (?, ?, ?, ?, 'sup', 3, 'pur', ?, '1')", supplier, supplier, notificationNo, supplier, "PO" + supplier);
            assertThat(post("busi.BusiAddPayAbleService/createNotificationPayAble", Map.of("notificationNo", notificationNo)).get("respCode")).isEqualTo("0000");
            Map<String, Object> payable = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE NOTIFICATION_NO = ?", notificationNo);
            // The payable carries the contract found for this supplier: agreement code HT +
            // supplier, and a contract id equal to the supplier number.
            assertThat(payable).containsEntry("PLA_AGREEMENT_CODE", "HT" + supplier).containsEntry("CONTRACT_ID", supplier);

            Map<String, Object> req = new HashMap<>();
            req.put("supplierId", supplier);
            // Applies for 40 of the 100 due on that payable.
            req.put("applyPayBOList", List.of(Map.of("payableNo", payable.get("PAYABLE_NO"), "payAmt", new BigDecimal("40"), "source", "2")));
            req.put("userId", 7L);
            req.put("down", false);
            assertThat(post("busi.BusiApplyPayService/applyExceptionPayOperator", req).get("respCode")).isEqualTo("0000");
            // APPLY_DETAIL links the payable to the pay apply through APPLY_NO = PAYNO, and the
            // apply's CONTACT_NO must hold the same contract code.
            assertThat(jdbc.queryForObject("SELECT p.CONTACT_NO FROM APPLY_PAY_INFO p JOIN APPLY_DETAIL d ON d.APPLY_NO = p.PAYNO WHERE d.PAYABLE_NO = ?",
                    String.class, payable.get("PAYABLE_NO"))).isEqualTo("HT" + supplier);
        }
    }

    @Test
    void aPaymentResultWritesTheExtensionRowsOfTheMerchantsChannel() throws Exception {
        long n = System.nanoTime();
        // Expected extension rows per payment channel id. Channels 19 and 16 use different field
        // names for the same account name, bank name and account number, and both keep outOrderId
        // and paymentInsId. The second channel's order id is offset by one so the two applies do
        // not collide.
        Map<Long, Map<String, String>> expected = Map.of(
                19L, Map.of("outOrderId", "PAYMENT-" + n, "paymentInsId", "19", "accountName", "merchant" + n, "icbcBankName", "bank-" + n, "accountNo", String.valueOf(n)),
                16L, Map.of("outOrderId", "PAYMENT-" + (n + 1), "paymentInsId", "16", "cnncPayeeAcctName", "merchant" + n, "cnncRemitBankName", "bank-" + n,
                        "cnncPayeeAcctNo", String.valueOf(n)));
        long payNo = n;
        for (Map.Entry<Long, Map<String, String>> channel : expected.entrySet()) {
            String outOrderId = channel.getValue().get("outOrderId");
            // Strips the 8-character PAYMENT- prefix, so the apply number is the digits of n or
            // n+1.
            String applyNo = outOrderId.substring(8);
            jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS) VALUES (?, '01')", applyNo);
            jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, STATUS) VALUES (?, ?, '01')", applyNo, "YF" + applyNo);
            jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, ORDER_ID, PAYABLE_STATUS, PAYABLE_AMT, PENDING_AMT) VALUES (?, ?, '05', 100, 100)", "YF" + applyNo, applyNo);
            // The flow row links the out order id to merchant n, whose name, bank and number
            // appear in the expected extension rows. payNo gives each flow a distinct SEQ.
            jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (SEQ, OUT_ORDER_ID, ORDER_AMT, MERCHANT_ID) VALUES (?, ?, 100, ?)", payNo++, outOrderId, n);
            JSONObject content = new JSONObject();
            content.put("resultCode", "SUCCESS");
            content.put("outOrderId", outOrderId);
            content.put("resultMsg", "paid");
            content.put("createOperId", "3");
            content.put("payMethod", "11");
            content.put("paymentInsId", String.valueOf(channel.getKey()));
            content.put("payNotifyTransId", "T" + applyNo);

            // The callback body is busiCode D500 plus the encrypted content.
            Map<String, Object> rsp = post("pay.PayReturnInfoService/payReturnInfo", Map.of("busiCode", "D500", "content", sign(content)));

            assertThat(rsp.get("resultCode")).isEqualTo("SUCCESS");
            Map<String, String> rows = new HashMap<>();
            jdbc.queryForList("SELECT FIELD_CODE, FIELD_VALUE FROM D_APPLY_PAY_INFO_EXT_MAP WHERE OBJ_ID = ? AND OBJ_TYPE = 1", applyNo)
                    .forEach(r -> rows.put((String) r.get("FIELD_CODE"), (String) r.get("FIELD_VALUE")));
            // Comparing the whole map means no extra or missing field codes are allowed for the
            // channel.
            assertThat(rows).isEqualTo(channel.getValue());
        }
    }
}
