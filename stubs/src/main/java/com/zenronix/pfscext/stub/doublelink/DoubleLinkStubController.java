// Stand-in for the double-link (双链通) payment platform that the 019 client BusiApplyPayInfoServiceImpl and the 009
// clients BusiApplyPayInfoSubmitServiceImpl, BusiDeleteApplyPayInfoServiceImpl and BusiQueryApplyPayInfoServiceImpl
// call (settings DOUBLE_LINK_CREATE_PAY, DOUBLE_LINK_SUBMIT_PAY, DOUBLE_LINK_DELETE_PAY, DOUBLE_LINK_QUERY_PAY).
// Answers from the request and keeps the trades it is told of in memory: a create needs the payer's acct_id, payees
// and amount and answers a new trade_id with the trade as Base64 XML to sign (sign_data); a submit needs trade_id,
// sign_data and signature, checks the signature (SHA256withRSA over the decoded sign_data) against pub_key when one
// is sent, and answers the SHA-256 of the signed data as tx_hash;
// a delete withdraws a trade that is not cleared (DELETED); a query answers the trade's state. No bank settles
// here, so a trade that is not withdrawn stays PROCESSING (never PRE_CLEARED or CLEARED).
package com.zenronix.pfscext.stub.doublelink;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/doubleLink")
public class DoubleLinkStubController {

    private static final String PROCESSING = "PROCESSING";
    private static final String DELETED = "DELETED";

    private final Map<String, String> trades = new ConcurrentHashMap<>();

    @PostMapping("/createPay")
    public String createPay(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        JSONObject payer = req.getJSONObject("payer");
        JSONArray payees = req.getJSONArray("payee_list");
        if (payer == null || !StringUtils.hasText(payer.getString("acct_id")) || payees == null || payees.isEmpty()
                || !StringUtils.hasText(req.getString("amount"))) {
            return fail("PARAM_ERROR", "payer.acct_id, payee_list and amount are required");
        }
        // The trade id is a dash-less random UUID that is not stored, so the trade exists here
        // only once a submit or delete records it.
        String tradeId = UUID.randomUUID().toString().replace("-", "");
        StringBuilder xml = new StringBuilder("<trade><trade_id>").append(tradeId).append("</trade_id><out_order_no>")
                .append(req.getString("out_order_no")).append("</out_order_no><payer>").append(payer.getString("acct_id"))
                .append("</payer>");
        for (int i = 0; i < payees.size(); i++) {
            JSONObject payee = payees.getJSONObject(i);
            xml.append("<payee main=\"").append(payee.getString("main_payee")).append("\" amount=\"")
                    .append(payee.getString("amount")).append("\">").append(payee.getString("acct_id")).append("</payee>");
        }
        xml.append("<amount>").append(req.getString("amount")).append("</amount><pay_date>")
                .append(req.getString("pay_date")).append("</pay_date></trade>");
        JSONObject result = new JSONObject();
        result.put("trade_id", tradeId);
        result.put("sign_data", Base64.getEncoder().encodeToString(xml.toString().getBytes(StandardCharsets.UTF_8)));
        return ok(result);
    }

    @PostMapping("/submitPay")
    public String submitPay(@RequestBody String body) throws NoSuchAlgorithmException {
        JSONObject req = JSONObject.parseObject(body);
        String tradeId = req.getString("trade_id");
        if (!StringUtils.hasText(tradeId) || !StringUtils.hasText(req.getString("sign_data"))
                || !StringUtils.hasText(req.getString("signature"))) {
            return fail("PARAM_ERROR", "trade_id, sign_data and signature are required");
        }
        // The signature is verified only when the request sends pub_key; without one, any
        // non-blank signature is accepted.
        if (StringUtils.hasText(req.getString("pub_key"))
                && !verified(req.getString("sign_data"), req.getString("signature"), req.getString("pub_key"))) {
            return fail("SIGN_ERROR", "signature does not match sign_data");
        }
        // Submit accepts any trade_id, including one never created; only an id already marked
        // DELETED is refused.
        if (DELETED.equals(trades.get(tradeId))) {
            return fail("TRADE_DELETED", "trade " + tradeId + " was withdrawn");
        }
        trades.put(tradeId, PROCESSING);
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((req.getString("sign_data") + req.getString("signature")).getBytes(StandardCharsets.UTF_8));
        StringBuilder hash = new StringBuilder("0x");
        for (byte b : digest) {
            hash.append(String.format("%02x", b));
        }
        JSONObject result = new JSONObject();
        result.put("tx_hash", hash.toString());
        return ok(result);
    }

    @PostMapping("/deletePay")
    public String deletePay(@RequestBody String body) {
        String tradeId = JSONObject.parseObject(body).getString("trade_id");
        if (!StringUtils.hasText(tradeId)) {
            return fail("PARAM_ERROR", "trade_id is required");
        }
        // Delete marks any id DELETED, even one never created or already submitted, and a query
        // then answers DELETED for it.
        trades.put(tradeId, DELETED);
        return ok(new JSONObject());
    }

    @PostMapping("/queryPay")
    public String queryPay(@RequestBody String body) {
        String tradeId = JSONObject.parseObject(body).getString("trade_id");
        if (!StringUtils.hasText(tradeId)) {
            return fail("PARAM_ERROR", "trade_id is required");
        }
        JSONObject result = new JSONObject();
        // An id this stub never recorded answers PROCESSING rather than an error.
        result.put("status", trades.getOrDefault(tradeId, PROCESSING));
        return ok(result);
    }

    private static boolean verified(String signData, String signature, String pubKey) {
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(pubKey))));
            verifier.update(Base64.getDecoder().decode(signData));
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static String ok(JSONObject result) {
        JSONObject rsp = new JSONObject();
        rsp.put("code", "0");
        rsp.put("msg", "success");
        rsp.put("success", true);
        rsp.put("encoded_result_obj", result.toJSONString());
        return rsp.toJSONString();
    }

    private static String fail(String errorCode, String errorMsg) {
        JSONObject rsp = new JSONObject();
        rsp.put("code", "1");
        rsp.put("msg", "fail");
        rsp.put("success", false);
        rsp.put("error_code", errorCode);
        rsp.put("error_msg", errorMsg);
        rsp.put("error_view_msg", errorMsg);
        return rsp.toJSONString();
    }
}
