/*
 * Exposes an HSF service that asks a remote HTTP endpoint whether a taxpayer unit is blacklisted.
 * checkBlacklist first validates the request with checkParams, then sends it through
 * postCheckBlacklist as UTF-8 JSON to the configured URL. It then reads the code and data fields
 * from the returned envelope. Only code "0000" fills the response data, either as a parsed info
 * bean or as the raw data string; any other code is logged and yields a response without data.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.busi.BusiInvoiceBaiwangBlackListService;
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
import org.springframework.util.StringUtils;

/**
 * [装置在百旺查询纳税企业黑名单]接口实现类
 *
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = BusiInvoiceBaiwangBlackListService.class)
public class BusiInvoiceBaiwangBlackListServiceImpl implements BusiInvoiceBaiwangBlackListService {

    /**
     * The trailing colon makes the property optional. The string becomes a URI only per call, so a
     * malformed value surfaces as the 18002 exception at request time rather than at startup.
     */
    @Value("${URL_BAIWANG_BLACKLIST:}")
    private String URL_BAIWANG_BLACKLIST = "";

    private static final Logger LOGGER = LoggerFactory.getLogger(BusiInvoiceBaiwangBlackListServiceImpl.class);

    @Override
    public BusiInvoiceBaiwangBlackListRspBO checkBlacklist(BusiInvoiceBaiwangBlackListReqBO busiInvoiceBaiwangBlackListReqBO) {
        // Validation runs before any network call, so a missing field fails with code 0001 without
        // contacting the endpoint.
        checkParams(busiInvoiceBaiwangBlackListReqBO);
        String resultStr = postCheckBlacklist(busiInvoiceBaiwangBlackListReqBO);
        BusiInvoiceBaiwangBlackListRspBO rspBO = new BusiInvoiceBaiwangBlackListRspBO();
        // Calling equals on the constant keeps the check null-safe when the envelope has no code
        // field.
        String successCode = "0000";
        //将返回结果转换成json格式，方便解析
        JSONObject jsonObj = JSON.parseObject(resultStr);
        //返回code，msg和data
        String code = jsonObj.getString("code");
        // The body is assumed to be a JSON object; a parse failure above is not caught and
        // propagates to the caller.
        String msg = jsonObj.getString("msg");
        //成功返回时先按黑名单实体解析data，转换出现异常则直接返回原始data
        if (successCode.equals(code)) {
            // For an object value, getString returns its JSON text, which both the probe and the
            // bean conversion then read.
            String dataJson = jsonObj.getString("data");
            //使用一个json转换，校验是否会出现异常
            try {
                // This parse serves as a probe. If data is not a JSON object, the catch returns
                // the raw string, so data holds either the bean or a plain string.
                JSONObject dataObj = JSON.parseObject(dataJson);
                // A failure in this conversion is caught by the same handler, so it also falls
                // back to the raw data string.
                BusiInvoiceBaiwangBlackListInfoBO busiInvoiceBaiwangBlackListInfoBO = (BusiInvoiceBaiwangBlackListInfoBO) JsonUtils.jsonStringToJavaBean(dataJson, BusiInvoiceBaiwangBlackListInfoBO.class);
                rspBO.setData(busiInvoiceBaiwangBlackListInfoBO);
                LOGGER.info("FSC--查询成功，是黑名单企业");
            } catch (Exception e) {
                // A data value that cannot be read as an object is treated as "not blacklisted".
                rspBO.setData(dataJson);
                LOGGER.info("FSC--查询成功，不是黑名单企业");
            }


        } else {
            // The failed result is only logged, so callers get an empty response instead of an
            // exception.
            LOGGER.error("FSC--查询失败，result：{}", resultStr);
        }
        return rspBO;
    }

    /**
     * Serialization or transport errors become PfscExternalBusinessException 18002. A non-200
     * status or an empty body throws RuntimeException, so callers only ever receive a non-empty
     * body.
     */
    private String postCheckBlacklist(BusiInvoiceBaiwangBlackListReqBO busiInvoiceBaiwangBlackListReqBO) {
        HttpRetBean httpRetBean;
        try {
            String reqBody = JsonUtils.objectBeanToJsonString(busiInvoiceBaiwangBlackListReqBO);
            LOGGER.info("查看json转换是否成功：{}", reqBody);
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(URL_BAIWANG_BLACKLIST), HSNHttpHeader.getRequestHeaders("json"),
                    reqBody.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            LOGGER.error("查验黑名单失败", e);
            throw new PfscExternalBusinessException("18002", "查验百旺发票失败");
        }
        // Only exactly 200 is accepted, so any other status, including another 2xx, is rejected.
        if (httpRetBean.getStatus() != 200) {
            LOGGER.error("调用百旺查询黑名单企业失败[http_status={},http_url={}]", httpRetBean.getStatus(), URL_BAIWANG_BLACKLIST);
            // This is a plain RuntimeException, not the business exception, so handlers that catch
            // only PfscExternalBusinessException will not catch it.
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
     * Both dwmc and nsrsbh must be non-null and non-empty. Whitespace-only values pass.
     */
    private void checkParams(BusiInvoiceBaiwangBlackListReqBO busiInvoiceBaiwangBlackListReqBO) {
        // The unit name is checked first, so when both fields are missing the error names the unit
        // name. A null request fails here with a NullPointerException.
        if (StringUtils.isEmpty(busiInvoiceBaiwangBlackListReqBO.getDwmc())) {
            LOGGER.error("查询黑名单企业|单位名称|出错");
            throw new PfscExternalBusinessException("0001", "查询黑名单企业|单位名称|出错");
        }
        if (StringUtils.isEmpty(busiInvoiceBaiwangBlackListReqBO.getNsrsbh())) {
            LOGGER.error("查询黑名单企业|纳税人识别号|出错");
            throw new PfscExternalBusinessException("0001", "查询黑名单企业|纳税人识别号|出错");
        }
    }
}
