// Stand-in for the ERP that the 020 clients push payables, receivables and invoice title changes to
// through the ESB (settings ESB_PUSH_ERP_PAY_URL, ESB_PUSH_ERP_COLLECT_URL, ESB_PUSH_ERP_ORDER_CHANGE_URL).
// Answers in the ERP's {"d":[{"IsSuccess","Error"}]} form: a push succeeds when it names an action and
// its args are a non-empty JSON document.
package com.zenronix.pfscext.stub.erp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/erp")
public class ErpPushStubController {

    @PostMapping("/{document}")
    public String push(@PathVariable("document") String document, @RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        String action = req.getString("action");
        String args = req.getString("args");
        String error = "";
        if (!StringUtils.hasText(action)) {
            error = "action is required";
        } else if (!StringUtils.hasText(args)) {
            error = "args is required";
        } else {
            try {
                Object parsed = JSON.parse(args);
                if (parsed == null || (parsed instanceof JSONArray && ((JSONArray) parsed).isEmpty())) {
                    error = "args holds no " + document;
                }
            } catch (RuntimeException e) {
                error = "args is no JSON: " + e.getMessage();
            }
        }
        JSONObject result = new JSONObject();
        result.put("IsSuccess", error.isEmpty());
        result.put("Error", error);
        JSONArray d = new JSONArray();
        d.add(result);
        JSONObject rsp = new JSONObject();
        rsp.put("d", d);
        return rsp.toJSONString();
    }
}
