/*
 * Asks an HTTP service whether a company is on a supplier blacklist. checkIn order, checkBlacklist
 * calls checkParams, then postCheckBlacklist for the raw reply, then splits that reply into code,
 * msg and data. This service reports failures by throwing: a send exception becomes
 * PfscExternalBusinessException with code "18002", and a non-200 status or an empty body becomes a
 * RuntimeException. The request is sent even when the checked fields are missing.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiInvoiceBaiwangBlackListService;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangBlackListInfoBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangBlackListReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangBlackListRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.JsonUtils;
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

@Service
public class BusiInvoiceBaiwangBlackListServiceImpl implements BusiInvoiceBaiwangBlackListService {

    /**
     * The endpoint is read from the named property, with the value after the colon used when it is
     * unset.
     */
    @Value("${URL_BAIWANG_BLACKLIST:http://172.24.2.66:15561/tax/supplier/isBlacklist}")
    private String URL_BAIWANG_BLACKLIST;

    private static final Logger LOGGER = LoggerFactory.getLogger(BusiInvoiceBaiwangBlackListServiceImpl.class);

    @Override
    public BusiInvoiceBaiwangBlackListRspBO checkBlacklist(BusiInvoiceBaiwangBlackListReqBO busiInvoiceBaiwangBlackListReqBO) {
        // Only logs missing fields and never stops the call.
        checkParams(busiInvoiceBaiwangBlackListReqBO);
        String resultStr = postCheckBlacklist(busiInvoiceBaiwangBlackListReqBO);
        LOGGER.info("FSC-百旺黑名单查询--查询结果：{}", resultStr);
        BusiInvoiceBaiwangBlackListRspBO rspBO = new BusiInvoiceBaiwangBlackListRspBO();
        // postCheckBlacklist guarantees a non-empty string here, but a body that is not a JSON
        // object is not caught and fails out of this method.
        JSONObject jsonObject = JSON.parseObject(resultStr);
        rspBO.setCode(jsonObject.getString("code"));
        rspBO.setMsg(jsonObject.getString("msg"));
        // getString renders a nested object back to its JSON text, so an object value like {"a":1}
        // arrives here as text.
        String dataJson = jsonObject.getString("data");
        try {
            // data that is not a JSON object is kept as the raw string
            JSON.parseObject(dataJson);
            // Reached only when the first parse succeeded, so data is set either to the typed
            // object or, from the catch, to the raw string.
            BusiInvoiceBaiwangBlackListInfoBO busiInvoiceBaiwangBlackListInfoBO = JSON.parseObject(dataJson, BusiInvoiceBaiwangBlackListInfoBO.class);
            rspBO.setData(busiInvoiceBaiwangBlackListInfoBO);
        } catch (Exception e) {
            rspBO.setData(dataJson);
        }
        return rspBO;
    }

    /**
     * Returns the body text only for a 200 reply with a non-empty body; every other outcome
     * throws.
     */
    private String postCheckBlacklist(BusiInvoiceBaiwangBlackListReqBO busiInvoiceBaiwangBlackListReqBO) {
        HttpRetBean httpRetBean;
        try {
            String reqBody = JsonUtils.objectBeanToJsonString(busiInvoiceBaiwangBlackListReqBO);
            LOGGER.info("查看json转换是否成功：{}", reqBody);
            //向百旺查询黑名单企业
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(URL_BAIWANG_BLACKLIST), HSNHttpHeader.getRequestHeaders("json"), reqBody.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            LOGGER.error("查验黑名单失败", e);
            // Wraps the serialization, URI and transport exceptions into one business error with
            // code "18002".
            throw new PfscExternalBusinessException("18002", "查验百旺发票失败");
        }
        if (httpRetBean.getStatus() != 200) {
            LOGGER.error("调用百旺查询黑名单企业失败[http_status={},http_url={}]", httpRetBean.getStatus(), URL_BAIWANG_BLACKLIST);
            throw new RuntimeException("调用百旺查询黑名单企业失败");
        }
        String returnString = httpRetBean.getStr();
        LOGGER.info("查询黑名单企业响应报文：{}", returnString);

        if (StringUtils.isEmpty(returnString)) {
            LOGGER.info("查询黑名单企业响应报文为空！");
            throw new RuntimeException("查验询黑名单企业响应报文为空！");
        }
        LOGGER.debug("--查询黑名单企业|接口返回的报文:" + returnString);
        return returnString;
    }

    /**
     * Each empty or null name and tax number is logged as an error, with no exception and no
     * return value, so the caller never learns of it.
     */
    private void checkParams(BusiInvoiceBaiwangBlackListReqBO busiInvoiceBaiwangBlackListReqBO) {
        if (StringUtils.isEmpty(busiInvoiceBaiwangBlackListReqBO.getDwmc())) {
            LOGGER.error("查询黑名单企业|单位名称:={}|出错", busiInvoiceBaiwangBlackListReqBO.getDwmc());
        }
        if (StringUtils.isEmpty(busiInvoiceBaiwangBlackListReqBO.getNsrsbh())) {
            LOGGER.error("查询黑名单企业|纳税人识别号:={}|出错", busiInvoiceBaiwangBlackListReqBO.getNsrsbh());
        }
    }
}
