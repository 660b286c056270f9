/*
 * Imitates a courier open-platform gateway on a single endpoint. v1 passes the request to
 * analysis, which reads the method parameter and the JSON text in the 360buy_param_json parameter.
 * It then routes to one of four canned responders: trace lookup, range check, waybill-code
 * allocation or waybill sending. The responders build their JSON by string concatenation, echoing
 * identifiers from the request into fixed templates. Only waybill-code allocation generates new
 * values: random codes joined into a JSON array by listToString. Nothing is stored between calls,
 * so later calls do not recognise codes issued by earlier ones.
 */
package com.zenronix.pfscext.controller.mock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/mock/jdExpress")
public class FscJdExpressMockController {

    @PostMapping("/v1")
    public String v1(HttpServletRequest request) {

        return analysis(request);
    }


    private String analysis(HttpServletRequest request) {

        // Both values are read as request parameters, not from the body. The parameter JSON is
        // parsed only by the responder that is chosen, and the range check never parses it.
        String parameter = request.getParameter("360buy_param_json");
        String method = request.getParameter("method");

        if ("jingdong.ldop.receive.trace.get".equals(method)) {  // 运单轨迹查询

            return receiveTrace(parameter);
        } else if ("jingdong.etms.range.check".equals(method)) {// 路由检查

            return rangeCheck();
        } else if ("jingdong.etms.waybillcode.get".equals(method)) { // 申请运单号

            return applyBillCode(parameter);
        } else if ("jingdong.etms.waybill.send".equals(method)) {// 下单

            return sendBill(parameter);
        }


        // Any other method value, including a missing one, falls through to a null result.
        return null;
    }


    private String receiveTrace(String parameter) {

        JSONObject jsonObject = JSON.parseObject(parameter);
        // Only waybillCode is taken from the request, and it is echoed into both trace entries.
        // Every other trace field is fixed text.
        String waybillCode = (String) jsonObject.get("waybillCode");

        return "{" +
                "\"jingdong_ldop_receive_trace_get_responce\":{" +
                "\"code\":\"0\"," +
                "\"querytrace_result\":{" +
                "\"data\":[" +
                "{" +
                "\"opeTitle\":\"揽件再取\"," +
                "\"opeTime\":\"2019/04/30 14:58:52\"," +
                "\"opeRemark\":\"配送员李华操作再取，再取原因为：托寄物未准备好,新的预约时间为05月01日23:00-00:00\"," +
                "\"opeName\":\"京东快递\"," +
                "\"waybillCode\":\"" + waybillCode + "\"" +
                "}," +
                "{" +
                "\"opeTitle\":\"终止揽收\"," +
                "\"opeTime\":\"2019/05/01 18:49:40\"," +
                "\"opeRemark\":\"您的货物由于商家超时未准备好货物原因我司配送员未揽收成功 ，如有寄件需求请您重新下单，感谢您选择京东物流;\"," +
                "\"opeName\":\"京东快递\"," +
                "\"waybillCode\":\"" + waybillCode + "\"" +
                "}" +
                "]," +
                "\"messsage\":\"成功\"," +
                "\"code\":100" +
                "}" +
                "}" +
                "}";
    }

    private String rangeCheck() {

        // The request is ignored entirely, and the same fixed range-check result is returned on
        // every call.
        return "{" +
                "\"jingdong_etms_range_check_responce\":{" +
                "\"code\":\"0\"," +
                "\"resultInfo\":{" +
                "\"isHideName\":0," +
                "\"agingName\":\"无时效\"," +
                "\"targetSortCenterId\":71529," +
                "\"sourcetSortCenterName\":\"北京顺义分拣中心\"," +
                "\"sourcetSortCenterId\":364609," +
                "\"road\":\"5\"," +
                "\"rcode\":100," +
                "\"originalTabletrolleyCode\":\"430-昆明\"," +
                "\"rmessage\":\"可以京配\"," +
                "\"destinationCrossCode\":\"A\"," +
                "\"siteId\":4325," +
                "\"originalCrossCode\":\"55\"," +
                "\"destinationTabletrolleyCode\":\"市31\"," +
                "\"isHideContractNumbers\":1," +
                "\"targetSortCenterName\":\"昆明分拨中心\"," +
                "\"siteName\":\"*昆明宜良营业部\"," +
                "\"aging\":0" +
                "}" +
                "}" +
                "}";
    }

    private String applyBillCode(String parameter) {

        JSONObject jsonObject = JSON.parseObject(parameter);
        String preNum = (String) jsonObject.get("preNum");
        // preNum arrives as a string inside the JSON and sets how many codes are generated; for
        // example, "3" yields three entries. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException, which propagates out of the handler.
        Integer billCount = Integer.valueOf(preNum);

        List<String> billNos = new ArrayList<>();
        for (int i = 0; i < billCount; i++) {

            String billNo = "JDVA2019";
            // Each code is the fixed prefix plus the seven digits after "0." of a new random
            // double. For example, 0.4718293651 gives JDVA20194718293.
            String rand = String.valueOf(new Random().nextDouble()).substring(2, 9);
            billNos.add(billNo + rand);
        }

        String resultStr = listToString(billNos);
        return "{" +
                "\"jingdong_etms_waybillcode_get_responce\":{" +
                "\"code\":\"0\"," +
                "\"resultInfo\":{" +
                "\"message\":\"成功\"," +
                "\"code\":100," +
                "\"deliveryIdList\":[" + resultStr +
                "]" +
                "}" +
                "}" +
                "}";
    }

    private String sendBill(String parameter) {

        JSONObject jsonObject = JSON.parseObject(parameter);
        // deliveryId and orderId are echoed unchanged into the response. A missing key appears as
        // the text null inside quotes.
        String deliveryId = (String) jsonObject.get("deliveryId");
        String orderId = (String) jsonObject.get("orderId");

        return "{" +
                "\"jingdong_etms_waybill_send_responce\":{" +
                "\"code\":\"0\"," +
                "\"resultInfo\":{" +
                "\"message\":\"成功\"," +
                "\"deliveryId\":\"" + deliveryId + "\"," +
                "\"code\":100," +
                "\"orderId\":\"" + orderId + "\"" +
                "}" +
                "}" +
                "}";
    }

    /**
     * Joins the codes as quoted, comma-separated JSON strings. Each element is appended with a
     * leading comma and quotes, and the first character, that leading comma, is then removed; for
     * example, [A, B] becomes "A","B".
     */
    private String listToString(List<String> list) {

        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            sb.append(",\"").append(s).append("\"");
        }

        return sb.deleteCharAt(0).toString();
    }

}
