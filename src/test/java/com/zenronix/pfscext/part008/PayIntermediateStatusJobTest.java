/*
 * Posts one encrypted pay-centre notice to the intermediate status path and checks the apply row
 * and its detail row both move from status 01 to 06. The notice JSON is encrypted by sign() and
 * sent under "content" together with a busiCode. Its outOrderId is "PAYMENT-" plus the payNo,
 * which links it to the seeded apply row.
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
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 008 first pay-centre notice of a payment through its REST path (aisino IntermediateStatusUpdateService): the apply
 * and its details go to processing with the channel of the pay method. The content is signed with the private half of
 * the key pair whose public half is the publicKey setting.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayIntermediateStatusJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.IntermediateStatusUpdateService/updateStatus";
    /**
     * Base64 text of a PKCS#8 RSA private key, read only by sign().
     */
    private static final String PAY_CENTRE_PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgNEMyXZGCTv5IZ+e2z5M0ksCIIMOI7+yRV+SMQSYxPp5CLO6NnJ3aiQpnMuFWFt/2NfIhlJvKOIh1UjkuQZdto6Xgy5ZiS53Wqg4UcdwiRZk0wB94XimXO8lXVNofuB6Xpv/RD1nLdAkXdIxQvQjnD8hXompTC5p3VHJztXVvFq6A1ZIQNcHvZAAGEFpDK/60MMDQUWITUt6fe95bO1s/QQNe7xOTC+pCwg3NL940/KbY1FVFwafOGWqTba6JJlPfJbWviB8ZN+Lr2WdgdcaJtMyeSthDTs67BMafK5mxN2QOxdoZXp+d0cOMgDRdsgCQpfhDCzLL/RnwxQwGJolPcPenWateYCQ1w72ZdABMSLNVydWNQAVFvpVZFludpsaO0nDmBIKfTY5afhKLKuoGDahiuyAqISgy8DKqi3zrVEz1oUqi3hGGQYEUuTlk99ZPqBQVDyLKibrWpxLH5jhSbcBUM2707BZTpmtkQhMFukPRm03VxoSejUlziXR75WdeI4BRJzqw5gdKXZ6cUrMp0QtEvoKdS+rqHl2Kuxl1zIu31n8CpRqLXYIka47KVdI1fBYZfUFFrCQIRFskllvDYBa805TN9+D5/XzuGs9sRb8U5ey7eTDdCYxlAHZblr8aPS+TnSUal1xhkyhmcISEYmPU85pulp5cFZe49mr1aAeGerq2+ii8wjc31rsOMmuOzYim4ohuT2ZMOXRkCOmpqimSCi4KHtka03w6lp3/KA8bPZ2Iu623nNjAIaGrLv+0fTZd4UsGDG0vZMHX/OyPz3Put2viBfwoKetc==";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Serialises the JSON to UTF-8, encrypts it block by block and returns the concatenated cipher
     * blocks as one Base64 string.
     */
    private static String sign(JSONObject content) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PAY_CENTRE_PRIVATE_KEY)));
        // Encrypting with the private key under PKCS#1 padding gives blocks that the holder of the
        // public key can decrypt.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] data = content.toJSONString().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PKCS#1 v1.5 padding limits one block's input to the modulus size minus 11 bytes, hence
        // chunks of at most 117; a 250-byte JSON goes in as 117, 117 and 16 bytes.
        for (int off = 0; off < data.length; off += 117) {
            out.write(cipher.doFinal(data, off, Math.min(117, data.length - off)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    @Test
    void firstNoticePutsTheApplyIntoProcessingWithTheChannelOfItsPayMethod() throws Exception {
        long n = System.nanoTime();
        String payNo = String.valueOf(n);
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS) VALUES (?, '01')", payNo);
        // One detail, also at status 01, with payable "YF" + n.
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, STATUS) VALUES (?, ?, '01')", payNo, "YF" + n);
        JSONObject content = new JSONObject();
        content.put("resultCode", "SUCCESS");
        content.put("outOrderId", "PAYMENT-" + payNo);
        // Method 160 is expected to come back with channel 16, the same pair the config edit test
        // uses as a channel.
        content.put("payMethod", "160");
        Map<String, Object> req = new HashMap<>();
        req.put("content", sign(content));
        req.put("busiCode", "B1");
        // The response is not read; the outcome is checked only in the tables.
        rest.postForObject(PATH, req, Map.class);
        assertThat(jdbc.queryForMap("SELECT PAY_STATUS, PAY_MATHOD, PAY_CHANNEL FROM APPLY_PAY_INFO WHERE PAYNO = ?", payNo))
                .containsEntry("PAY_STATUS", "06").containsEntry("PAY_MATHOD", "160").containsEntry("PAY_CHANNEL", "16");
        assertThat(jdbc.queryForObject("SELECT STATUS FROM APPLY_DETAIL WHERE APPLY_NO = ?", String.class, payNo)).isEqualTo("06");
    }
}
