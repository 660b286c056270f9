// Stand-in for the outside finance system (远光财务系统) that the 017 clients post their documents to
// (material summaries, payment approvals, receipt confirmations, outbound carry-over and income
// calculation documents; settings ESB_*_SEND_YUANGUANG_URL). Answers each document from the request:
// it echoes seqid, gives the finance document id cwdjid as <document>-<seqid>, and accepts
// (rspcode "1") only a document with a seqid and at least one item.
package com.zenronix.pfscext.stub.finance;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/finance")
public class FinanceSystemStubController {

    @PostMapping("/{document}")
    public String receive(@PathVariable("document") String document, @RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        String seqid = req.getString("seqid");
        JSONArray items = req.getJSONArray("items");
        JSONObject rsp = new JSONObject();
        rsp.put("seqid", seqid);
        if (!StringUtils.hasText(seqid) || items == null || items.isEmpty()) {
            rsp.put("rspcode", "0");
            rsp.put("rspmsg", "seqid and items are required");
            return rsp.toJSONString();
        }
        rsp.put("cwdjid", document + "-" + seqid);
        rsp.put("rspcode", "1");
        rsp.put("rspmsg", "received " + items.size() + " item(s)");
        return rsp.toJSONString();
    }
}
