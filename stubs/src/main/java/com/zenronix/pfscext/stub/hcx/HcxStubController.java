// Stand-in for the supply-chain finance platform (核财信, HCX) that the 020 clients call (settings
// ESB_QUERY_ACCESSIBLE_INFO_URL, ESB_NOTICE_CANCEL_PAY_URL). Answers from the request: the customer
// access query needs the signed X-SCF-* headers and answers one entry for the first enterprise sent;
// the payment cancel notice answers the order number it was sent.
package com.zenronix.pfscext.stub.hcx;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/hcx")
public class HcxStubController {

    @PostMapping("/accessibleInfo")
    public String accessibleInfo(@RequestHeader(value = "X-SCF-AUTH-TOKEN", required = false) String token,
                                 @RequestHeader(value = "X-SCF-SIGN", required = false) String sign,
                                 @RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        JSONArray corps = req.getJSONArray("corpIdInfo");
        JSONObject rsp = new JSONObject();
        if (!StringUtils.hasText(token) || !StringUtils.hasText(sign)) {
            rsp.put("code", "401");
            rsp.put("message", "X-SCF-AUTH-TOKEN and X-SCF-SIGN are required");
            return rsp.toJSONString();
        }
        if (corps == null || corps.isEmpty() || !StringUtils.hasText(req.getString("partnerId"))) {
            rsp.put("code", "1");
            rsp.put("message", "partnerId and corpIdInfo are required");
            return rsp.toJSONString();
        }
        JSONObject corp = corps.getJSONObject(0);
        JSONObject data = new JSONObject();
        data.put("corpName", corp.getString("corpName"));
        data.put("corpIdType", corp.getString("corpIdType"));
        data.put("corpIdCode", corp.getString("corpIdCode"));
        data.put("corpRegState", "1");
        data.put("corpAuthDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        data.put("isCorpCore", "0");
        JSONArray dataList = new JSONArray();
        dataList.add(data);
        rsp.put("code", "0");
        rsp.put("message", "查询成功");
        rsp.put("dataList", dataList);
        return rsp.toJSONString();
    }

    @PostMapping("/cancelPay")
    public String cancelPay(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        String outOrderId = req.getString("outOrderId");
        JSONObject rsp = new JSONObject();
        if (!StringUtils.hasText(outOrderId)) {
            rsp.put("respCode", "8888");
            rsp.put("respDesc", "outOrderId is required");
            return rsp.toJSONString();
        }
        JSONObject data = new JSONObject();
        data.put("outOrderId", outOrderId);
        data.put("cancelReason", req.getString("cancelReason"));
        rsp.put("respCode", "0000");
        rsp.put("respDesc", "撤销成功");
        rsp.put("data", data);
        return rsp.toJSONString();
    }
}
