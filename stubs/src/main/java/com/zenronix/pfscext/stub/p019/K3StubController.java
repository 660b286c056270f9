// Stand-in for the K3 ERP's payment bill interface that the 019 client BusiK3ServiceImpl calls
// (settings TSYNCPAYBILL_URL, PURPAYABLEDETAIL_URL, UPDATE_PAYBILLREAD_STATUS_URL,
// UPDAT_EPAYABLEDETAILREAD_STATUS_URL). Answers in K3's form, one result object in a JSON array,
// computed from the request: a paybill or payable query returns one entry carrying the numbers it
// was asked for (none when it names none); a read-status update counts the paybills it marks and
// fails (respCode 8888, the code the client looks for) when it names none.
package com.zenronix.pfscext.stub.p019;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/p019/k3")
public class K3StubController {

    private static final String[] PAYBILL_KEYS = {"orderNo", "orderId", "contactNo", "payNo", "outPayOrderNo", "purchaseOrderCode"};
    private static final String[] PAYABLE_KEYS = {"payableNo", "plaAgreementCode", "outPayOrderNo", "purchaseOrderCode", "orderNo", "orderId"};

    @PostMapping("/syncPayBill")
    public String syncPayBill(@RequestBody String body) {
        return wrap(query(JSONObject.parseObject(body), PAYBILL_KEYS, "purPaybillInfoBOList"));
    }

    @PostMapping("/purPayableDetail")
    public String purPayableDetail(@RequestBody String body) {
        return wrap(query(JSONObject.parseObject(body), PAYABLE_KEYS, "purPayableDetailInfoBOList"));
    }

    @PostMapping("/payBillRead")
    public String payBillRead(@RequestBody String body) {
        JSONArray bills = JSONObject.parseObject(body).getJSONArray("purPaybillInfoBOList");
        JSONObject rsp = new JSONObject(true);
        if (bills == null || bills.isEmpty()) {
            rsp.put("respCode", "8888");
            rsp.put("respDesc", "no paybill to mark as read");
        } else {
            rsp.put("respCode", "0000");
            rsp.put("respDesc", bills.size() + " paybill(s) marked as read");
        }
        return wrap(rsp);
    }

    @PostMapping("/payableDetailRead")
    public String payableDetailRead(@RequestBody String body) {
        JSONObject req = JSONObject.parseObject(body);
        JSONObject rsp = new JSONObject(true);
        rsp.put("respCode", "0000");
        rsp.put("respDesc", "payable details of flag " + req.getString("fflag") + " marked as read");
        return wrap(rsp);
    }

    private static JSONObject query(JSONObject req, String[] keys, String listName) {
        JSONObject row = new JSONObject();
        for (String key : keys) {
            if (StringUtils.hasText(req.getString(key))) {
                row.put(key, req.get(key));
            }
        }
        JSONObject rsp = new JSONObject(true);
        rsp.put("respCode", "0000");
        rsp.put("respDesc", "成功");
        JSONArray list = new JSONArray();
        if (!row.isEmpty()) {
            list.add(row);
        }
        rsp.put(listName, list);
        return rsp;
    }

    private static String wrap(JSONObject rsp) {
        JSONArray array = new JSONArray();
        array.add(rsp);
        return array.toJSONString();
    }
}
