/*
 * Submits payment application data to the ERP over HTTP and turns the reply into a response
 * object. savePaymentApplyInfo serializes the request to JSON, POSTs it as UTF-8 to a configured
 * URL, and then checks the outcome in order: thrown exception, non-200 status, empty body. Each of
 * those three failures returns code 8888 with its own message. Otherwise tildes are stripped from
 * the body and it is parsed directly into the response, keeping whatever code and message the ERP
 * sent.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.zenronix.pfscext.external.api.FscBusiSavePaymentApplyInfoService;
import com.zenronix.pfscext.external.api.bo.FscBusiSavePaymentApplyInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscBusiSavePaymentApplyInfoRspBO;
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
 * 调用ERP付款申请-付款申请提交信息接口
 */
@Service
public class FscBusiSavePaymentApplyInfoServiceImpl implements FscBusiSavePaymentApplyInfoService {
    private static final Logger log = LoggerFactory.getLogger(FscBusiSavePaymentApplyInfoServiceImpl.class);

    /**
     * 付款申请-付款申请提交信息接口地址
     */
    @Value("${ESB_PAYMENT_APPLY_SUBMIT_INFO_ERP_URL:}")
    private String ESB_PAYMENT_APPLY_SUBMIT_INFO_ERP_URL;

    /**
     * The URL defaults to an empty string when the property is absent, so a missing setting is
     * only noticed when the request is built or sent.
     */
    @Override
    public FscBusiSavePaymentApplyInfoRspBO savePaymentApplyInfo(FscBusiSavePaymentApplyInfoReqBO reqBO) {
        FscBusiSavePaymentApplyInfoRspBO rspBO = new FscBusiSavePaymentApplyInfoRspBO();
        HttpRetBean httpRetBean;
        try {
            // The filter field makes null properties serialize as empty strings rather than being
            // dropped from the JSON.
            String jsonStr = JSON.toJSONString(reqBO, filter);
            log.info("请求地址:{}", ESB_PAYMENT_APPLY_SUBMIT_INFO_ERP_URL);
            log.info("调用ERP付款申请-付款申请提交信息接口请求报文:{}", jsonStr);
            // A malformed URL makes new URI throw URISyntaxException, which the catch below turns
            // into code 8888.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_PAYMENT_APPLY_SUBMIT_INFO_ERP_URL), HSNHttpHeader.getRequestHeaders("json"),
                    jsonStr.getBytes(StandardCharsets.UTF_8), "UTF-8",false);
        } catch (Exception e) {
            log.error("调用ERP付款申请-付款申请提交信息接口异常", e);
            rspBO.setCode("8888");
            rspBO.setMsg("调用ERP付款申请-付款申请提交信息接口异常");
            return rspBO;
        }

        // Only exactly 200 counts as success, so a 201 or 204 reply is reported as a failure.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ERP付款申请-付款申请提交信息接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_PAYMENT_APPLY_SUBMIT_INFO_ERP_URL);
            rspBO.setCode("8888");
            rspBO.setMsg("调用ERP付款申请-付款申请提交信息接口失败");
            return rspBO;
        }
        log.info("调用ERP付款申请-付款申请提交信息接口响应报文:{}", httpRetBean.getStr());
        String retBeanStr = httpRetBean.getStr();
        // Spring's isEmpty is true for null or "", but a whitespace-only body passes and goes on
        // to parsing.
        if (StringUtils.isEmpty(retBeanStr)) {
            log.info("调用ERP付款申请-付款申请提交信息接口响应报文为空");
            rspBO.setCode("8888");
            rspBO.setMsg("调用ERP付款申请-付款申请提交信息接口响应报文为空");
            return rspBO;
        }

        // 特殊字符过滤
        String replaced = retBeanStr.replaceAll("~", "");
        // The "~" pattern has no regex meaning, so every literal tilde is removed; for example,
        // "a~b~" becomes "ab".
        log.info("替换后；{}", replaced);

        // This parse sits outside the try block, so a malformed body throws to the caller instead
        // of yielding 8888. The ERP's code is returned unchecked.
        rspBO = JSON.parseObject(replaced, FscBusiSavePaymentApplyInfoRspBO.class);
        return rspBO;
    }

    // 值为null时设置为""
    private ValueFilter filter = new ValueFilter() {
        // Called for each property during serialization; it returns "" for null values and passes
        // other values through unchanged.
        @Override
        public Object process(Object object, String key, Object value) {
            if (value == null) {
                return "";
            }
            return value;
        }
    };
}
