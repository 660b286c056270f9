/*
 * Wraps four logistics operations (trace query, delivery range check, waybill number application
 * and waybill sending) around one private call method. Each public method puts the customer code
 * from the token bean and its own fields into a map. call sends that map as JSON in the
 * 360buy_param_json form field, along with the method name, access token, timestamp and version,
 * and checks the outer response code. Three operations then unwrap resultInfo, and two of them
 * also require its code to be "100"; the trace query reads querytrace_result instead. esbUrl is
 * the only state, injected from JD_EXPRESS_URL and replaceable through its setter.
 */
package com.zenronix.pfscext.external.service.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.open.api.sdk.domain.etms.TraceQueryJsf.TraceDTO;
import com.zenronix.pfscext.external.api.BusiJdExpressService;
import com.zenronix.pfscext.external.api.bo.JdexpressTokenVO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 京东物流服务：按京东开放平台的报文(method + 360buy_param_json)调用 esbUrl 所指的地址
 */
@Service("busiJdExpressService")
public class BusiJdExpressServiceImpl implements BusiJdExpressService {

    private static final Logger log = LoggerFactory.getLogger(BusiJdExpressServiceImpl.class);

    /**
     * This is the business success code inside resultInfo. It is separate from the "0" that call
     * requires in the outer response.
     */
    private static final String SUCCESS_CODE = "100";

    /**
     * call reads this field on every request, so a value set later through setEsbUrl is used from
     * the next call on.
     */
    @Value("${JD_EXPRESS_URL}")
    private String esbUrl;

    @Override
    public List<TraceDTO> receiveTrace(String waybillCode, JdexpressTokenVO jdexpressTokenVO) {
        Map<String, Object> param = new HashMap<>();
        param.put("customerCode", jdexpressTokenVO.getCustCode());
        param.put("waybillCode", waybillCode);
        // getJSONObject gives null when querytrace_result is absent. This path handles that case
        // below instead of throwing, unlike the operations that go through resultInfo.
        JSONObject result = call("jingdong.ldop.receive.trace.get", param, jdexpressTokenVO).getJSONObject("querytrace_result");
        // A missing result or a missing data array yields a new empty list, so callers never get
        // null from this method.
        if (result == null || result.getJSONArray("data") == null) {
            return new ArrayList<>();
        }
        // Each array element is mapped onto the SDK's TraceDTO by property name. An empty array
        // gives an empty list.
        return result.getJSONArray("data").toJavaList(TraceDTO.class);
    }

    /**
     * 配送区域校验。参数按调用方的传参顺序：订单号(快递单号)、收件地址；返回"结果码-结果描述"
     */
    @Override
    public String rangeCheck(String orderId, String receiveAddress, JdexpressTokenVO jdexpressTokenVO) {
        Map<String, Object> param = new HashMap<>();
        param.put("customerCode", jdexpressTokenVO.getCustCode());
        param.put("orderId", orderId);
        param.put("receiveAddress", receiveAddress);
        // Only the presence of resultInfo is checked, and rcode is returned whatever its value, so
        // a failed check comes back as text. For example, null rcode and rmessage give
        // "null-null".
        JSONObject resultInfo = resultInfo(call("jingdong.etms.range.check", param, jdexpressTokenVO));
        return resultInfo.getString("rcode") + "-" + resultInfo.getString("rmessage");
    }

    @Override
    public List<String> applyBillCode(int applyNum, JdexpressTokenVO jdexpressTokenVO) {
        Map<String, Object> param = new HashMap<>();
        param.put("customerCode", jdexpressTokenVO.getCustCode());
        // preNum is sent as a string, for example applyNum 5 becomes "5". The number is passed on
        // as given, without a range check here.
        param.put("preNum", String.valueOf(applyNum));
        JSONObject resultInfo = resultInfo(call("jingdong.etms.waybillcode.get", param, jdexpressTokenVO));
        // The constant comes first, so a missing code counts as failure and throws 18005 with the
        // remote message.
        if (!SUCCESS_CODE.equals(resultInfo.getString("code"))) {
            throw new PfscExternalBusinessException("18005", resultInfo.getString("message"));
        }
        // The success path expects deliveryIdList to be present in resultInfo and maps each
        // element to a String.
        return resultInfo.getJSONArray("deliveryIdList").toJavaList(String.class);
    }

    /**
     * 寄件下单。参数按调用方(邮寄发票的线程)的传参顺序：运单号、订单号、寄件人、寄件地址、寄件电话、收件人、收件地址、收件电话、备注
     */
    @Override
    public void sendBill(String deliveryId, String orderId, String senderName, String senderAddress,
                         String senderTel, String receiveName, String receiveAddress, String receiveTel,
                         String remark, JdexpressTokenVO jdexpressTokenVO) {
        Map<String, Object> param = new HashMap<>();
        param.put("customerCode", jdexpressTokenVO.getCustCode());
        param.put("deliveryId", deliveryId);
        param.put("orderId", orderId);
        param.put("senderName", senderName);
        param.put("senderAddress", senderAddress);
        param.put("senderTel", senderTel);
        param.put("receiveName", receiveName);
        param.put("receiveAddress", receiveAddress);
        param.put("receiveTel", receiveTel);
        // The remark argument is sent under the key description.
        param.put("description", remark);
        JSONObject resultInfo = resultInfo(call("jingdong.etms.waybill.send", param, jdexpressTokenVO));
        // As in applyBillCode, any code other than "100", including a missing one, throws 18005
        // with the remote message.
        if (!SUCCESS_CODE.equals(resultInfo.getString("code"))) {
            throw new PfscExternalBusinessException("18005", resultInfo.getString("message"));
        }
    }

    /**
     * 调用京东接口，返回 "<method>_responce" 下的内容
     */
    private JSONObject call(String method, Map<String, Object> param, JdexpressTokenVO jdexpressTokenVO) {
        Map<String, Object> form = new HashMap<>();
        form.put("method", method);
        form.put("access_token", jdexpressTokenVO.getToken());
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class. The time is
        // formatted in the JVM's default time zone.
        form.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        form.put("v", "2.0");
        // The business map travels as one JSON string inside a single form field, not as separate
        // form fields.
        form.put("360buy_param_json", JSON.toJSONString(param));
        log.info("调用京东接口{}，请求：{}", method, form);
        // HttpUtil.post with a map sends the entries as a URL-encoded form body.
        String body = HttpUtil.post(esbUrl, form);
        log.info("调用京东接口{}，响应：{}", method, body);
        // The response key is the method name with dots turned into underscores plus "_responce".
        // For example, jingdong.etms.range.check reads jingdong_etms_range_check_responce. A body
        // that is not JSON makes parseObject throw instead.
        JSONObject response = body == null || body.isEmpty() ? null
                : JSON.parseObject(body).getJSONObject(method.replace('.', '_') + "_responce");
        // A missing wrapper or any outer code other than "0" throws 18005 with the raw body
        // attached, so the error text contains the full response.
        if (response == null || !"0".equals(response.getString("code"))) {
            throw new PfscExternalBusinessException("18005", "调用京东接口" + method + "失败：" + body);
        }
        return response;
    }

    /**
     * Shared by three operations: returns resultInfo, and turns its absence into 18005 instead of
     * returning null.
     */
    private JSONObject resultInfo(JSONObject response) {
        JSONObject resultInfo = response.getJSONObject("resultInfo");
        if (resultInfo == null) {
            throw new PfscExternalBusinessException("18005", "京东接口无返回结果：" + response);
        }
        return resultInfo;
    }

    @Override
    public String getEsbUrl() {
        return esbUrl;
    }

    /**
     * The new address takes effect on the next call.
     */
    @Override
    public void setEsbUrl(String esbUrl) {
        this.esbUrl = esbUrl;
    }
}
