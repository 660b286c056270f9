/*
 * Sends a payment application to an ERP endpoint as JSON over HTTP POST and turns the outcome into
 * a response object. The request is serialized with a value filter that writes null fields as
 * empty strings, then posted to the configured URL. Every failure path returns code "8888" with a
 * message instead of throwing: an exception while building or sending, a non-200 status, or an
 * empty body. Only a 200 reply with a non-empty body is parsed into the response, after every "~"
 * is removed from it.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.zenronix.pfscext.external.api.FscExtSavePaymentApplyInfoService;
import com.zenronix.pfscext.external.api.bo.FscExtSavePaymentApplyInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscExtSavePaymentApplyInfoRspBO;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Desc 付款申请信息提交ERP接口
 */
@Service
public class FscExtSavePaymentApplyInfoServiceImpl implements FscExtSavePaymentApplyInfoService {
    private static final Logger log = LoggerFactory.getLogger(FscExtSavePaymentApplyInfoServiceImpl.class);

    /**
     * Spring resolves a missing property to the blank default after the colon instead of failing
     * at startup.
     */
    @Value("${ESB_PAYMENT_APPLY_SUBMIT_INFO_ERP_URL:}")
    private String ESB_PAYMENT_APPLY_SUBMIT_INFO_ERP_URL;

    /**
     * 保存付款申请单
     */
    @Override
    public FscExtSavePaymentApplyInfoRspBO saveExtPaymentApplyInfo(FscExtSavePaymentApplyInfoReqBO reqBO) {
        FscExtSavePaymentApplyInfoRspBO rspBO = new FscExtSavePaymentApplyInfoRspBO();
        HttpRetBean httpRetBean;
        try {
            // The filter is an instance field set at construction, so it is ready here even though
            // it is declared further down.
            String jsonStr = JSON.toJSONString(reqBO, filter);

            log.info("请求地址:{}", ESB_PAYMENT_APPLY_SUBMIT_INFO_ERP_URL);
            log.info("调用ERP付款申请-付款申请提交信息接口请求报文:{}", jsonStr);
            // A malformed URL (URISyntaxException) or any failure inside the HTTP call lands in
            // the catch below.
            httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(ESB_PAYMENT_APPLY_SUBMIT_INFO_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"),
                    jsonStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ERP付款申请-付款申请提交信息接口异常", e);
            rspBO.setCode("8888");
            rspBO.setMsg("调用ERP付款申请-付款申请提交信息接口异常");
            return rspBO;
        }

        // Only exactly 200 counts as success, so a 201 or 204 is reported as a failed call.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ERP付款申请-付款申请提交信息接口失败[http_status={}], [http_url={}]",
                    httpRetBean.getStatus(), ESB_PAYMENT_APPLY_SUBMIT_INFO_ERP_URL);
            rspBO.setCode("8888");
            rspBO.setMsg("调用ERP付款申请-付款申请提交信息接口失败");
            return rspBO;
        }
        log.info("调用ERP付款申请-付款申请提交信息接口响应报文:{}", httpRetBean.getStr());

        String retBeanStr = httpRetBean.getStr();
        // This is true for both a null body and an empty string.
        if(StringUtils.isEmpty(retBeanStr)) {
            log.info("调用ERP付款申请-付款申请提交信息接口响应报文为空");
            rspBO.setCode("8888");
            rspBO.setMsg("调用ERP付款申请-付款申请提交信息接口响应报文为空");
            return rspBO;
        }
        // replaceAll takes a regex, but "~" has no special meaning in one, so each tilde is simply
        // dropped; for example "a~b~" becomes "ab".
        retBeanStr = retBeanStr.replaceAll("~","");
        log.info("替换后；{}", retBeanStr);
        // The code and message now come entirely from the ERP body, and the response object
        // created at the start is discarded.
        rspBO = JSON.parseObject(retBeanStr, FscExtSavePaymentApplyInfoRspBO.class);
        return rspBO;
    }

    // 将值为null的字段序列化为空字符串
    private ValueFilter filter = new ValueFilter() {
        // Fastjson passes the owning object, the property name and its value, but only the value
        // decides the result; non-null values pass through unchanged.
        @Override
        public Object process(Object obj, String name, Object value) {
            if (value == null) {
                return "";
            }
            return value;
        }
    };


}
