// Stand-in for the tax invoicing platform (Aisino) that the 020 clients call (settings
// ESB_BILL_ITEM_DOWNLOAD_EXTERNAL_URL, ESB_PAPER_INVOICE_ISSUE_EXTERNAL_URL). Answers from the request:
// the invoice download answers with the electronic invoice that was issued under the serial number asked
// for (kept by the issue stand-in p019 AisinoInvoiceIssueStubController): its buyer, amounts and item
// lines, with an invoice code, number and date given once per serial; a serial never issued is refused;
// the paper invoice issue returns the invoice sent in "content" with an invoice code, number and issue
// date added.
package com.zenronix.pfscext.stub.p020;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.stub.p019.AisinoInvoiceIssueStubController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/p020/invoicing")
public class TaxInvoicingStubController {

    private final AtomicLong invoiceNrs = new AtomicLong(System.currentTimeMillis() % 100000000L);

    /** the invoice number and date given to each downloaded serial */
    private final Map<String, String[]> numbers = new ConcurrentHashMap<>();

    @Autowired
    private AisinoInvoiceIssueStubController issue;

    /** the issued header fields and item lines the download answers with */
    private static final String[] HEADER = {"GHFMC", "GHF_NSRSBH", "GHF_YHZH", "GHF_SJ", "GHF_EMAIL", "XHFMC", "XHF_YHZH", "KPY", "SKY",
            "FHR", "BZ", "BMB_BBH", "YFP_DM", "YFP_HM", "KPHJJE", "HJBHSJE"};
    private static final String[] ITEM = {"XMMC", "XMDW", "GGXH", "XMDJ", "XMJE", "SE", "SL", "XMSL", "SWBM", "ZXBM"};

    @PostMapping("/billItemDownload")
    public String billItemDownload(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        JSONObject query = getIgnoreCase(req, "fpkjxxFptxxNew");
        String serial = query == null ? null : getStringIgnoreCase(query, "FPQQLSH");
        JSONObject rsp = new JSONObject();
        if (!StringUtils.hasText(serial)) {
            rsp.put("returnCode", "9999");
            rsp.put("returnMessage", "FPQQLSH is required");
            return rsp.toJSONString();
        }
        JSONObject issued = issue.issuedInvoice(serial);
        JSONObject header = issued == null ? null : getIgnoreCase(issued, "fpkjxxFptxx");
        if (header == null) {
            rsp.put("returnCode", "9999");
            rsp.put("returnMessage", "no invoice issued under FPQQLSH " + serial);
            return rsp.toJSONString();
        }
        String[] number = numbers.computeIfAbsent(serial, k -> new String[]{String.valueOf(invoiceNrs.incrementAndGet()),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
        JSONObject invoice = new JSONObject();
        invoice.put("DDH", getStringIgnoreCase(query, "DDH"));
        invoice.put("FPQQLSH", serial);
        invoice.put("XHF_NSRSBH", getStringIgnoreCase(query, "NSRSBH"));
        invoice.put("FP_DM", String.valueOf(Math.abs(serial.hashCode())));
        invoice.put("FP_HM", number[0]);
        invoice.put("KPRQ", number[1]);
        invoice.put("KPLX", 1);
        for (String key : HEADER) {
            invoice.put(key, getStringIgnoreCase(header, key));
        }
        invoice.put("KPHJSE", getStringIgnoreCase(header, "HJSE"));
        String addr = getStringIgnoreCase(header, "GHF_DZ");
        String tel = getStringIgnoreCase(header, "GHF_GDDH");
        invoice.put("GHF_DZDH", StringUtils.hasText(tel) ? (addr == null ? "" : addr) + " " + tel : addr);
        JSONArray lines = new JSONArray();
        for (Object line : getArrayIgnoreCase(issued, "fpkjxxXmxxs")) {
            JSONObject item = new JSONObject();
            for (String key : ITEM) {
                item.put(key, getStringIgnoreCase((JSONObject) line, key));
            }
            lines.add(item);
        }
        JSONObject items = new JSONObject();
        items.put("FPMXXZ_XMXX", lines);
        invoice.put("FPMXXZ_XMXXS", items);
        rsp.put("returnCode", "0000");
        rsp.put("returnMessage", "成功");
        rsp.put("RESPONSE_FPMXXZ", invoice);
        return rsp.toJSONString();
    }

    @PostMapping("/paperInvoiceIssue")
    public String paperInvoiceIssue(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        String content = req.getString("content");
        JSONObject rsp = new JSONObject();
        if (!StringUtils.hasText(req.getString("taxNr")) || !StringUtils.hasText(content)) {
            rsp.put("returnCode", "9999");
            rsp.put("message", "taxNr and content are required");
            return rsp.toJSONString();
        }
        JSONObject invoice = JSONObject.parseObject(content);
        invoice.remove("taxDeduction");
        invoice.put("code", req.getString("branchNr") + req.getString("orgnCode"));
        invoice.put("nr", String.valueOf(invoiceNrs.incrementAndGet()));
        invoice.put("issueDate", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        invoice.put("isCanceled", "0");
        invoice.put("taxCode", req.getString("taxNr"));
        invoice.put("branchNr", req.getString("branchNr"));
        rsp.put("returnCode", "0000");
        rsp.put("message", "开具成功");
        rsp.put("content", invoice);
        return rsp.toJSONString();
    }

    static JSONObject getIgnoreCase(JSONObject json, String key) {
        for (String k : json.keySet()) {
            if (k.equalsIgnoreCase(key)) {
                return json.getJSONObject(k);
            }
        }
        return null;
    }

    static JSONArray getArrayIgnoreCase(JSONObject json, String key) {
        for (String k : json.keySet()) {
            if (k.equalsIgnoreCase(key)) {
                return json.getJSONArray(k);
            }
        }
        return new JSONArray();
    }

    static String getStringIgnoreCase(JSONObject json, String key) {
        for (String k : json.keySet()) {
            if (k.equalsIgnoreCase(key)) {
                return json.getString(k);
            }
        }
        return null;
    }
}
