// Stand-in for the tax invoicing platform's (Aisino) electronic invoice issue API that the 019 client
// InvoiceIssueExternalServiceImpl calls (setting ESB_INVOICE_ISSUE_EXTERNAL_URL). Answers from the
// request: an invoice with its request serial number (FPQQLSH), its authorisation (globalInfo) and at
// least one item line is accepted (returnCode 0000, the serial and the item count in returnMessage) and kept
// under its serial, so that the platform's invoice download (TaxInvoicingStubController) answers with it.
package com.zenronix.pfscext.stub.invoice;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/invoicing")
public class AisinoInvoiceIssueStubController {

    /** the accepted issue requests by their serial number (FPQQLSH) */
    private final Map<String, JSONObject> issued = new ConcurrentHashMap<>();

    /** the issue request accepted under this serial number, or null */
    public JSONObject issuedInvoice(String serial) {
        return serial == null ? null : issued.get(serial);
    }

    @PostMapping("/invoiceIssue")
    public String invoiceIssue(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        JSONObject invoice = req.getJSONObject("fpkjxxFptxx");
        JSONArray items = req.getJSONArray("fpkjxxXmxxs");
        String serial = null;
        if (invoice != null) {
            for (String key : invoice.keySet()) {
                if ("FPQQLSH".equalsIgnoreCase(key)) {
                    serial = invoice.getString(key);
                }
            }
        }
        JSONObject rsp = new JSONObject();
        if (req.getJSONObject("globalInfo") == null || !StringUtils.hasText(serial) || items == null || items.isEmpty()) {
            rsp.put("returnCode", "9999");
            rsp.put("returnMessage", "globalInfo, FPQQLSH and item lines are required");
            return rsp.toJSONString();
        }
        issued.put(serial, req);
        rsp.put("returnCode", "0000");
        rsp.put("returnMessage", serial + ": " + items.size() + " item(s) accepted");
        return rsp.toJSONString();
    }
}
