// Stand-in for the ERP behind the ESB (the "/OSN/api/..." services the 015 external clients post
// JSON to): answers each call in this process from what the request names. It keeps no ERP data, so
// a query returns the one document its filter names (no document when the request names none), a
// create returns the ERP keys of what was sent, and a payment query answers unpaid.
package com.zenronix.pfscext.stub.erp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/OSN/api", produces = "application/json;charset=UTF-8")
public class ErpEsbStub {

    private static final String SUCCESS = "0";
    private static final String FAIL = "1";

    /** Invoice sync of a payable invoice (ESB_APPLY_INVOICE_SYNC_ERP_URL): data is the created invoice as text. */
    @PostMapping("/getInvoiceMsg/v1")
    public String applyInvoice(@RequestBody String body) {
        JSONObject req = JSON.parseObject(body);
        String vbillcode = req.getString("vbillcode");
        if (!StringUtils.hasText(vbillcode)) {
            return answer(FAIL, "vbillcode is required", null);
        }
        return answer(SUCCESS, "success", JSON.toJSONString(invoice(req, vbillcode, "rowno")));
    }

    /** Invoice creation pushes (price settlement, railway, consumption summary and purchase-in invoices). */
    @PostMapping({"/invoiceCreate/v1", "/tranInvoiceCreate/v1", "/summaryInvoiceCreate/v1", "/storeInvoiceCreate/v1"})
    public String createInvoice(@RequestBody String body) {
        JSONObject req = JSON.parseObject(body);
        String vbillcode = req.getString("vbillcode");
        if (!StringUtils.hasText(vbillcode)) {
            return answer(FAIL, "vbillcode is required", null);
        }
        return answer(SUCCESS, "success", invoice(req, vbillcode, "crowno"));
    }

    /** Deletes of an invoice (pk_invoice) or of a payment apply (pk_apply): data is the deleted key. */
    @PostMapping({"/deleteInvoice/v1", "/deleteApply/v1"})
    public String delete(@RequestBody String body) {
        JSONObject req = JSON.parseObject(body);
        String key = StringUtils.hasText(req.getString("pk_invoice")) ? req.getString("pk_invoice") : req.getString("pk_apply");
        if (!StringUtils.hasText(key)) {
            return answer(FAIL, "pk_invoice or pk_apply is required", null);
        }
        return answer(SUCCESS, "deleted " + key, key);
    }

    /** Stock organisations: the request names none and this ERP holds none. */
    @PostMapping("/stockOrg/v1")
    public String stockOrg(@RequestBody String body) {
        return page("dataList", rows(JSON.parseObject(body), "id=pk_org"));
    }

    @PostMapping("/basicFileInfo/v1")
    public String basicFileInfo(@RequestBody String body) {
        return page("dataList", rows(JSON.parseObject(body), "id=pk_stordoc", "name=filetype"));
    }

    /** Approval steps of a bill (by billid) or of a payment apply (by pk_apply): the bill waits for approval. */
    @PostMapping({"/circulationInfo/v1", "/getBill/v1"})
    public String circulation(@RequestBody String body) {
        JSONObject req = JSON.parseObject(body);
        String billId = StringUtils.hasText(req.getString("billid")) ? req.getString("billid") : req.getString("pk_apply");
        if (!StringUtils.hasText(billId)) {
            return answer(FAIL, "bill id is required", null);
        }
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("approvestatus", "P");
        step.put("checknote", billId);
        step.put("messagenote", billId);
        return answer(SUCCESS, "success", Collections.singletonList(step));
    }

    @PostMapping("/reportBill/v1")
    public String inspectionReport(@RequestBody String body) {
        return page("dataList", rows(JSON.parseObject(body), "vbillcode=vlimsbillcode", "pk_supplier=pk_supplier",
                "pk_material=pk_material", "bvoList=[]", "itemList=[]", "checkbillList=[]"));
    }

    @PostMapping("/purchaseInOrder/v1")
    public String purchaseInOrder(@RequestBody String body) {
        return page("dataList", rows(JSON.parseObject(body), "vbillcode=vbillcode", "cvendorid=pk_supplier", "pk_org=pk_org",
                "bvos=[]"));
    }

    @PostMapping("/ic_purchasein/v1")
    public String purchaseIn(@RequestBody String body) {
        return page("dataList", rows(JSON.parseObject(body), "vbillcode=vbillcode"));
    }

    @PostMapping("/settleSummary/v1")
    public String settleSummary(@RequestBody String body) {
        return page("dataList", rows(JSON.parseObject(body), "vbillcode=vbillcode",
                "settlementsuppliercode=settlementsuppliercode", "mtcvendorid=coalsupcode", "orgcode=purorg",
                "puSettlesummaryEvoList=[]"));
    }

    @PostMapping("/pu_settlesummary/v1")
    public String priceSettlement(@RequestBody String body) {
        return page("dataList", rows(JSON.parseObject(body), "vbillcode=vbillcode",
                "settlementsuppliercode=settlementsuppliercode", "purorgpk=purorg"));
    }

    @PostMapping("/settleSummaryDetails/v1")
    public String settleSummaryDetails(@RequestBody String body) {
        return page("dataList", rows(JSON.parseObject(body), "cgeneralhid=cgeneralhid", "dvoList=[]"));
    }

    /** Documents changed between startts and endts: this ERP holds none, so only the range is checked. */
    @PostMapping({"/ic_purchasein_listForSynchron/v1", "/pu_settlesummary_listForSynchron/v1"})
    public String changedSince(@RequestBody String body) {
        JSONObject req = JSON.parseObject(body);
        String start = req.getString("startts");
        String end = req.getString("endts");
        if (StringUtils.hasText(start) && StringUtils.hasText(end) && start.compareTo(end) > 0) {
            return answer(FAIL, "startts is after endts", null);
        }
        return page("dataList", new ArrayList<>());
    }

    @PostMapping("/vmisum/v1")
    public String consumptionSummary(@RequestBody String body) {
        return page("vmisum", rows(JSON.parseObject(body), "vbillcode=vbillcode", "cvendorid=pk_supplier", "orgcode=pk_org"));
    }

    @PostMapping("/payReceipt/v1")
    public String payReceipt(@RequestBody String body) {
        return page("dataList", rows(JSON.parseObject(body), "billno=billno", "supplier=pk_supplier", "paytype=paytype",
                "bvoList=[]"));
    }

    /** Payment apply submit: answers the ERP keys of the apply and of each of its rows. */
    @PostMapping("/saveApply/v1")
    public String saveApply(@RequestBody String body) {
        JSONObject req = JSON.parseObject(body);
        String applyNo = req.getString("paymentApplyNo");
        if (!StringUtils.hasText(applyNo)) {
            return answer(FAIL, "paymentApplyNo is required", null);
        }
        String pkApply = "PA-" + applyNo;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JSONObject item : items(req, "paymentApplyItem")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("rowno", item.getString("rowNum"));
            row.put("pk_apply_b", pkApply + "-" + item.getString("rowNum"));
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pk_apply", pkApply);
        data.put("applylist", rows);
        return answer(SUCCESS, "success", data);
    }

    /** Payment bills of an apply row: nothing is paid yet, so there are none. */
    @PostMapping("/paybillbyapply/v1")
    public String payBillByApply(@RequestBody String body) {
        String pkApplyB = JSON.parseObject(body).getString("pk_apply_b");
        if (!StringUtils.hasText(pkApplyB)) {
            return answer(FAIL, "pk_apply_b is required", null);
        }
        return page("dataList", new ArrayList<>());
    }

    /** Paid amounts of an apply row: nothing paid yet. */
    @PostMapping("/applybill/v1")
    public String applyBill(@RequestBody String body) {
        return page("dataList", rows(JSON.parseObject(body), "pk_apply_b=pk_apply_b", "paymny=paid"));
    }

    /** Bank accounts of a supplier (def5 = its credit code). */
    @PostMapping("/accountBanks/v1")
    public String accountBanks(@RequestBody String body) {
        return answer(SUCCESS, "success", rows(JSON.parseObject(body), "accname=def5", "pk_bankaccsub=def5"));
    }

    /** The created invoice: its ERP key, its number and one ERP row key per sent row. */
    private static Map<String, Object> invoice(JSONObject req, String vbillcode, String rowKey) {
        String pkInvoice = "PI-" + vbillcode;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String listKey : new String[]{"invoicelist", "pk_instor_bodyList"}) {
            for (JSONObject item : items(req, listKey)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("crowno", item.getString(rowKey));
                row.put("pk_invoice_b", pkInvoice + "-" + item.getString(rowKey));
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pk_invoice", pkInvoice);
        data.put("vbillcode", vbillcode);
        data.put("pk_invoice_b_list", rows);
        return data;
    }

    private static List<JSONObject> items(JSONObject req, String listKey) {
        List<JSONObject> items = new ArrayList<>();
        Object value = req.get(listKey);
        if (value instanceof JSONArray) {
            for (Object item : (JSONArray) value) {
                if (item instanceof JSONObject) {
                    items.add((JSONObject) item);
                }
            }
        }
        return items;
    }

    /**
     * The one document the request's filter names, as "answerKey=requestKey" pairs; "paid" stands
     * for the amount paid so far, which is nothing, and "[]" for the document's lines, which this
     * ERP does not hold. No document when the request fills no filter.
     */
    private static List<Map<String, Object>> rows(JSONObject req, String... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        boolean named = false;
        for (String pair : pairs) {
            String[] keys = pair.split("=");
            if ("paid".equals(keys[1])) {
                row.put(keys[0], "0");
                continue;
            }
            if ("[]".equals(keys[1])) {
                row.put(keys[0], new ArrayList<>());
                continue;
            }
            String value = req.getString(keys[1]);
            if (StringUtils.hasText(value)) {
                row.put(keys[0], value);
                named = true;
            }
        }
        if (!named) {
            return new ArrayList<>();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    private static String page(String listKey, List<Map<String, Object>> rows) {
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("code", SUCCESS);
        rsp.put("msg", "success");
        rsp.put("data", String.valueOf(rows.size()));
        rsp.put(listKey, rows);
        return JSON.toJSONString(rsp);
    }

    static String answer(String code, String msg, Object data) {
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("code", code);
        rsp.put("msg", msg);
        rsp.put("data", data);
        return JSON.toJSONString(rsp);
    }
}
