// Stand-in for the double-link (双链通) payment platform that the 009 clients BusiApplyPayInfoSubmitServiceImpl,
// BusiDeleteApplyPayInfoServiceImpl and BusiQueryApplyPayInfoServiceImpl call (settings DOUBLE_LINK_SUBMIT_PAY,
// DOUBLE_LINK_DELETE_PAY, DOUBLE_LINK_QUERY_PAY). Answers from the request and keeps the trades it is told of in
// memory: a submit needs trade_id, sign_data and signature and answers the SHA-256 of the signed data as tx_hash;
// a delete withdraws a trade that is not cleared (DELETED); a query answers the trade's state. No bank settles
// here, so a trade that is not withdrawn stays PROCESSING (never PRE_CLEARED or CLEARED).
package com.zenronix.pfscext.stub.p009;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/p009/doubleLink")
public class DoubleLinkStubController {

    private static final String PROCESSING = "PROCESSING";
    private static final String DELETED = "DELETED";

    private final Map<String, String> trades = new ConcurrentHashMap<>();

    @PostMapping("/submitPay")
    public String submitPay(@RequestBody String body) throws NoSuchAlgorithmException {
        JSONObject req = JSONObject.parseObject(body);
        String tradeId = req.getString("trade_id");
        if (!StringUtils.hasText(tradeId) || !StringUtils.hasText(req.getString("sign_data"))
                || !StringUtils.hasText(req.getString("signature"))) {
            return fail("PARAM_ERROR", "trade_id, sign_data and signature are required");
        }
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
        result.put("status", trades.getOrDefault(tradeId, PROCESSING));
        return ok(result);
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
