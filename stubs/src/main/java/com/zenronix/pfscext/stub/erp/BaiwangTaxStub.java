// Stand-in for the Baiwang tax services that the 015 clients and the 001 invoice check post JSON to:
// the supplier blacklist query and the invoice check (reached through the ESB). It answers in this
// process from the request: it holds no blacklist, so every named taxpayer is reported as not on it,
// and an invoice check returns the invoice as it was sent.
package com.zenronix.pfscext.stub.erp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BaiwangTaxStub {

    private static final String SUCCESS = "0000";
    private static final String FAIL = "0001";

    @PostMapping(value = "/tax/supplier/isBlacklist", produces = "application/json;charset=UTF-8")
    public String isBlacklist(@RequestBody String body) {
        String nsrsbh = JSON.parseObject(body).getString("nsrsbh");
        if (!StringUtils.hasText(nsrsbh)) {
            return ErpEsbStub.answer(FAIL, "nsrsbh is required", null);
        }
        return ErpEsbStub.answer(SUCCESS, "success", nsrsbh + " is not on the blacklist");
    }

    @PostMapping(value = "/OSN/api/checkLKBill/v1", produces = "application/json;charset=UTF-8")
    public String checkInvoice(@RequestBody String body) {
        JSONObject req = JSON.parseObject(body);
        if (!StringUtils.hasText(req.getString("fphm"))) {
            return ErpEsbStub.answer(FAIL, "fphm is required", null);
        }
        Map<String, Object> invoice = new LinkedHashMap<>();
        for (String key : new String[]{"fplx", "fpdm", "fphm", "kprq", "jym"}) {
            invoice.put(key, req.getString(key));
        }
        // the 015 client names the invoice type fplx, the 001 caller fplxdm (and sends no fpdm)
        if (!StringUtils.hasText(req.getString("fplx"))) {
            invoice.put("fplx", req.getString("fplxdm"));
        }
        invoice.put("je", req.getString("fpje"));
        return ErpEsbStub.answer(SUCCESS, "success", invoice);
    }
}
