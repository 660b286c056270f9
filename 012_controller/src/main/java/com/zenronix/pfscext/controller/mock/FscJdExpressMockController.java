/*
 * Stands in for a courier open-API gateway at /fsc/mock/jdExpress/v1. The method request parameter
 * selects one of four responders, and each responder hand-builds JSON in the gateway's response
 * envelope. Call arguments arrive as a JSON string in the 360buy_param_json parameter. The trace,
 * waybill-number and send responders read values from that JSON, while the range check ignores it.
 * An unrecognized method gets no payload.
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

/**
 * 京东快递修该地址为当前部署地址
 */
@RestController
@RequestMapping("/fsc/mock/jdExpress")
public class FscJdExpressMockController {

    @PostMapping("/v1")
    public String v1(HttpServletRequest request){
        return analysis(request);
    }

    private String analysis(HttpServletRequest request){
        // Both values are read as form or query parameters, not from the raw body.
        String paramsValue = request.getParameter("360buy_param_json");
        String method        = request.getParameter("method");
        if("jingdong.ldop.receive.trace.get".equals(method)){
            return receiveTrace(paramsValue);
        }else if("jingdong.etms.range.check".equals(method)){
            return rangeCheck();
        }else if("jingdong.etms.waybillcode.get".equals(method)){
            return applyBillCode(paramsValue);
        }else if("jingdong.etms.waybill.send".equals(method)){
            return sendBill(paramsValue);
        }else{
            // A missing or unrecognized method makes the endpoint return null.
            return null;
        }
    }

    /**
     * Produces a fixed two-step trace in which only waybillCode varies; times, titles and remarks
     * are constant.
     */
    private String receiveTrace(String paramsValue){
        JSONObject  request       = JSON.parseObject(paramsValue);
        //获取运单号
        String waybillCode = (String) request.get("waybillCode");
        StringBuffer responseContent = new StringBuffer();
        responseContent.append("{\"jingdong_ldop_receive_trace_get_responce\":")
                .append("{\"code\":\"0\",")
                .append("\"querytrace_result\":")
                .append("{\"data\":[{")
                                .append("\"opeTitle\":\"揽件再取\",")
                                .append("\"opeTime\":\"2019/04/30 14:58:52\",")
                                .append("\"opeRemark\":\"配送员王五操作再取，再取原因为：托寄物未准备好,新的预约时间为05月01日23:00-00:00\",")
                                .append("\"opeName\":\"京东快递\",")
                                .append("\"waybillCode\":\""+waybillCode+"\"")
                           .append("},{")
                                .append("\"opeTitle\":\"终止揽收\",")
                                .append("\"opeTime\":")
                                .append("\"2019/05/01 18:49:40\",")
                                .append("\"opeRemark\":\"您的货物由于商家超时未准备好货物原因我司配送员未揽收成功 ，")
                                .append("如有寄件需求请您重新下单，感谢您选择京东物流;\",")
                                .append("\"opeName\":\"京东快递\",")
                                .append("\"waybillCode\":\""+waybillCode+"\"")
                           .append("}],")
                .append("\"messsage\":\"成功\",\"code\":100")
                .append("}}}");

        return responseContent.toString();
    }

    /**
     * Returns the same coverage-check result for every call; the integer fields are appended as
     * bare JSON numbers, while the other fields are quoted strings.
     */
    private String rangeCheck(){

        StringBuffer responseContent = new StringBuffer();
        responseContent.append("{\"jingdong_etms_range_check_responce\":{")
                .append("\"code\":\"0\",")
                .append("\"resultInfo\":{")
                .append("\"isHideName\":")
                .append(0)
                .append(",\"agingName\":\"无时效\",")
                .append("\"targetSortCenterId\":")
                .append(71529)
                .append(",\"sourcetSortCenterName\":\"北京顺义分拣中心\",")
                .append("\"sourcetSortCenterId\":")
                .append(364609)
                .append(",\"road\":\"5\",")
                .append("\"rcode\":")
                .append(100)
                .append(",\"originalTabletrolleyCode\":\"430-昆明\",")
                .append("\"rmessage\":\"可以京配\",\"destinationCrossCode\":\"A\",")
                .append("\"siteId\":")
                .append(4325)
                .append(",\"originalCrossCode\":\"55\",")
                .append("\"destinationTabletrolleyCode\":\"市31\",")
                .append("\"isHideContractNumbers\":")
                .append(1)
                .append(",\"targetSortCenterName\":\"昆明分拨中心\",")
                .append("\"siteName\":\"*昆明宜良营业部\",")
                .append("\"aging\":")
                .append(0)
                .append("}}}");

        return responseContent.toString();
    }

    private String applyBillCode(String paramsValue){
        JSONObject jsonObject = JSON.parseObject(paramsValue);
        String preNum = (String) jsonObject.get("preNum");
        // preNum is sent as text; Integer.valueOf throws NumberFormatException on non-numeric
        // input, and the parsed count sets how many numbers are generated.
        Integer billCount = Integer.valueOf(preNum);
        List<String> billNos = new ArrayList<>();
        for(int i = 0;i < billCount;i++ ){
            String billNo = "JDVA2019";
            // Takes seven characters after the leading "0." of a random double, so 0.123456789
            // gives 1234567 and the number becomes the fixed prefix followed by 1234567.
            // Duplicates across calls are not checked.
            String rand = String.valueOf(new Random().nextDouble()).substring(2, 9);
            billNos.add(billNo + rand);
        }

        StringBuffer responseContent = new StringBuffer();
        responseContent.append("{\"jingdong_etms_waybillcode_get_responce\":{")
                .append("\"code\":\"0\",")
                .append("\"resultInfo\":{")
                .append("\"message\":\"成功\",")
                .append("\"code\":100,")
                .append("\"deliveryIdList\":[")
                .append(listToString(billNos))
                .append("]}}}");

        return responseContent.toString();
    }

    /**
     * Echoes deliveryId and orderId back inside a success envelope; both must be JSON strings
     * because of the casts.
     */
    private String sendBill(String paramsValue){
        JSONObject jsonObject = JSON.parseObject(paramsValue);
        String deliveryId = (String) jsonObject.get("deliveryId");
        String orderId = (String) jsonObject.get("orderId");

        StringBuffer responseContent = new StringBuffer();
        responseContent.append("{\"jingdong_etms_waybill_send_responce\":{")
                .append("\"code\":\"0\",")
                .append("\"resultInfo\":{")
                .append("\"message\":\"成功\",")
                .append("\"deliveryId\":\"")
                .append(deliveryId)
                .append("\",\"code\":100,")
                .append("\"orderId\":\"")
                .append(orderId)
                .append("\"}}}");

        return responseContent.toString();

    }

    /**
     * Builds a comma-separated list of quoted strings by prefixing every item with a comma and
     * then deleting the first character. For example, items a and b give "a","b".
     */
    private String listToString(List<String> list){
        StringBuilder builder = new StringBuilder();
        for (String string:list){
            builder.append(",").append("\"").append(string).append("\"");
        }
        return builder.deleteCharAt(0).toString();
    }

}
