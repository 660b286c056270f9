/*
 * Notifies a payment center of an offline payment. It builds a three-field JSON body, POSTs it to
 * the URL in PAY_OFFLINE_NOTIFY_URL, checks the HTTP status and body, and parses the reply. Only
 * resultCode is copied into the response object. Transport and parse failures are raised as
 * PfscExternalBusinessException, while a bad status or an empty body raises a plain
 * RuntimeException.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiPayOfflineNotifyService;
import com.zenronix.pfscext.external.api.bo.BusiPayOfflineNotifyServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPayOfflineNotifyServiceRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 线下支付调用支付中心接口的实现
 */
@Service
public class BusiPayOfflineNotifyServiceImpl implements BusiPayOfflineNotifyService {
    private static final Logger logger = LoggerFactory.getLogger(BusiPayOfflineNotifyServiceImpl.class);

    @Autowired
    private Environment prop;

    @Override
    public BusiPayOfflineNotifyServiceRspBO notifyPayCenter(BusiPayOfflineNotifyServiceReqBO reqBO) {
        BusiPayOfflineNotifyServiceRspBO rspBO = new BusiPayOfflineNotifyServiceRspBO();
        StringBuffer sb = new StringBuffer();
        // All three values go through quote, so each one is sent as a JSON string whatever its
        // Java type.
        String reqStr = sb.append("{")
                .append("\"tradeTime\":")
                .append(quote(reqBO.getTradeTime()) + ",")
                .append("\"payNotifyTransId\":")
                .append(quote(reqBO.getPayNotifyTransId()) + ",")
                .append("\"payOrderId\":")
                .append(quote(reqBO.getPayOrderId()))
                .append("}").toString();
        logger.info("线下支付调用支付中心请求报文："+reqStr);
        HttpRetBean httpRetBean;
        try {
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("PAY_OFFLINE_NOTIFY_URL")), HSNHttpHeader.getRequestHeaders("json"), reqStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        }catch (Exception e){
            logger.error("线下支付调用支付中心失败",e);
            // Any exception from URI construction or the HTTP call ends up here with code "18002";
            // the cause is only logged.
            throw new PfscExternalBusinessException("18002", "查看物流失败");
        }
        // 返回码判断
        if (httpRetBean.getStatus() != 200) {
            logger.error("线下支付调用支付中心失败" + "[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("PAY_OFFLINE_NOTIFY_URL") + "]");
            // Unlike transport errors, a non-200 status is not wrapped in a business exception, so
            // callers see a bare RuntimeException.
            throw new RuntimeException("线下支付调用支付中心失败");
        }
        logger.info("线下支付调用支付中心响应报文："+httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            // 无数据返回
            logger.info("线下支付调用支付中心响应报文为空！");
            throw new RuntimeException("线下支付调用支付中心响应报文为空！");
        }
        logger.debug("--线下支付调用支付中心返回的报文:" + returnString);
        // 解析返回报文
        JSONObject rspJsonObject;
        try {
            rspJsonObject = JSONObject.parseObject(returnString);

        } catch (Exception e) {
            logger.error("线下支付调用支付中心解析结果出错" + returnString, e);
            // Malformed reply text is logged in full and reported with code "18000".
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }
        // Only resultCode is copied across. A reply without that key leaves it null, and the other
        // reply fields are ignored.
        rspBO.setResultCode(rspJsonObject.getString("resultCode"));
        return rspBO;
    }

    /**
     * There is no null check here, so String.valueOf turns a null into the quoted string "null"
     * rather than JSON null.
     */
    private static String quote(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }
}
