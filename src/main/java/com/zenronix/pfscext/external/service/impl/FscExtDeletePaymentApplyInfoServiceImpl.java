/*
 * Tells the ERP that a payment application was deleted and returns the ERP's parsed reply. The
 * request BO is serialized to JSON with null values written as empty strings and posted to
 * ESB_PAYMENT_APPLY_DELETE_PUSH_ERP_URL, which defaults to empty. A send failure becomes code
 * 18002, and a non-200 status or empty body raises a RuntimeException. Otherwise the body is
 * parsed directly into the response BO with no character stripping.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.zenronix.pfscext.external.api.FscExtDeletePaymentApplyInfoService;
import com.zenronix.pfscext.external.api.bo.FscBusiDeletePaymentApplyInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscExtDeletePaymentApplyInfoRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class FscExtDeletePaymentApplyInfoServiceImpl implements FscExtDeletePaymentApplyInfoService {

    private static final Logger log = LoggerFactory.getLogger(FscExtDeletePaymentApplyInfoServiceImpl.class);

    @Value("${ESB_PAYMENT_APPLY_DELETE_PUSH_ERP_URL:}")
    private String ESB_PAYMENT_APPLY_DELETE_PUSH_ERP_URL;

    @Override
    public FscExtDeletePaymentApplyInfoRspBO dealExtDeletePaymentApplyInfo(FscBusiDeletePaymentApplyInfoReqBO reqBO) {
        // Serialization runs outside the try block, so an error here propagates as thrown instead
        // of being wrapped as 18002. Null fields become "" through the filter below.
        String reqEsbStr = JSON.toJSONString(reqBO, filter, new SerializerFeature[0]);
        log.info("请求地址:{}", ESB_PAYMENT_APPLY_DELETE_PUSH_ERP_URL);
        log.info("付款申请删除推送ERP请求报文:{}", reqEsbStr);
        // 请求
        HttpRetBean httpRetBean;
        try {
            // Only URI construction and the POST are wrapped, so any failure there is reported as
            // code 18002.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_PAYMENT_APPLY_DELETE_PUSH_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8", false);
        } catch (Exception e) {
            log.error("付款申请删除推送ERP接口异常", e);
            throw new PfscExternalBusinessException("18002", "付款申请创建推送ERP接口异常");
        }
        // The body is logged before the status is checked, so failed replies are recorded too.
        log.info("付款申请删除推送ERP响应报文:{}", httpRetBean.getStr());
        if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
            log.error("付款申请删除推送ERP接口失败[http_status={}], [http_url={}]",
                    httpRetBean.getStatus(), ESB_PAYMENT_APPLY_DELETE_PUSH_ERP_URL);
            throw new RuntimeException("付款申请删除推送ERP接口失败");
        }
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("付款申请删除推送ERP接口响应报文为空");
            throw new RuntimeException("付款申请删除推送ERP接口响应报文为空");
        }
        // The body is mapped directly to the response type. Unlike the receipt service, no
        // characters are removed first.
        return JSON.parseObject(returnString, FscExtDeletePaymentApplyInfoRspBO.class);
    }

    /**
     * Applied during request serialization only. It returns each non-null value unchanged and
     * turns null into an empty string.
     */
    ValueFilter filter = new ValueFilter() {
        @Override
        public Object process(Object obj, String s, Object value) {
            if (value == null) {
                return "";
            }
            return value;
        }
    };
}
