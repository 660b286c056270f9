// Stand-in for the K3 ERP's payment bill interface that the 019 client BusiK3ServiceImpl calls
// (settings TSYNCPAYBILL_URL, PURPAYABLEDETAIL_URL, UPDATE_PAYBILLREAD_STATUS_URL,
// UPDAT_EPAYABLEDETAILREAD_STATUS_URL) for 009 FscGetOrderDateComdServiceImpl.insertK3OrderDate.
// The K3 ERP pays the sale orders that the order centre pushed into the program (SALE_ORDER_INFO, one order per
// sale order code, read from its first inspection row as the order centre's stand-ins read it): it holds one payable
// and one pay bill for each such order that carries what K3 books (supplier, purchasing unit, pay type, amount,
// order date): the payable K3Y<code> of the order amount, dated the order date, and the pay bill K3P<code> of the
// same amount, both naming the order (orderNo = sale order code, orderId) and its supplier.
// A query answers, in K3's form (one result object in a JSON array), the bills or payables that match every number
// it names (orderNo, orderId, payNo / payableNo, ...); with the flag "00" only those not yet read. The read-status
// callbacks mark the pay bills / payables they name as read (a pay bill callback naming none fails with respCode
// 8888, the code the client looks for); the marks live in memory, and a bill or payable that the program already
// saved (APPLY_PAY_INFO.PAYNO, PAYABLE_DETAIL.PAYABLE_NO) counts as read too, so a restart does not answer it again.
package com.zenronix.pfscext.stub.erp;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/k3")
public class K3StubController {

    private static final String UNREAD = "00";
    private static final String[] PAYBILL_KEYS = {"orderNo", "orderId", "contactNo", "payNo", "outPayOrderNo", "purchaseOrderCode"};
    private static final String[] PAYABLE_KEYS = {"payableNo", "plaAgreementCode", "outPayOrderNo", "purchaseOrderCode", "orderNo", "orderId"};

    private final Set<String> readPayNos = ConcurrentHashMap.newKeySet();
    private final Set<String> readPayableNos = ConcurrentHashMap.newKeySet();

    @Autowired
    private JdbcTemplate jdbc;

    @PostMapping("/syncPayBill")
    public String syncPayBill(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        List<JSONObject> bills = new ArrayList<>();
        for (Map<String, Object> order : orders()) {
            JSONObject bill = new JSONObject(true);
            bill.put("orderNo", order.get("SALE_ORDER_CODE"));
            bill.put("orderId", order.get("ORDER_ID"));
            bill.put("payNo", "K3P" + order.get("SALE_ORDER_CODE"));
            bill.put("payAmt", order.get("ORDER_AMT"));
            bill.put("supplierId", String.valueOf(order.get("SUPPLIER_NO")));
            bills.add(bill);
        }
        return wrap(answer(req, bills, PAYBILL_KEYS, "payNo", readPayNos, "APPLY_PAY_INFO", "PAYNO", "purPaybillInfoBOList"));
    }

    @PostMapping("/purPayableDetail")
    public String purPayableDetail(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        List<JSONObject> payables = new ArrayList<>();
        for (Map<String, Object> order : orders()) {
            JSONObject payable = new JSONObject(true);
            payable.put("orderNo", order.get("SALE_ORDER_CODE"));
            payable.put("orderId", order.get("ORDER_ID"));
            payable.put("payableNo", "K3Y" + order.get("SALE_ORDER_CODE"));
            payable.put("payableAmt", order.get("ORDER_AMT"));
            payable.put("paidDate", order.get("ORDER_DAY"));
            payable.put("billNotificationInfoBO", new JSONObject().fluentPut("supplierId", String.valueOf(order.get("SUPPLIER_NO"))));
            payables.add(payable);
        }
        return wrap(answer(req, payables, PAYABLE_KEYS, "payableNo", readPayableNos, "PAYABLE_DETAIL", "PAYABLE_NO", "purPayableDetailInfoBOList"));
    }

    @PostMapping("/payBillRead")
    public String payBillRead(@RequestBody String body) {
        JSONArray bills = JSONObject.parseObject(body).getJSONArray("purPaybillInfoBOList");
        JSONObject rsp = new JSONObject(true);
        if (bills == null || bills.isEmpty()) {
            rsp.put("respCode", "8888");
            rsp.put("respDesc", "no paybill to mark as read");
        } else {
            markRead(bills, "payNo", readPayNos);
            rsp.put("respCode", "0000");
            rsp.put("respDesc", bills.size() + " paybill(s) marked as read");
        }
        return wrap(rsp);
    }

    @PostMapping("/payableDetailRead")
    public String payableDetailRead(@RequestBody String body) {
        JSONArray payables = JSONObject.parseObject(body).getJSONArray("purPayableDetailInfoBOList");
        if (payables != null) {
            markRead(payables, "payableNo", readPayableNos);
        }
        JSONObject rsp = new JSONObject(true);
        rsp.put("respCode", "0000");
        rsp.put("respDesc", (payables == null ? 0 : payables.size()) + " payable(s) marked as read");
        return wrap(rsp);
    }

    /** The sale orders K3 books: the first row of each sale order code, when it carries what K3 books. */
    private List<Map<String, Object>> orders() {
        List<Map<String, Object>> orders = new ArrayList<>();
        Set<Object> codes = new HashSet<>();
        for (Map<String, Object> row : jdbc.queryForList("SELECT SALE_ORDER_CODE, ORDER_ID, SUPPLIER_NO, PURCHASE_NO, PAY_TYPE, ORDER_AMT,"
                + " DATE_FORMAT(ORDER_DATE, '%Y-%m-%d') AS ORDER_DAY FROM SALE_ORDER_INFO WHERE SALE_ORDER_CODE IS NOT NULL ORDER BY SALE_ORDER_CODE, INSPECTION_ID")) {
            if (codes.add(row.get("SALE_ORDER_CODE")) && row.get("SUPPLIER_NO") != null && row.get("PURCHASE_NO") != null
                    && row.get("PAY_TYPE") != null && row.get("ORDER_AMT") != null && row.get("ORDER_DAY") != null) {
                orders.add(row);
            }
        }
        return orders;
    }

    private JSONObject answer(JSONObject req, List<JSONObject> entries, String[] keys, String numberKey, Set<String> read,
                              String savedTable, String savedColumn, String listName) {
        JSONArray list = new JSONArray();
        for (JSONObject entry : entries) {
            boolean matches = true;
            for (String key : keys) {
                if (StringUtils.hasText(req.getString(key)) && !req.getString(key).equals(Objects.toString(entry.get(key), null))) {
                    matches = false;
                }
            }
            if (matches) {
                list.add(entry);
            }
        }
        if (UNREAD.equals(req.getString("fflag")) && !list.isEmpty()) {
            Set<String> saved = saved(list, numberKey, savedTable, savedColumn);
            list.removeIf(entry -> {
                String number = ((JSONObject) entry).getString(numberKey);
                return read.contains(number) || saved.contains(number);
            });
        }
        JSONObject rsp = new JSONObject(true);
        rsp.put("respCode", "0000");
        rsp.put("respDesc", "成功");
        rsp.put(listName, list);
        return rsp;
    }

    /** The numbers among the answered ones that the program already saved. */
    private Set<String> saved(JSONArray list, String numberKey, String table, String column) {
        List<Object> numbers = new ArrayList<>();
        for (Object entry : list) {
            numbers.add(((JSONObject) entry).getString(numberKey));
        }
        String marks = String.join(", ", Collections.nCopies(numbers.size(), "?"));
        return new HashSet<>(jdbc.queryForList("SELECT " + column + " FROM " + table + " WHERE " + column + " IN (" + marks + ")",
                String.class, numbers.toArray()));
    }

    private static void markRead(JSONArray entries, String numberKey, Set<String> read) {
        for (Object entry : entries) {
            String number = ((JSONObject) entry).getString(numberKey);
            if (number != null) {
                read.add(number);
            }
        }
    }

    private static String wrap(JSONObject rsp) {
        JSONArray array = new JSONArray();
        array.add(rsp);
        return array.toJSONString();
    }
}
