/*
 * Sends four payment-application queries to ERP over HTTP and turns each reply into a typed
 * response. Each public method turns its request into JSON with JsonNull2BlankValueFilter applied,
 * reads the endpoint from the Spring Environment, and posts it through doUrlPost. Any exception
 * raised while posting is caught and replaced by a response carrying code "1" and a message, so
 * callers get a failure object instead of an exception. On success, every "~" is stripped from the
 * reply before it is parsed into the method's response type. The only shared state is the injected
 * Environment.
 */
package com.zenronix.pfscext.external.esb.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.external.esb.api.FscExtErpPaymentApplyInfoService;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyAmountInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyAmountInfoRspBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyBankInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyBankInfoRspBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyCirculationInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyCirculationInfoRspBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyReceiptInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyReceiptInfoRspBO;
import com.zenronix.pfscext.external.esb.serializer.JsonNull2BlankValueFilter;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/***
 * ESB-ERP-付款申请相关接口
 */
@Service
public class FscExtErpPaymentApplyInfoServiceImpl implements FscExtErpPaymentApplyInfoService {
    private static final Logger log = LoggerFactory.getLogger(FscExtErpPaymentApplyInfoServiceImpl.class);

    /**
     * Supplies endpoint URLs by property key; every key read in this class has a hard-coded
     * fallback, so a missing property never leaves the URL empty.
     */
    @Autowired
    private Environment prop;

    /**
     * 流转信息查询
     */
    @Override
    public FscExtApplyCirculationInfoRspBO listExtApplyCirculationInfo(FscExtApplyCirculationInfoReqBO reqBO) {
        // The empty SerializerFeature array adds no serializer features beyond fastjson's
        // defaults; only the filter changes the output.
        String reqEsbStr = JSON.toJSONString(reqBO, new JsonNull2BlankValueFilter(), new SerializerFeature[0]);
        // The second argument is returned only when the property is absent from every property
        // source.
        String url = prop.getProperty("ESB_PAYMENT_APPLY_CIRCULATION_INFO_ERP_URL", "http://10.18.0.55:8001/OSN/api/getBill/v1");
        // The catch below always returns, so past the try this holds the non-blank text that
        // doUrlPost returned.
        String returnString = null;
        try {
            returnString = doUrlPost(url, reqEsbStr, "调用ERP-查询付款申请流转信息");
        } catch (Exception e) {
            // Concatenating the exception logs only its toString, not its stack trace.
            log.error("调用ERP-查询付款申请流转信息-请求异常-" + e);
            FscExtApplyCirculationInfoRspBO rspBo = new FscExtApplyCirculationInfoRspBO();
            // Code "1" marks the failure for callers; every other field of the response keeps its
            // default value.
            rspBo.setCode("1");
            rspBo.setMsg("调用ERP-查询付款申请流转信息-请求异常");
            return rspBo;
        }
        // replaceAll treats its argument as a regex, but "~" has no special meaning, so every
        // tilde is removed, e.g. {"n":"a~b"} becomes {"n":"ab"}; parse errors on the next lines
        // are not caught here and reach the caller.
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);
        return JSON.parseObject(replaced, FscExtApplyCirculationInfoRspBO.class);
    }

    /**
     * 查询ERP付款申请查询付款单
     */
    @Override
    public FscExtApplyReceiptInfoRspBO listExtApplyReceiptInfo(FscExtApplyReceiptInfoReqBO reqBO) {
        String reqEsbStr = JSON.toJSONString(reqBO, new JsonNull2BlankValueFilter(), new SerializerFeature[0]);
        String url = prop.getProperty("ESB_PAYMENT_APPLY_RECEIPT_INFO_ERP_URL", "http://10.18.0.55:8001/OSN/api/paybillbyapply/v1");
        String returnString = null;
        try {
            returnString = doUrlPost(url, reqEsbStr, "调用ERP-查询ERP付款申请查询付款单");
        } catch (Exception e) {
            log.error("调用ERP-查询付款申请流转信息-请求异常-" + e);
            FscExtApplyReceiptInfoRspBO rspBo = new FscExtApplyReceiptInfoRspBO();
            rspBo.setCode("1");
            rspBo.setMsg("调用ERP-查询ERP付款申请查询付款单-请求异常");
            return rspBo;
        }

        // Same tilde removal as the other queries before parsing into the receipt response type.
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);
        return JSON.parseObject(replaced, FscExtApplyReceiptInfoRspBO.class);
    }

    /**
     * 查询 供应商查询银行信息接口
     */
    @Override
    public FscExtApplyBankInfoRspBO listExtApplyBankInfo(FscExtApplyBankInfoReqBO reqBO) {
        String reqEsbStr = JSON.toJSONString(reqBO, new JsonNull2BlankValueFilter(), new SerializerFeature[0]);
        String url = prop.getProperty("ESB_PAYMENT_APPLY_BANK_INFO_ERP_URL", "http://10.18.0.55:8001/OSN/api/accountBanks/v1");
        String returnString = null;
        try {
            returnString = doUrlPost(url, reqEsbStr, "调用ERP-供应商查询银行信息");
        } catch (Exception e) {
            log.error("调用ERP-供应商查询银行信息-请求异常-" + e);
            FscExtApplyBankInfoRspBO rspBo = new FscExtApplyBankInfoRspBO();
            rspBo.setCode("1");
            rspBo.setMsg("调用ERP-供应商查询银行信息-请求异常");
            return rspBo;
        }

        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);
        return JSON.parseObject(replaced, FscExtApplyBankInfoRspBO.class);
    }

    /**
     * 查询付款申请单列表
     */
    @Override
    public FscExtApplyAmountInfoRspBO listExtApplyAmountInfo(FscExtApplyAmountInfoReqBO reqBO) {
        String reqEsbStr = JSON.toJSONString(reqBO, new JsonNull2BlankValueFilter(), new SerializerFeature[0]);
        String url = prop.getProperty("ESB_PAYMENT_APPLY_AMOUNT_INFO_ERP_URL", "http://10.18.0.55:8001/OSN/api/applybill/v1");
        String returnString = null;
        try {
            returnString = doUrlPost(url, reqEsbStr, "调用ERP-供应商查询金额信息");
        } catch (Exception e) {
            log.error("调用ERP-供应商查询金额信息-请求异常-" + e);
            FscExtApplyAmountInfoRspBO rspBo = new FscExtApplyAmountInfoRspBO();
            rspBo.setCode("1");
            rspBo.setMsg("调用ERP-供应商查询金额信息-请求异常");
            return rspBo;
        }

        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);
        return JSON.parseObject(replaced, FscExtApplyAmountInfoRspBO.class);
    }

    /**
     * Shared HTTP POST helper: it validates its inputs, sends the body, and returns the raw reply
     * text, throwing a RuntimeException for every failure instead of returning null.
     */
    public String doUrlPost(String url, String reqJson, String description) {
        log.info("{}-请求地址:{}", description, url);
        log.info("{}-请求报文:{}", description, reqJson);
        // hasText is false for null, empty or whitespace-only URLs; an empty reqJson still passes,
        // because only null is rejected.
        if (!StringUtils.hasText(url) || Objects.isNull(reqJson)) {
            throw new RuntimeException(description + "请求异常");
        }
        HttpRetBean httpRetBean = null;
        try {
            // A malformed URL makes the URI constructor throw, and that lands in the same catch as
            // a transport error.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(url), HSNHttpHeader.getRequestHeaders("json"),
                    reqJson.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            // The original exception goes only to standard error; the RuntimeException thrown next
            // carries no cause.
            e.printStackTrace();
            throw new RuntimeException("查询" + description + "请求失败");
        }

        // Only exactly 200 is accepted, so 201 or 204 are also treated as failures.
        if (httpRetBean.getStatus() != 200) {
            log.error("{}接口失败[http_status={}], [http_url={}]", description, httpRetBean.getStatus(), url);
            throw new RuntimeException(description + "请求失败");
        }
        String rspJosn = httpRetBean.getStr();
        log.info("{}-响应报文:{}", description, rspJosn);
        // A body of only whitespace, e.g. "  ", counts as empty and is rejected.
        if (!StringUtils.hasText(rspJosn)) {
            log.error(description + "响应报文为空");
            throw new RuntimeException(description + "响应报文为空");
        }
        return rspJosn;
    }
}
