/*
 * Sends a payment-receipt request to the ERP and returns the parsed reply. The request BO is
 * serialized to JSON with null values written as empty strings and posted to
 * FSC_PAY_RECEIPT_ERP_URL. A failure before a response arrives becomes code 18002. A non-200
 * status or an empty body raises a RuntimeException. Otherwise every "~" is stripped from the
 * reply before it is mapped to the response BO.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.zenronix.pfscext.external.api.BusiPayReceiptErpService;
import com.zenronix.pfscext.external.api.bo.BusiPayReceiptErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPayReceiptErpRspBO;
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
public class BusiPayReceiptErpServiceImpl implements BusiPayReceiptErpService {

    private static final Logger log = LoggerFactory.getLogger(BusiPayReceiptErpServiceImpl.class);

    /**
     * Defaults to an empty string when the property is absent.
     */
    @Value("${FSC_PAY_RECEIPT_ERP_URL:}")
    private String FSC_PAY_RECEIPT_ERP_URL;
    @Override
    public BusiPayReceiptErpRspBO getPayReceiptErp(BusiPayReceiptErpReqBO reqBO) {
        HttpRetBean httpRetBean;
        try {
            // The filter below turns a null field into "" instead of fastjson's default of
            // omitting it, so every field of the BO appears in the body.
            String reqEsbStr = JSON.toJSONString(reqBO, filter, new SerializerFeature[0]);
            log.info("请求地址:{}", FSC_PAY_RECEIPT_ERP_URL);
            log.info("调用ERP获取付款单请求报文:{}", reqEsbStr);
            // 请求
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(FSC_PAY_RECEIPT_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ERP获取付款单接口异常", e);
            throw new PfscExternalBusinessException("18002", "调用ERP获取付款单接口异常");
        }
        // The body is logged before the status check, so error replies are also recorded.
        log.info("调用ERP获取付款单响应报文:{}", httpRetBean.getStr());
        if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
            log.error("调用ERP获取付款单接口失败[http_status={}], [http_url={}]",
                    httpRetBean.getStatus(), FSC_PAY_RECEIPT_ERP_URL);
            throw new RuntimeException("调用ERP获取付款单接口失败");
        }
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ERP获取付款单响应报文为空");
            throw new RuntimeException("调用ERP获取付款单接口响应报文为空");
        }

        // replaceAll treats "~" as a regex and removes every tilde anywhere, including inside
        // string values, so "a~b" becomes "ab".
        String replace = returnString.replaceAll("~", "");

        return JSON.parseObject(replace, BusiPayReceiptErpRspBO.class);
    }

    /**
     * Used only by the serialization above. It passes every non-null value through unchanged and
     * maps null to an empty string.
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
