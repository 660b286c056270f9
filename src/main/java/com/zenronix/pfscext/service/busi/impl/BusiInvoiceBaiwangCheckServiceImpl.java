/*
 * Validates an invoice-check request, updates a cached daily call counter, posts the request as
 * JSON to a configured remote check endpoint and maps the returned code into a response object.
 * invoiceBaiwangCheck drives the flow. checkParams rejects incomplete input before any cache or
 * network work, and postQueryBaiwang returns the raw reply body for parsing. The counter sits in
 * the shared CacheClient under one fixed key, so all callers of this provider share it, and its
 * expiry is recomputed from todayTimesRemaining on each write.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.pfscext.api.busi.BusiInvoiceBaiwangCheckService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangCheckReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangCheckRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.JsonUtils;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;

/**
 * [装置在百旺查验发票]接口实现类
 *
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = BusiInvoiceBaiwangCheckService.class)
public class BusiInvoiceBaiwangCheckServiceImpl implements BusiInvoiceBaiwangCheckService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BusiInvoiceBaiwangCheckServiceImpl.class);


    //fsc_busi_baiwang_check_cycs百旺发票查询接口查询的次数
    private static final String FSC_BUSI_BAIWANG_CHECK_CYCS = "fsc_busi_baiwang_check_cycs";

    @Autowired
    private CacheClient cacheClient;

    /**
     * Endpoint URL, overridable by the URL_FSC_BAIWANG_CHECK property; it is parsed into a URI on
     * each call, so a malformed value surfaces as the 18002 exception from postQueryBaiwang.
     */
    @Value("${URL_FSC_BAIWANG_CHECK:http://203.0.113.66:15561/tax/fpCheckDetail/checkLKBil}")
    private String URL_FSC_BAIWANG_CHECK;

    /**
     * Validation runs first, so an invalid request neither touches the counter nor reaches the
     * remote service.
     */
    @Override
    public BusiInvoiceBaiwangCheckRspBO invoiceBaiwangCheck(BusiInvoiceBaiwangCheckReqBO busiInvoiceBaiwangCheckReqBO) {
        checkParams(busiInvoiceBaiwangCheckReqBO);
        // 从缓存中获取百旺发票查询的次数
        Object value = cacheClient.get(FSC_BUSI_BAIWANG_CHECK_CYCS);
        // 判断是否达到了百旺次数上限
        if (value != null) {
            // The set calls below store the counter as an Integer, so this cast expects that type.
            Integer cycsStr = (Integer) value;
            // 未达到5次时次数加一
            if (cycsStr < 5) {
                // The counter stops rising at 5: a stored 4 becomes 5, and a stored 5 is left as
                // is. The expiry argument is the milliseconds left until the next midnight.
                cacheClient.set(FSC_BUSI_BAIWANG_CHECK_CYCS, cycsStr + 1, (int) todayTimesRemaining());
            }
        } else {
            //为空的话第一次查询，加入缓存
            cacheClient.set(FSC_BUSI_BAIWANG_CHECK_CYCS, 1, (int) todayTimesRemaining());
        }
        // Transport, status and empty-body failures throw from here, after the counter has already
        // been written.
        String returnString = postQueryBaiwang(busiInvoiceBaiwangCheckReqBO);
        //校验返回结果，解析json
        BusiInvoiceBaiwangCheckRspBO busiInvoiceBaiwangCheckRspBO = new BusiInvoiceBaiwangCheckRspBO();
        //将返回结果转换成json格式，方便解析
        JSONObject jsonObject = JSON.parseObject(returnString);
        //返回code，msg和data
        String resCode = jsonObject.getString("code");
        String msg = jsonObject.getString("msg");
        String dataJson = jsonObject.getString("data");
        String code = "0000";
        String codeFalse = "CY0018";
        // CY0018 is reported to callers as the success code 0000 with the fake-invoice message and
        // no data, so callers must read the message, not the code, to tell the two outcomes apart.
        if (resCode.equals(codeFalse)) {
            busiInvoiceBaiwangCheckRspBO.setCode(code);
            busiInvoiceBaiwangCheckRspBO.setMsg("查询成功");
            busiInvoiceBaiwangCheckRspBO.setMsg("发票为假发票");
            return busiInvoiceBaiwangCheckRspBO;
        } else if (code.equals(resCode)) {
            busiInvoiceBaiwangCheckRspBO.setCode(code);
            busiInvoiceBaiwangCheckRspBO.setMsg(msg);
            // Only for 0000 is the data field converted into the nested Data bean, and the remote
            // message is passed through.
            BusiInvoiceBaiwangCheckRspBO.Data dataBean = (BusiInvoiceBaiwangCheckRspBO.Data) JsonUtils.jsonStringToJavaBean(dataJson, BusiInvoiceBaiwangCheckRspBO.Data.class);
            busiInvoiceBaiwangCheckRspBO.setData(dataBean);
            return busiInvoiceBaiwangCheckRspBO;
        }
        //请求成功时，返回code不为0000和CY0018时
        LOGGER.error("查询结果，code={},result={}", resCode, returnString);
        // Any other code ends in a RuntimeException after the full body is logged.
        throw new RuntimeException("查验发票信息错误");
    }

    /**
     * Takes tomorrow's date at 00:00:00.000 and measures the milliseconds to it from now; for
     * example, at 23:00:00 this gives 3,600,000.
     */
    private long todayTimesRemaining() {
        LocalDateTime midnight = LocalDateTime.now().plusDays(1).withHour(0).withMinute(0)
                .withSecond(0).withNano(0);
        return ChronoUnit.MILLIS.between(LocalDateTime.now(), midnight);
    }

    private String postQueryBaiwang(BusiInvoiceBaiwangCheckReqBO busiInvoiceBaiwangCheckReqBO) {
        HttpRetBean httpRetBean;
        try {
            String reqBody = JsonUtils.objectBeanToJsonString(busiInvoiceBaiwangCheckReqBO);
            LOGGER.info("查看json转换是否成功：{}", reqBody);
            // The request bean is serialized to JSON and sent as UTF-8 bytes. Any exception from
            // serialization, URI parsing or the call is wrapped with code 18002.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(URL_FSC_BAIWANG_CHECK), HSNHttpHeader.getRequestHeaders("json"),
                    reqBody.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            LOGGER.error("查验百旺发票失败", e);
            throw new PfscExternalBusinessException("18002", "查验百旺发票失败");
        }
        // Only status 200 is accepted; any other status, including another 2xx, throws.
        if (httpRetBean.getStatus() != 200) {
            LOGGER.error("调用百旺查验发票失败[http_status={},http_url={}]", httpRetBean.getStatus(), URL_FSC_BAIWANG_CHECK);
            throw new RuntimeException("调用百旺查验发票失败");
        }

        String returnString = httpRetBean.getStr();
        LOGGER.info("查验百旺发票响应报文：{}", returnString);
        // A null or empty body is rejected here, so the caller's JSON parsing always receives
        // text.
        if (StringUtils.isEmpty(returnString)) {
            LOGGER.info("查验百旺发票响应报文为空！");
            throw new RuntimeException("查验百旺发票响应报文为空！");
        }
        LOGGER.debug("--接口返回的报文:" + returnString);
        return returnString;
    }

    /**
     * Throws PfscExtBusinessException on the first missing required field; which extra field is
     * required depends on the trimmed type code.
     */
    private void checkParams(BusiInvoiceBaiwangCheckReqBO busiInvoiceBaiwangCheckReqBO) {
        String fplxdm = busiInvoiceBaiwangCheckReqBO.getFplxdm();
        if (StringUtils.isEmpty(fplxdm)) {
            LOGGER.error("查验发票类型代码出错");
            throw new PfscExtBusinessException("失败", "查验发票类型代码出错");
        }
        if (StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getFphm())) {
            LOGGER.error("查验发票号码出错");
            throw new PfscExtBusinessException("失败", "查验发票号码出错");
        }
        if (StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getFphm())) {
            LOGGER.error("查验发票代码出错");
            throw new PfscExtBusinessException("失败", "查验发票代码出错");
        }


        // For type codes 04, 10, 11 or 14, the getJym value must be present.
        boolean present = Arrays.asList("04", "10", "11", "14").stream()
                .filter(code -> code.equals(fplxdm.trim())).findAny().isPresent();
        if (present && StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getJym())) {
            LOGGER.error("查验校验码出错");
            throw new PfscExtBusinessException("失败", "查验校验码出错");
        }
        // For type codes 01, 02, 03 or 15, the getFpje value must be present; other codes need
        // neither field.
        boolean fpkePresent = Arrays.asList("01", "02", "03", "15").stream()
                .filter(code -> code.equals(fplxdm.trim())).findAny().isPresent();
        if (fpkePresent && StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getFpje())) {
            LOGGER.error("查验发票金额出错");
            throw new PfscExtBusinessException("失败", "查验发票金额出错");
        }
        // The issue date is required for every type code.
        if (StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getKprq())) {
            LOGGER.error("查验开票日期出错");
            throw new PfscExtBusinessException("失败", "查验开票日期出错");
        }
    }
}
