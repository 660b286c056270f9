/*
 * Queries ERP for source documents: purchase storage lists, price-settlement summaries and
 * details, and consumption summaries. Each of the seven query methods follows the same pattern: it
 * serializes the request with the instance field filter, which writes null values as "", reads the
 * endpoint from the Spring Environment, posts the JSON through doUrlPost, strips every "~" from
 * the reply and parses it into its response type. No exception is caught in this class, so a
 * missing URL, a transport error, a non-200 status, a blank body or unparseable JSON all reach the
 * caller. Four of the property keys have no default, so they must be configured or that query
 * throws before any request is sent.
 */
package com.zenronix.pfscext.external.esb.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.zenronix.pfscext.external.esb.api.FscGetOriginalDocumentExternalService;
import com.zenronix.pfscext.external.esb.bo.FscConsumptionSummaryDetailExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscConsumptionSummaryDetailExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscConsumptionSummaryExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscConsumptionSummaryExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementDetailExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementDetailExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementSummaryExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementSummaryExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageSummaryExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageSummaryExternalRspBO;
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

@Service
public class FscGetOriginalDocumentExternalServiceImpl implements FscGetOriginalDocumentExternalService {
    private static final Logger log = LoggerFactory.getLogger(FscGetOriginalDocumentExternalServiceImpl.class);

    /**
     * Source of all endpoint URLs; it is read on every call, so the class keeps no per-request
     * state.
     */
    @Autowired
    private Environment prop;

    /**
     * 查询ERP寻源入库列表
     */
    @Override
    public FscPurchaseStorageExternalRspBO getPurchaseStorageFromErp(FscPurchaseStorageExternalReqBO reqBO) {
        // The filter field is declared below the methods, but instance field initializers run
        // during construction, so it is always set before any method can use it.
        String reqEsbStr = JSON.toJSONString(reqBO, filter, new SerializerFeature[0]);
        String url = prop.getProperty("ESB_GET_PURCHASE_STORAGE_SYNC_ERP_URL", "http://203.0.113.10:8001/OSN/api/ic_purchasein/v1");
        // No try/catch here: any RuntimeException from doUrlPost passes straight to the caller
        // rather than becoming a failure response.
        String returnString = doUrlPost(url, reqEsbStr, "入库单列表查询ERP");
        // The regex "~" matches a literal tilde, so every occurrence is deleted before parsing,
        // e.g. "a~b" becomes "ab".
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);
        return JSON.parseObject(replaced, FscPurchaseStorageExternalRspBO.class);
    }

    /**
     * 查询ERP寻源入库汇总单列表
     */
    @Override
    public FscPurchaseStorageSummaryExternalRspBO getPurchaseStorageSummaryFromErp(FscPurchaseStorageSummaryExternalReqBO reqBO) {
        String reqEsbStr = JSON.toJSONString(reqBO, filter, new SerializerFeature[0]);
        // This summary query reads the ESB_GET_ORDER_INFO_SYNC_ERP_URL key, whose fallback is the
        // settleSummary endpoint.
        String url = prop.getProperty("ESB_GET_ORDER_INFO_SYNC_ERP_URL", "http://203.0.113.10:8001/OSN/api/settleSummary/v1");
        String returnString = doUrlPost(url, reqEsbStr, "入库单查询ERP");
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);
        return JSON.parseObject(replaced, FscPurchaseStorageSummaryExternalRspBO.class);
    }

    /**
     * 查询ERP价格结算汇总单列表
     */
    @Override
    public FscPriceSettlementExternalRspBO getPriceSettlementFromErp(FscPriceSettlementExternalReqBO reqBO) {
        String reqEsbStr = JSON.toJSONString(reqBO, filter, new SerializerFeature[0]);
        String url = prop.getProperty("ESB_GET_PRICE_SETTLEMENT_SYNC_ERP_URL", "http://203.0.113.10:8001/OSN/api/pu_settlesummary/v1");
        String returnString = doUrlPost(url, reqEsbStr, "价格结算汇总单列表查询ERP");
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);
        return JSON.parseObject(replaced, FscPriceSettlementExternalRspBO.class);
    }

    /**
     * 查询ERP价格结算汇总单列表 汇总单数据查询ERP
     */
    @Override
    public FscPriceSettlementSummaryExternalRspBO getPriceSettlementSummaryFromErp(FscPriceSettlementSummaryExternalReqBO reqBO) {
        String reqEsbStr = JSON.toJSONString(reqBO, filter, new SerializerFeature[0]);
        // No fallback: if the key is absent, url is null and doUrlPost throws "…请求异常" before any
        // HTTP call is made.
        String url = prop.getProperty("ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL");
        String returnString = doUrlPost(url, reqEsbStr, "价格结算汇总单单条数据查询ERP");
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);
        return JSON.parseObject(replaced, FscPriceSettlementSummaryExternalRspBO.class);
    }

    /**
     * 查询ERP价格结算汇总单列表 汇总单明细 所有明细查询ERP
     */
    @Override
    public FscPriceSettlementDetailExternalRspBO getPriceSettlementDetailFromErp(FscPriceSettlementDetailExternalReqBO reqBO) {
        String reqEsbStr = JSON.toJSONString(reqBO, filter, new SerializerFeature[0]);
        // Same rule as the summary query: the key must be configured, or a null url makes
        // doUrlPost throw.
        String url = prop.getProperty("ESB_GET_ORDER_DETAIL_SYNC_ERP_URL");
        String returnString = doUrlPost(url, reqEsbStr, "价格结算汇总单（所有明细）查询ERP");
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);
        return JSON.parseObject(replaced, FscPriceSettlementDetailExternalRspBO.class);
    }

    /**
     * 查询ERP消耗汇总单列表
     * 与消耗汇总单查询共用同一ERP接口地址
     */
    @Override
    public FscConsumptionSummaryExternalRspBO getConsumptionSummaryFromErp(FscConsumptionSummaryExternalReqBO reqBO) {
        String reqEsbStr = JSON.toJSONString(reqBO, filter, new SerializerFeature[0]);
        // No default here either; an unset key fails the call with a RuntimeException instead of
        // posting.
        String url = prop.getProperty("ESB_GET_CONSUMPTION_SUMMARY_SYNC_ERP_URL");
        String returnString = doUrlPost(url, reqEsbStr, "消耗汇总单列表查询ERP");
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);
        return JSON.parseObject(replaced, FscConsumptionSummaryExternalRspBO.class);
    }

    /**
     * 查询ERP消耗汇总单列表 消耗汇总单
     * 与消耗汇总单列表查询共用同一ERP接口地址
     */
    @Override
    public FscConsumptionSummaryDetailExternalRspBO getConsumptionSummaryDetailFromErp(FscConsumptionSummaryDetailExternalReqBO reqBO) {
        String reqEsbStr = JSON.toJSONString(reqBO, filter, new SerializerFeature[0]);
        // Reads the same key as the list query, so one property change moves both consumption
        // queries at once.
        String url = prop.getProperty("ESB_GET_CONSUMPTION_SUMMARY_SYNC_ERP_URL");
        String returnString = doUrlPost(url, reqEsbStr, "消耗汇总单查询ERP");
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);
        return JSON.parseObject(replaced, FscConsumptionSummaryDetailExternalRspBO.class);
    }


    /**
     * Returns the raw reply text only when the URL has text, reqJson is non-null, the status is
     * exactly 200 and the body is not blank; each other case throws a RuntimeException whose
     * message starts with the description.
     */
    public String doUrlPost(String url, String reqJson, String description) {
        log.info("{}-请求地址:{}", description, url);
        log.info("{}-请求报文:{}", description, reqJson);
        if (!StringUtils.hasText(url) || Objects.isNull(reqJson)) {
            throw new RuntimeException(description + "请求异常");
        }
        HttpRetBean httpRetBean = null;
        try {
            // A malformed URL string makes the URI constructor throw inside this try, so it is
            // reported the same way as a network failure.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(url), HSNHttpHeader.getRequestHeaders("json"),
                    reqJson.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            // The cause is printed only to standard error; the rethrown exception carries only the
            // message.
            e.printStackTrace();
            throw new RuntimeException("查询" + description + "请求失败");
        }

        if (httpRetBean.getStatus() != 200) {
            log.error("{}接口失败[http_status={}], [http_url={}]", description, httpRetBean.getStatus(), url);
            throw new RuntimeException(description + "请求失败");
        }
        // A null or whitespace-only body fails the hasText check below.
        String rspJosn = httpRetBean.getStr();
        log.info("{}-响应报文:{}", description, rspJosn);
        if (!StringUtils.hasText(rspJosn)) {
            log.error(description + "响应报文为空");
            throw new RuntimeException(description + "响应报文为空");
        }
        return rspJosn;
    }

    /**
     * Shared by all seven query methods; it holds no state, so one instance serves every call.
     */
    private ValueFilter filter = new ValueFilter() {
        @Override
        public Object process(Object object, String key, Object value) {
            // 此处处理value为null的情况, 对null值进行处理,不改变原来的值
            if (value == null) {
                // A null field is written as an empty string, e.g. a null billCode appears as
                // "billCode":"" in the request.
                return "";
            }
            return value;
        }
    };
}
