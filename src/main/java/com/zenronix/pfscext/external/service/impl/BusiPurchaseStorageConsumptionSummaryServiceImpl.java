/*
 * Six ERP query methods share one pattern: each serializes its request object to JSON, POSTs it to
 * its own configured endpoint through HSHttpHelper with JSON request headers, and turns the reply
 * into a typed response object. Each method handles three failure cases before parsing: an
 * exception while building or sending the request, an HTTP status other than 200, and an empty
 * body. Each of these returns a fresh response carrying code "8888" and a message. On success the
 * body has every "~" removed and is parsed with fastjson. The only shared state is the injected
 * URL fields and the filter field that all six methods use.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.zenronix.pfscext.external.api.BusiPurchaseStorageConsumptionSummaryService;
import com.zenronix.pfscext.external.api.bo.BusiConsumptionSummaryReqBO;
import com.zenronix.pfscext.external.api.bo.BusiConsumptionSummaryRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentsByTSReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentsReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentsRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentSummaryReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentSummaryRspBO;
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
 * 采购入库和消耗汇总服务接口实现类
 *
 */
@Service
public class BusiPurchaseStorageConsumptionSummaryServiceImpl implements BusiPurchaseStorageConsumptionSummaryService {

    private static final Logger log = LoggerFactory.getLogger(BusiPurchaseStorageConsumptionSummaryServiceImpl.class);

    /* 查询采购收料单 */
    @Value("${ESB_GET_ORDER_INFO_SYNC_ERP_URL:http://10.18.0.39:8001/OSN/api/purchaseInOrder/v1}")
    private String ESB_GET_ORDER_INFO_SYNC_ERP_URL;
    /**
     * The endpoint used when records are queried by TS; the default applies when the property is
     * not set.
     */
    @Value("${ESB_GET_ORDER_INFO_SYNC_ERP_URL_BY_TS:http://10.18.0.39:8001/OSN/api/ic_purchasein_listForSynchron/v1}")
    private String ESB_GET_ORDER_INFO_SYNC_ERP_URL_BY_TS;

    /* 查询结算汇总单 */
    @Value("${ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL:http://10.18.0.39:8001/OSN/api/settleSummary/v1}")
    private String ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL;
    /**
     * The TS variant of the settlement summary endpoint, read by
     * getOriginalDocumentSummeryErpByTS.
     */
    @Value("${ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL_BY_TS:http://10.18.0.39:8001/OSN/api/pu_settlesummary_listForSynchron/v1}")
    private String ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL_BY_TS;

    /* 查询结算汇总单明细 */
    @Value("${ESB_GET_ORDER_DETAIL_SYNC_ERP_URL:http://10.18.0.39:8001/OSN/api/settleSummaryDetails/v1}")
    private String ESB_GET_ORDER_DETAIL_SYNC_ERP_URL;

    /* 获取消耗汇总单 */
    @Value("${ESB_GET_CONSUMPTION_SUMMARY_SYNC_ERP_URL:http://10.18.0.39:8001/OSN/api/vmisum/v1}")
    private String ESB_GET_CONSUMPTION_SUMMARY_SYNC_ERP_URL;

    /**
     * 获取采购收料单接口
     *
     * @param reqBO 请求信息
     * @return 采购收料单信息
     */
    @Override
    public BusiGetOriginalDocumentsRspBO getOriginalDocumentFromErp(BusiGetOriginalDocumentsReqBO reqBO) {
        // This object is returned only on the failure paths; the success path replaces it with the
        // parsed reply, so its code and msg then come from the ERP body.
        BusiGetOriginalDocumentsRspBO erpRsp = new BusiGetOriginalDocumentsRspBO();
        HttpRetBean httpRetBean;
        try {
            // fastjson drops null fields by default, so the filter writes them as empty strings
            // instead; a request whose field x is null is sent as {"x":""}.
            String reqEsbStr = JSON.toJSONString(reqBO, filter);
            log.info("请求地址:{}", ESB_GET_ORDER_INFO_SYNC_ERP_URL);
            log.info("调用ERP获取采购入库信息接口请求报文:{}", reqEsbStr);
            // The URI is built inside the try, so a malformed configured URL throws
            // URISyntaxException and follows the same exception path as a failed POST.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_GET_ORDER_INFO_SYNC_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            // This catch covers serialization, URI and transport exceptions alike, and each
            // produces the same "8888" code.
            log.error("调用ERP获取采购入库信息接口异常", e);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取采购入库信息接口异常");
            return erpRsp;
        }

        // Only status 200 counts as success, so a 201 or 204 is reported as a failure even if the
        // call went through.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ERP获取采购入库信息接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_GET_ORDER_INFO_SYNC_ERP_URL);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取采购入库信息接口失败");
            return erpRsp;
        }

        // The body is logged before the emptiness check, so a null body appears in the log as
        // "null".
        log.info("调用ERP获取采购入库信息接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        // Spring's StringUtils.isEmpty is true for both null and "", so both cases return "8888".
        // A whitespace-only body passes this check and goes on to parsing.
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ERP获取采购入库信息接口响应报文为空");
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取采购入库信息接口响应报文为空");
            return erpRsp;
        }

        // 去除响应报文中的~字符
        String replaced = returnString.replaceAll("~", "");
        // replaceAll takes a regex, but "~" has no special meaning there, so every literal tilde
        // is removed, including any inside string values: "a~b" becomes "ab".
        log.info("替换后：{}", replaced);

        // Parsing sits outside the try, so a body that is not valid JSON throws fastjson's
        // exception to the caller instead of returning "8888".
        erpRsp = JSON.parseObject(replaced, BusiGetOriginalDocumentsRspBO.class);
        return erpRsp;
    }

    /**
     * 按TS获取采购收料单接口
     *
     * @param reqBO 请求信息
     * @return 采购收料单信息
     */
    @Override
    public BusiGetOriginalDocumentsRspBO getOriginalDocumentFromErpByTS(BusiGetOriginalDocumentsByTSReqBO reqBO) {
        // Follows the same steps as getOriginalDocumentFromErp, but posts a TS-based request to
        // the TS endpoint and parses into the same response type.
        BusiGetOriginalDocumentsRspBO erpRsp = new BusiGetOriginalDocumentsRspBO();
        HttpRetBean httpRetBean;
        try {
            String reqEsbStr = JSON.toJSONString(reqBO, filter);
            log.info("请求地址:{}", ESB_GET_ORDER_INFO_SYNC_ERP_URL_BY_TS);
            log.info("调用ERP获取采购入库信息TS接口请求报文:{}", reqEsbStr);
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_GET_ORDER_INFO_SYNC_ERP_URL_BY_TS),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ERP获取采购入库信息TS接口异常", e);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取采购入库信息接口异常");
            return erpRsp;
        }

        // As in the other methods, any status other than 200 is reported as failure and the TS URL
        // is logged with the status.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ERP获取采购入库信息TS接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_GET_ORDER_INFO_SYNC_ERP_URL_BY_TS);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取采购入库信息TS接口失败");
            return erpRsp;
        }

        log.info("调用ERP获取采购入库信息接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ERP获取采购入库信息TS接口响应报文为空");
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取采购入库信息TS接口响应报文为空");
            return erpRsp;
        }

        // 去除响应报文中的~字符
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);

        // The same tilde stripping and parse as the non-TS method, so both methods give callers
        // the same result shape.
        erpRsp = JSON.parseObject(replaced, BusiGetOriginalDocumentsRspBO.class);
        return erpRsp;
    }

    /**
     * 获取结算汇总单
     *
     * @param reqBO 请求信息
     * @return 结算汇总单
     */
    @Override
    public BusiOriginalDocumentSummaryRspBO getOriginalDocumentSummeryErp(BusiOriginalDocumentSummaryReqBO reqBO) {
        // The settlement summary query follows the same request, check and parse sequence, with
        // BusiOriginalDocumentSummaryRspBO as the result type.
        BusiOriginalDocumentSummaryRspBO erpRsp = new BusiOriginalDocumentSummaryRspBO();
        HttpRetBean httpRetBean;
        try {
            String reqEsbStr = JSON.toJSONString(reqBO, filter);
            log.info("请求地址:{}", ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL);
            log.info("调用ERP获取价格结算汇总单（所有汇总）接口请求报文:{}", reqEsbStr);
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ERP获取价格结算汇总单（所有汇总）接口异常", e);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取价格结算汇总单（所有汇总）接口异常");
            return erpRsp;
        }

        // A status other than 200 returns "8888" without reading the body.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ERP获取价格结算汇总单（所有汇总）接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取价格结算汇总单（所有汇总）接口失败");
            return erpRsp;
        }

        log.info("调用ERP获取价格结算汇总单（所有汇总）接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ERP获取价格结算汇总单（所有汇总）接口响应报文为空");
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取价格结算汇总单（所有汇总）接口响应报文为空");
            return erpRsp;
        }

        // 去除响应报文中的~字符
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);

        // Parse errors here also reach the caller unhandled, because they fall outside the try.
        erpRsp = JSON.parseObject(replaced, BusiOriginalDocumentSummaryRspBO.class);
        return erpRsp;
    }

    /**
     * 按TS获取结算汇总单
     *
     * @param reqBO 请求信息
     * @return 结算汇总单
     */
    @Override
    public BusiOriginalDocumentSummaryRspBO getOriginalDocumentSummeryErpByTS(BusiGetOriginalDocumentsByTSReqBO reqBO) {
        // Takes the same TS request type as getOriginalDocumentFromErpByTS, but posts it to the
        // settlement summary TS endpoint.
        BusiOriginalDocumentSummaryRspBO erpRsp = new BusiOriginalDocumentSummaryRspBO();
        HttpRetBean httpRetBean;
        try {
            String reqEsbStr = JSON.toJSONString(reqBO, filter);
            log.info("请求地址:{}", ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL_BY_TS);
            log.info("调用ERP获取价格结算汇总单（所有汇总）接口TS请求报文:{}", reqEsbStr);
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL_BY_TS),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ERP获取价格结算汇总单（所有汇总）接口TS异常", e);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取价格结算汇总单（所有汇总）接口TS异常");
            return erpRsp;
        }

        if (httpRetBean.getStatus() != 200) {
            log.error("调用ERP获取价格结算汇总单（所有汇总）接口TS失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL_BY_TS);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取价格结算汇总单（所有汇总）接口TS失败");
            return erpRsp;
        }

        log.info("调用ERP获取价格结算汇总单（所有汇总）接口TS响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        // The null and empty body check comes before the tilde removal, so replaceAll is never
        // called on null.
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ERP获取价格结算汇总单（所有汇总）接口TS响应报文为空");
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取价格结算汇总单（所有汇总）接口TS响应报文为空");
            return erpRsp;
        }
        // 去除响应报文中的~字符
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);

        // The stripped body is parsed into the summary response type, so it must match that type's
        // field names.
        erpRsp = JSON.parseObject(replaced, BusiOriginalDocumentSummaryRspBO.class);
        return erpRsp;
    }

    /**
     * 获取结算汇总单明细
     *
     * @param reqBO 请求信息
     * @return 结算汇总单明细
     */
    @Override
    public BusiOriginalDocumentDetailRspBO getOriginalDocumentDetailErp(BusiOriginalDocumentDetailReqBO reqBO) {
        // The settlement detail query repeats the shared sequence against the detail endpoint,
        // which has no TS variant here.
        BusiOriginalDocumentDetailRspBO erpRsp = new BusiOriginalDocumentDetailRspBO();
        HttpRetBean httpRetBean;
        try {
            String reqEsbStr = JSON.toJSONString(reqBO, filter);
            log.info("请求地址:{}", ESB_GET_ORDER_DETAIL_SYNC_ERP_URL);
            log.info("调用ERP获取价格结算汇总单（所有明细）接口请求报文:{}", reqEsbStr);
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_GET_ORDER_DETAIL_SYNC_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ERP获取价格结算汇总单（所有明细）接口异常", e);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取价格结算汇总单（所有明细）接口异常");
            return erpRsp;
        }

        // Both the status and the URL are logged, because the message set on the response does not
        // include them.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ERP获取价格结算汇总单（所有明细）接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_GET_ORDER_DETAIL_SYNC_ERP_URL);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取价格结算汇总单（所有明细）接口失败");
            return erpRsp;
        }

        log.info("调用ERP获取价格结算汇总单（所有明细）接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ERP获取价格结算汇总单（所有明细）接口响应报文为空");
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取价格结算汇总单（所有明细）接口响应报文为空");
            return erpRsp;
        }

        // 去除响应报文中的~字符
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);

        // After tilde removal the body is parsed into BusiOriginalDocumentDetailRspBO.
        erpRsp = JSON.parseObject(replaced, BusiOriginalDocumentDetailRspBO.class);
        return erpRsp;
    }

    /**
     * 获取消耗汇总单接口
     *
     * @param reqBO 请求信息
     * @return 消耗汇总单
     */
    @Override
    public BusiConsumptionSummaryRspBO getConsumptionSummaryErp(BusiConsumptionSummaryReqBO reqBO) {
        // The consumption summary query uses the same sequence, with its own endpoint and
        // BusiConsumptionSummaryRspBO as the result type.
        BusiConsumptionSummaryRspBO erpRsp = new BusiConsumptionSummaryRspBO();
        HttpRetBean httpRetBean;
        try {
            String reqEsbStr = JSON.toJSONString(reqBO, filter);
            log.info("请求地址:{}", ESB_GET_CONSUMPTION_SUMMARY_SYNC_ERP_URL);
            log.info("调用ERP获取消耗汇总单接口请求报文:{}", reqEsbStr);
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_GET_CONSUMPTION_SUMMARY_SYNC_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ERP获取消耗汇总单接口异常", e);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取消耗汇总单接口异常");
            return erpRsp;
        }

        // A status other than 200 returns "8888" with a message naming this interface.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ERP获取消耗汇总单接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_GET_CONSUMPTION_SUMMARY_SYNC_ERP_URL);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取消耗汇总单接口失败");
            return erpRsp;
        }

        log.info("调用ERP获取消耗汇总单接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ERP获取消耗汇总单接口响应报文为空");
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取消耗汇总单接口响应报文为空");
            return erpRsp;
        }

        // 去除响应报文中的~字符
        String replaced = returnString.replaceAll("~", "");
        log.info("替换后：{}", replaced);

        // A reply that passes the status and emptiness checks is returned exactly as parsed; its
        // code is not checked here.
        erpRsp = JSON.parseObject(replaced, BusiConsumptionSummaryRspBO.class);
        return erpRsp;
    }

    // 序列化时将null值输出为空字符串
    ValueFilter filter = new ValueFilter() {
        @Override
        public Object process(Object object, String key, Object value) {
            // Only null is replaced; empty strings, zeros and empty collections are passed through
            // unchanged.
            if (value == null) {
                return "";
            }
            // A non-null value is returned as it is, so fastjson serializes it normally, including
            // nested objects, which this same filter then processes field by field.
            return value;
        }
    };

}
