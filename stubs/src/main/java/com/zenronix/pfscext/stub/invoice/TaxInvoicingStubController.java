// Stand-in for the tax invoicing platform (Aisino) that the 020 clients call (settings
// ESB_BILL_ITEM_DOWNLOAD_EXTERNAL_URL, ESB_PAPER_INVOICE_ISSUE_EXTERNAL_URL). Answers from the request:
// the invoice download answers with the invoice that was issued under the serial number asked for: an
// electronic invoice (kept by the issue stand-in AisinoInvoiceIssueStubController), with an invoice code,
// number and date given once per serial, or a paper invoice issued here under that document number; its buyer,
// amounts and item lines; a serial never issued is refused. The paper invoice issue returns the invoice sent in
// "content" with an invoice code, number and issue date (milliseconds) added and each line's tax worked out from
// its value and tax rate (the value holding the tax when isIncTax is 1), and keeps it; a "content" naming only an
// invoice code and number asks for the paper invoice issued under them (refused when there is none).
package com.zenronix.pfscext.stub.invoice;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
@RequestMapping("/stub/invoicing")
public class TaxInvoicingStubController {

    private final AtomicLong invoiceNrs = new AtomicLong(System.currentTimeMillis() % 100000000L);

    /** the invoice number and date given to each downloaded serial */
    private final Map<String, String[]> numbers = new ConcurrentHashMap<>();

    /** the paper invoices issued, by document number and by "code/number" */
    private final Map<String, JSONObject> paperByDocument = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> paperByNumber = new ConcurrentHashMap<>();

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
        if (header == null && paperByDocument.containsKey(serial)) {
            return paperDownload(query, serial, paperByDocument.get(serial));
        }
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
        if (!invoice.containsKey("items") && invoice.containsKey("nr")) {
            JSONObject issued = paperByNumber.get(invoice.getString("code") + "/" + invoice.getString("nr"));
            if (issued == null) {
                rsp.put("returnCode", "9999");
                rsp.put("message", "no paper invoice issued with code " + invoice.getString("code") + " and number " + invoice.getString("nr"));
                return rsp.toJSONString();
            }
            rsp.put("returnCode", "0000");
            rsp.put("message", "查询成功");
            rsp.put("content", issued);
            return rsp.toJSONString();
        }
        invoice.remove("taxDeduction");
        invoice.put("code", req.getString("branchNr") + req.getString("orgnCode"));
        invoice.put("nr", String.valueOf(invoiceNrs.incrementAndGet()));
        invoice.put("issueDate", String.valueOf(System.currentTimeMillis()));
        invoice.put("isCanceled", "0");
        invoice.put("taxCode", req.getString("taxNr"));
        invoice.put("branchNr", req.getString("branchNr"));
        for (Object line : getArrayIgnoreCase(invoice, "items")) {
            JSONObject item = (JSONObject) line;
            BigDecimal value = item.getBigDecimal("value");
            BigDecimal rate = item.getBigDecimal("taxRate");
            if (value != null && rate != null) {
                BigDecimal tax = Integer.valueOf(1).equals(invoice.getInteger("isIncTax"))
                        ? value.multiply(rate).divide(BigDecimal.ONE.add(rate), 2, RoundingMode.HALF_UP)
                        : value.multiply(rate).setScale(2, RoundingMode.HALF_UP);
                item.put("tax", tax);
                item.put("value", Integer.valueOf(1).equals(invoice.getInteger("isIncTax")) ? value.subtract(tax) : value);
            }
        }
        if (StringUtils.hasText(invoice.getString("documentNr"))) {
            paperByDocument.put(invoice.getString("documentNr"), invoice);
        }
        paperByNumber.put(invoice.getString("code") + "/" + invoice.getString("nr"), invoice);
        rsp.put("returnCode", "0000");
        rsp.put("message", "开具成功");
        rsp.put("content", invoice);
        return rsp.toJSONString();
    }

    /** the download answer of a paper invoice issued under the document number asked for */
    private String paperDownload(JSONObject query, String serial, JSONObject paper) {
        JSONObject invoice = new JSONObject();
        invoice.put("DDH", getStringIgnoreCase(query, "DDH"));
        invoice.put("FPQQLSH", serial);
        invoice.put("XHF_NSRSBH", paper.getString("taxCode"));
        invoice.put("FP_DM", paper.getString("code"));
        invoice.put("FP_HM", paper.getString("nr"));
        invoice.put("KPRQ", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(paper.getLongValue("issueDate"))));
        invoice.put("KPLX", 1);
        invoice.put("GHFMC", paper.getString("customerName"));
        invoice.put("GHF_NSRSBH", paper.getString("customerTaxNr"));
        invoice.put("GHF_DZDH", paper.getString("customerAddressTel"));
        invoice.put("GHF_YHZH", paper.getString("customerBankAccount"));
        invoice.put("XHF_DZDH", paper.getString("sellerAddressTel"));
        invoice.put("XHF_YHZH", paper.getString("sellerBankAccount"));
        invoice.put("KPY", paper.getString("issuer"));
        invoice.put("FHR", paper.getString("checker"));
        invoice.put("SKY", paper.getString("payee"));
        invoice.put("BZ", paper.getString("memo"));
        BigDecimal untaxed = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        JSONArray lines = new JSONArray();
        for (Object line : getArrayIgnoreCase(paper, "items")) {
            JSONObject sent = (JSONObject) line;
            JSONObject item = new JSONObject();
            item.put("XMMC", sent.getString("productName"));
            item.put("XMDW", sent.getString("unit"));
            item.put("GGXH", sent.getString("spec"));
            item.put("XMDJ", sent.getString("price"));
            item.put("XMJE", sent.getString("value"));
            item.put("SE", sent.getString("tax"));
            item.put("SL", sent.getString("taxRate"));
            item.put("XMSL", sent.getString("quantity"));
            item.put("SWBM", sent.getString("goodsTaxNo"));
            lines.add(item);
            untaxed = untaxed.add(sent.getBigDecimal("value") == null ? BigDecimal.ZERO : sent.getBigDecimal("value"));
            tax = tax.add(sent.getBigDecimal("tax") == null ? BigDecimal.ZERO : sent.getBigDecimal("tax"));
        }
        invoice.put("HJBHSJE", untaxed);
        invoice.put("KPHJSE", tax);
        invoice.put("KPHJJE", untaxed.add(tax));
        JSONObject items = new JSONObject();
        items.put("FPMXXZ_XMXX", lines);
        invoice.put("FPMXXZ_XMXXS", items);
        JSONObject rsp = new JSONObject();
        rsp.put("returnCode", "0000");
        rsp.put("returnMessage", "成功");
        rsp.put("RESPONSE_FPMXXZ", invoice);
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
