// Stand-in for the e-commerce suppliers' API behind the ESB capability platform that the 020 clients
// call (settings ESB_INVOICE_QUERY_JD_URL, ESB_ELECTRONIC_INVOICE_URL, ESB_QUERY_INVOICE_ITEM_URL, FSC_ESB_CHECK_AREA_JD,
// FSC_ESB_GET_JD_ADDRESS_FROM_ADDRESS, ESB_RECONCILITION_QUERY_URL, ESB_RECONCILITION_QUERY_JD*_URL,
// FSC_CANCEL_INVOICE_URL, ESB_QRY_MSG_URL, ESB_DELETE_MSG_URL). Each request must carry the ESB common
// parameters (hsn and token); each answer is computed from the request: the invoice query is routed to the
// supplier's invoicing (the program's own invoice mock, /fsc/mock/invoice/getInvoice on this server) and the
// invoices it issues are kept, so the invoice line query answers an issued invoice with its header and one line
// (skuDetails / sku_entity) per order line of the notification it was issued for (the supplier's orders, read from
// the program's PAY_ITEM_INFO and PAY_PURCHASE_ORDER_INFO as the program's invoice mock reads its totals), and
// refuses an invoice never issued; the electronic invoice of a notification has an absolute fileUrl on this
// server that answers its PDF; order data echo the numbers sent; a cancel request queues an audit message for
// its supplier (hsn) that the message query returns and the message delete removes.
package com.zenronix.pfscext.stub.ecommerce;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@RestController
@RequestMapping("/stub/esb")
public class EcommerceEsbStubController {

    private final AtomicLong msgIds = new AtomicLong(System.currentTimeMillis());

    /** queued push messages per supplier code (hsn) */
    private final Map<String, List<JSONObject>> messages = new ConcurrentHashMap<>();

    /** the invoices issued through the invoice query by their number, each with the notification (markId) it was issued for */
    private final Map<String, JSONObject> invoices = new ConcurrentHashMap<>();

    private final RestTemplate rest = new RestTemplate();

    @Autowired
    private JdbcTemplate jdbc;

    @PostMapping("/invoice")
    public String invoice(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        String markId = req.getString("markId");
        if (!isEsbRequest(req) || !StringUtils.hasText(markId)) {
            return fail("ESB parameters and markId are required");
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The body is forwarded unchanged to the program's own invoice mock on this server, and
        // that mock's answer is returned as is.
        String rsp = rest.postForObject(ServletUriComponentsBuilder.fromCurrentContextPath().path("/fsc/mock/invoice/getInvoice").toUriString(),
                new HttpEntity<>(body, headers), String.class);
        JSONArray issued = JSONObject.parseObject(rsp).getJSONArray("result");
        for (int i = 0; issued != null && i < issued.size(); i++) {
            JSONObject invoice = issued.getJSONObject(i);
            // Each invoice in the mock's result array is kept by its invoiceNo, with markId added
            // so the line query can find its notification; nothing survives a restart.
            invoice.put("markId", markId);
            invoices.put(invoice.getString("invoiceNo"), invoice);
        }
        return rsp;
    }

    @PostMapping("/electronicInvoice")
    public String electronicInvoice(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        String markId = req.getString("markId");
        if (!isEsbRequest(req) || !StringUtils.hasText(markId)) {
            return fail("ESB parameters and markId are required");
        }
        JSONObject invoice = new JSONObject();
        invoice.put("invoiceId", "E" + markId);
        invoice.put("invoiceCode", req.getString("hsn") + "-" + markId);
        invoice.put("invoiceDate", now());
        invoice.put("invoiceType", 2);
        invoice.put("fileUrl", ServletUriComponentsBuilder.fromCurrentContextPath()
                .path("/stub/esb/electronicInvoice/{hsn}/{markId}.pdf").buildAndExpand(req.getString("hsn"), markId).toUriString());
        return ok(new JSONArray(Arrays.asList(invoice)));
    }

    @PostMapping("/invoiceItems")
    public String invoiceItems(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        String invoiceId = req.getString("invoiceId");
        if (!isEsbRequest(req) || !StringUtils.hasText(invoiceId)) {
            return fail("ESB parameters and invoiceId are required");
        }
        JSONObject invoice = invoices.get(invoiceId);
        // An invoice is found only if /invoice issued it in this process and the sent invoiceCode
        // matches the one kept.
        if (invoice == null || !invoice.getString("invoiceCode").equals(req.getString("invoiceCode"))) {
            return fail("no invoice " + invoiceId + " issued with code " + req.getString("invoiceCode"));
        }
        JSONObject result = new JSONObject();
        for (String key : new String[]{"invoiceCode", "invoiceDate", "invoiceAmount", "invoiceNakedAmount", "invoiceTaxAmount",
                "title", "address", "tel", "bank", "account"}) {
            result.put(key, invoice.getString(key));
        }
        result.put("invoiceId", invoiceId);
        result.put("taxpayer", invoice.getString("enterpriseTaxpayer"));
        JSONArray skuDetails = new JSONArray();
        JSONArray skuEntity = new JSONArray();
        // Lines come from the program's own tables by notification number, so a notification with
        // no PAY_ITEM_INFO rows answers empty skuDetails and sku_entity.
        for (Map<String, Object> line : jdbc.queryForList("SELECT i.ORDER_ID, o.EXT_ORDER_ID, i.EXT_SKU_ID, i.ITEM_NAME, i.SPEC, i.UNIT_NAME,"
                + " i.QUANTITY, i.AMOUNT, i.UNTAX_AMT, i.TAX_AMT, i.TAX_RATE * 100 AS TAX_RATE, i.TAX_ID FROM PAY_ITEM_INFO i"
                + " LEFT JOIN PAY_PURCHASE_ORDER_INFO o ON o.ORDER_ID = i.ORDER_ID AND o.INSPECTION_ID = i.INSPECTION_ID"
                + " WHERE i.NOTIFICATION_NO = ? ORDER BY i.ORDER_ID, i.ITEM_NO", invoice.getString("markId"))) {
            JSONObject sku = new JSONObject();
            sku.put("skuId", line.get("EXT_SKU_ID"));
            sku.put("skuName", line.get("ITEM_NAME"));
            sku.put("settleUnit", line.get("UNIT_NAME"));
            sku.put("num", line.get("QUANTITY"));
            sku.put("amount", line.get("AMOUNT"));
            sku.put("amountUnTax", line.get("UNTAX_AMT"));
            sku.put("taxAmount", line.get("TAX_AMT"));
            // The clone is taken before the order, spec and rate fields are added, so sku_entity
            // gets only the shared fields plus its own names (unit from SPEC, tax from TAX_RATE).
            JSONObject entity = sku.clone();
            sku.put("jdOrderId", line.get("EXT_ORDER_ID"));
            sku.put("specification", line.get("SPEC"));
            sku.put("taxRate", line.get("TAX_RATE"));
            skuDetails.add(sku);
            entity.put("invoiceCode", invoice.getString("invoiceCode"));
            entity.put("eorderId", line.get("ORDER_ID"));
            entity.put("unit", line.get("SPEC"));
            entity.put("tax", line.get("TAX_RATE"));
            entity.put("taxId", line.get("TAX_ID"));
            skuEntity.add(entity);
        }
        result.put("skuDetails", skuDetails);
        result.put("sku_entity", skuEntity);
        return ok(result);
    }

    /** the PDF of the electronic invoice of a notification, as its fileUrl names it */
    @GetMapping("/electronicInvoice/{hsn}/{markId}.pdf")
    public ResponseEntity<byte[]> electronicInvoiceFile(@PathVariable String hsn, @PathVariable String markId) throws DocumentException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter.getInstance(document, pdf);
        document.open();
        document.add(new Paragraph("Invoice E" + markId + ", code " + hsn + "-" + markId));
        document.close();
        return ResponseEntity.ok().contentType(MediaType.APPLICATION_PDF).body(pdf.toByteArray());
    }

    @PostMapping("/checkArea")
    public String checkArea(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        if (!isEsbRequest(req)) {
            return fail("ESB parameters are required");
        }
        JSONObject result = new JSONObject();
        boolean valid = true;
        for (String level : new String[]{"provinceId", "cityId", "countyId", "townId"}) {
            Integer id = req.getInteger(level);
            // Only an id sent as zero or less fails; a missing level or any positive id passes,
            // and the last failing level writes the message.
            if (id != null && id <= 0) {
                valid = false;
                result.put("message", level + " " + id + " is no area" + (req.containsKey("markId") ? " for " + req.getString("markId") : ""));
            }
        }
        result.put("success", valid);
        return ok(result);
    }

    @PostMapping("/addressFromAddress")
    public String addressFromAddress(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        String address = req.getString("address");
        if (!isEsbRequest(req) || !StringUtils.hasText(address)) {
            return fail("ESB parameters and address are required");
        }
        // one area id per level, taken from the part of the address up to 省/市/区(县)/镇
        String[] levels = {"provinceId", "cityId", "countyId", "townId"};
        String[] ends = {"省", "市", "区|县", "镇|街道"};
        JSONObject result = new JSONObject();
        String rest = address;
        for (int i = 0; i < levels.length; i++) {
            String[] parts = rest.split(ends[i], 2);
            if (parts.length < 2) {
                continue;
            }
            // Each id is the absolute value of the text's hashCode mod 100000, plus one, so it
            // falls in 1..100000 and the same text always gives the same id; a level whose marker
            // is absent is skipped.
            result.put(levels[i], Math.abs(parts[0].hashCode() % 100000) + 1);
            rest = parts[1];
        }
        return ok(result);
    }

    @PostMapping("/reconciliation")
    public String reconciliation(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        if (!isEsbRequest(req)) {
            return fail("ESB parameters are required");
        }
        List<String> orderIds = new ArrayList<>();
        Object orderId = req.get("orderId");
        if (orderId instanceof JSONArray) {
            orderIds.addAll(((JSONArray) orderId).toJavaList(String.class));
        } else if (StringUtils.hasText(req.getString("purchaseNo"))) {
            orderIds.add(req.getString("purchaseNo"));
        }
        JSONArray orders = new JSONArray();
        for (String id : orderIds) {
            JSONObject order = new JSONObject();
            order.put("orderId", id);
            // Each order only echoes the requested id, with a fixed price of 0.
            order.put("orderPrice", 0);
            orders.add(order);
        }
        JSONObject result = new JSONObject();
        result.put("total", orders.size());
        result.put("orders", orders);
        return ok(result);
    }

    @PostMapping("/orderDetail")
    public String orderDetail(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        String orderId = req.getString("orderId");
        if (!isEsbRequest(req) || !StringUtils.hasText(orderId)) {
            return fail("ESB parameters and orderId are required");
        }
        JSONObject detail = new JSONObject();
        detail.put("billNo", req.getString("hsn") + "-" + orderId);
        detail.put("orderNo", orderId);
        detail.put("orderAmount", BigDecimal.ZERO);
        detail.put("sumRefundAmount", BigDecimal.ZERO);
        JSONObject result = new JSONObject();
        result.put("orderDetail", detail);
        return ok(result);
    }

    @PostMapping("/cancelInvoice")
    public String cancelInvoice(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        String markId = req.getString("markId");
        if (!isEsbRequest(req) || !StringUtils.hasText(markId) || "null".equals(markId)) {
            return fail("ESB parameters and markId are required");
        }
        JSONObject audit = new JSONObject();
        audit.put("markId", markId);
        audit.put("state", 1);
        audit.put("remark", "cancel of " + markId + " accepted");
        JSONObject msg = new JSONObject();
        msg.put("id", msgIds.incrementAndGet());
        msg.put("time", now());
        msg.put("result", audit);
        // Messages are queued per hsn in memory; getMsg returns all of them, stamped with the
        // requested type, until delMsg removes them.
        messages.computeIfAbsent(req.getString("hsn"), k -> new CopyOnWriteArrayList<>()).add(msg);
        JSONObject rsp = new JSONObject();
        rsp.put("success", true);
        rsp.put("result", true);
        rsp.put("resultCode", "0000");
        rsp.put("resultMessage", audit.getString("remark"));
        rsp.put("needAudit", "0");
        return rsp.toJSONString();
    }

    @PostMapping("/getMsg")
    public String getMsg(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        if (!isEsbRequest(req)) {
            return fail("ESB parameters are required");
        }
        JSONArray result = new JSONArray();
        for (JSONObject msg : messages.getOrDefault(req.getString("hsn"), new ArrayList<>())) {
            JSONObject one = msg.clone();
            one.put("type", req.getString("type"));
            result.add(one);
        }
        return ok(result);
    }

    @PostMapping("/delMsg")
    public String delMsg(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        String ids = req.getString("id");
        if (!isEsbRequest(req) || !StringUtils.hasText(ids)) {
            return fail("ESB parameters and id are required");
        }
        List<String> idList = Arrays.asList(ids.split(","));
        List<JSONObject> queue = messages.getOrDefault(req.getString("hsn"), new ArrayList<>());
        // Ids are compared as text with the comma-separated list, and if none matches, the answer
        // is a failure.
        boolean removed = queue.removeIf(msg -> idList.contains(msg.getString("id")));
        return removed ? ok(null) : fail("no message " + ids);
    }

    private static boolean isEsbRequest(JSONObject req) {
        return StringUtils.hasText(req.getString("hsn")) && StringUtils.hasText(req.getString("token"));
    }

    private static String ok(Object result) {
        JSONObject rsp = new JSONObject();
        rsp.put("success", true);
        rsp.put("resultCode", "0000");
        rsp.put("resultMessage", "成功");
        rsp.put("result", result);
        return rsp.toJSONString();
    }

    private static String fail(String message) {
        JSONObject rsp = new JSONObject();
        rsp.put("success", false);
        rsp.put("resultCode", "0001");
        rsp.put("resultMessage", message);
        return rsp.toJSONString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
