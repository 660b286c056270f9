/*
 * Sends one notification through a notification center over HTTP, choosing the channel by the
 * request's send type: in-site message, email, SMS or WeChat template message. dealSendAdvice
 * builds a channel-specific JSON body, then either posts it as form fields through SSLClient
 * (in-site message) or as a JSON body through HSHttpHelper (the other three), and resolveRsp turns
 * the center's reply into a response BO. Network, status and parse failures are caught and
 * reported as code 8888, while validation errors from the in-site message builder reach the
 * caller.
 */
package com.zenronix.pfscext.service.atom.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.PropertiesUtil2;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;
import com.zenronix.pfscext.service.atom.FscSendMsgService;
import com.zenronix.pfscext.service.atom.bo.FscSendMsgReqBO;
import com.zenronix.pfscext.service.atom.bo.FscSendMsgRspBO;
import com.zenronix.pfscext.utils.SSLClient;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 通知服务
 */
@Service("fscSendMsgService")
public class FscSendMsgServiceImpl implements FscSendMsgService {
    private static final Logger LOGGER = LoggerFactory.getLogger(FscSendMsgServiceImpl.class);
    /**
     * Read once when the bean is built, so resolveRsp's reply logging follows the debug level at
     * startup, not later level changes.
     */
    private final boolean IS_DEBUG_ENABLED = LOGGER.isDebugEnabled();

    @Override
    public FscSendMsgRspBO dealSendAdvice(FscSendMsgReqBO reqBO) {
        String token = reqBO.getToken();
        FscSendMsgRspBO rspBO;
        // The send type must be non-null because equals is called on it; only the in-site and
        // email branches forward the caller's token.
        if (reqBO.getSendType().equals(FscCommonConstants.ORDER_SEND_MESSAGE)) {
            // Validation failures thrown here are outside any try, so they propagate to the caller
            // instead of becoming an 8888 response.
            String requestJsonStr = initRequestMessageJsonStr(reqBO);
            // 日志中不输出 token
            JSONObject logJson = JSONObject.parseObject(requestJsonStr);
            // The token is removed from a parsed copy, so requestJsonStr still carries it into the
            // request.
            logJson.remove("token");
            LOGGER.debug("发送站内信通知中心入参：" + logJson.toJSONString());
            rspBO = this.sendFrom(requestJsonStr, PropertiesUtil2.getProperty("SEND_INNER_MESSAGE_URL"), token);
        } else if (reqBO.getSendType().equals(FscCommonConstants.ORDER_SEND_EMIL)) {
            String requestJsonStr = initRequestEmailJsonStr(reqBO);
            LOGGER.debug("发送邮件通知中心入参：" + requestJsonStr);
            rspBO = this.doUrlPostRequest(requestJsonStr, "NOTIFY_SEND_MAIL_URL", token);
        } else if (reqBO.getSendType().equals(FscCommonConstants.ORDER_SEND_MOBILE)) {
            String requestJsonStr = initRequestMobileJsonStr(reqBO);
            LOGGER.debug("发送短信通知中心入参：" + requestJsonStr);
            // An empty token makes doUrlPostRequest add no auth-token header, for SMS here and
            // WeChat below.
            rspBO = this.doUrlPostRequest(requestJsonStr, "SEND_ONLY_SMS_MESSAGE_URL", "");
        } else if (reqBO.getSendType().equals(FscCommonConstants.ORDER_SEND_WX)) {
            String requestJsonStr = initRequestWXJsonStr(reqBO);
            LOGGER.debug("发送微信通知中心入参：" + requestJsonStr);
            rspBO = this.doUrlPostRequest(requestJsonStr, "SEND_WX_MESSAGE_URL", "");
        } else {
            // An unrecognised send type sends nothing and returns the same 8888 code as the
            // failure paths.
            rspBO = new FscSendMsgRspBO();
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("未知通知类型");
        }
        return rspBO;
    }

    /**
     * Flattens the JSON body into string form fields and posts them; any failure, including a
     * reply that cannot be parsed, is logged and turned into an 8888 response.
     */
    private FscSendMsgRspBO sendFrom(String requestJsonStr, String url, String token) {
        FscSendMsgRspBO rspBO = new FscSendMsgRspBO();
        Map<String, Object> map = JSONObject.parseObject(requestJsonStr, Map.class);
        Map<String, String> param = new HashMap(map.size());
        Iterator iterator = map.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, Object> elem = (Map.Entry)iterator.next();
            // Null values are skipped so toString is never called on null; templateParam was
            // already serialised to a JSON string by the builder, so it goes out as one flat
            // field.
            if (elem.getValue() != null) {
                ((Map)param).put(elem.getKey(), elem.getValue().toString());
            }
        }

        try {
            Map<String, String> header = null;
            // A null token leaves header null, but an empty token still yields an auth-token
            // header, unlike doUrlPostRequest, which skips blank tokens.
            if (null != token) {
                header = new HashMap(1);
                ((Map)header).put("auth-token", token);
            }

            String rsp = SSLClient.doPost(url, param, (Map)header);
            LOGGER.debug("调用通知中心接口响应报文：" + rsp);
            rspBO = this.resolveRsp(rsp);
        } catch (Exception e) {
            LOGGER.error("调用通知中心接口异常!", e);
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("调用通知中心接口异常");
        }

        return rspBO;
    }

    /**
     * Here url is a property key, resolved through PropertiesUtil2. A non-200 status or an empty
     * body throws, and the catch turns every exception, including the 2001 business exception,
     * into code 8888, so callers never receive 2001.
     */
    private FscSendMsgRspBO doUrlPostRequest(String requestJsonStr, String url, String token) {
        FscSendMsgRspBO rspBO = new FscSendMsgRspBO();

        try {
            HttpRetBean httpRetBean;
            Header[] headers = HSNHttpHeader.getRequestHeaders("json");
            if (StringUtils.isNotBlank(token)) {
                // Copying into an array one element longer appends auth-token without writing into
                // the array getRequestHeaders returned.
                Header[] header = new Header[headers.length + 1];
                System.arraycopy(headers, 0, header, 0, headers.length);
                header[headers.length] = new BasicHeader("auth-token", token);
                httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(PropertiesUtil2.getProperty(url)), header, requestJsonStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
            } else {
                httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(PropertiesUtil2.getProperty(url)), headers, requestJsonStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
            }

            if (httpRetBean.getStatus() != 200) {
                throw new RuntimeException("调用通知中心接口失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + PropertiesUtil2.getProperty(url) + "]");
            } else {
                String returnString = httpRetBean.getStr();
                if (StringUtils.isEmpty(returnString)) {
                    throw new PfscExternalBusinessException("2001", "调用通知中心接口响应报文为空！");
                } else {
                    rspBO = this.resolveRsp(returnString);
                    return rspBO;
                }
            }
        } catch (Exception e) {
            LOGGER.error("调用通知中心接口异常!", e);
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("调用通知中心接口异常");
            return rspBO;
        }
    }

    /**
     * Email body takes recipient, content and subject straight from the request, with no
     * validation.
     */
    private String initRequestEmailJsonStr(FscSendMsgReqBO reqBO) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("to", reqBO.getEmail());
        jsonObject.put("content", reqBO.getText());
        jsonObject.put("subject", reqBO.getSubject());
        return jsonObject.toJSONString();
    }

    private String initRequestMobileJsonStr(FscSendMsgReqBO reqBO) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", reqBO.getMobile());
        jsonObject.put("content", reqBO.getText());
        return jsonObject.toJSONString();
    }

    /**
     * Checks sender id, receiver id, title and text in that order and throws 0001 for the first
     * missing one; title and text must be non-empty strings. The token travels in the body as well
     * as in the header.
     */
    private String initRequestMessageJsonStr(FscSendMsgReqBO reqBO) {
        if (null == reqBO.getUserId()) {
            throw new PfscExternalBusinessException("0001", "发送人id不能为空");
        } else if (null == reqBO.getReceiveId()) {
            throw new PfscExternalBusinessException("0001", "接收人id不能为空");
        } else if (StringUtils.isEmpty(reqBO.getTitel())) {
            throw new PfscExternalBusinessException("0001", "通知标题不能为空");
        } else if (StringUtils.isEmpty(reqBO.getText())) {
            throw new PfscExternalBusinessException("0001", "通知内容不能为空");
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sendid", reqBO.getUserId());
            jsonObject.put("recid", reqBO.getReceiveId());
            jsonObject.put("appid", PropertiesUtil2.getProperty("APP_ID"));
            jsonObject.put("titel", reqBO.getTitel());
            jsonObject.put("text", reqBO.getText());
            jsonObject.put("token", reqBO.getToken());
            // Template fields are added only for a non-null, non-zero id: templateId 0 sends a
            // plain message, while 15 sends templateId 15 plus templateParam as a JSON string.
            if (null != reqBO.getTemplateId() && reqBO.getTemplateId() != 0L) {
                jsonObject.put("templateId", reqBO.getTemplateId());
                jsonObject.put("templateParam", JSON.toJSONString(reqBO.getTemplateParam()));
            }

            return jsonObject.toJSONString();
        }
    }

    private String initRequestWXJsonStr(FscSendMsgReqBO reqBO) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("touser", reqBO.getOpenId());
        jsonObject.put("template_id", reqBO.getTemplateIdWX());
        // The LinkedHashMap keeps first, keyword1, keyword2 in that order, and each value needs
        // its own {"value": ...} object, which is why dataField is recreated for every field.
        Map<String, Object> data = new LinkedHashMap();
        JSONObject dataField = new JSONObject();
        dataField.put("value", reqBO.getTitel());
        data.put("first", dataField);
        dataField = new JSONObject();
        dataField.put("value", reqBO.getText());
        data.put("keyword1", dataField);
        dataField = new JSONObject();
        // keyword2 is the send time, formatted by Hutool as yyyy-MM-dd HH:mm:ss.
        dataField.put("value", DateUtil.formatDateTime(new Date()));
        data.put("keyword2", dataField);
        jsonObject.put("data", data);
        return jsonObject.toJSONString();
    }

    /**
     * A reply whose code field is the string "0" counts as success (0000); anything else,
     * including a missing code, gives 8888 with the center's message appended. A null or non-JSON
     * reply makes this method throw, which both callers catch.
     */
    private FscSendMsgRspBO resolveRsp(String returnString) {
        if (this.IS_DEBUG_ENABLED) {
            LOGGER.debug("调用通知中心接口返回报文：" + returnString);
        }

        FscSendMsgRspBO rspBO = new FscSendMsgRspBO();
        JSONObject jsonObjectReturn = JSONObject.parseObject(returnString);
        if (!"0".equals(jsonObjectReturn.getString("code"))) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("调用通知中心接口失败!" + jsonObjectReturn.getString("message"));
            return rspBO;
        } else {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("订单提醒成功!");
            return rspBO;
        }
    }
}
