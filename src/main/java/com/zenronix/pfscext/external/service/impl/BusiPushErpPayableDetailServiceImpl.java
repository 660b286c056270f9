/*
 * Sends payable (YF) and receivable (YS) documents to an ERP endpoint over HTTP and turns its JSON
 * reply into a response object. Each push method serialises the request with fastjson and posts it
 * with the headers from getRequestHeaders to a URL read from the Spring Environment. It then
 * checks the HTTP status and body and hands the body to its matching resolve method. Failures
 * before parsing surface as PfscExternalBusinessException, while an unreadable reply comes back as
 * a response with code 8888.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiPushErpPayableDetailService;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYFDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYFDetailRspBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYSDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYSDetailRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 推送erp应付单、应收单
 *
 */
@Service
public class BusiPushErpPayableDetailServiceImpl implements BusiPushErpPayableDetailService {

    private static final Logger log = LoggerFactory.getLogger(BusiPushErpPayableDetailServiceImpl.class);

    @Autowired
    private Environment prop;

    @Override
    public BusiPushErpYFDetailRspBO pushErpYFPayableDetail(BusiPushErpYFDetailReqBO reqBO) {
        // A null request is rejected before the try block, so this 8888 exception reaches the
        // caller unwrapped instead of being remapped by the catch below.
        if (null == reqBO) {
            throw new PfscExternalBusinessException("8888", "入参不能为空");
        }

        // Serialised outside the try, so a serialisation failure escapes without the error mapping
        // below.
        String reqStr = this.initYFReqStr(reqBO);
        log.info("推送erp应付单入参：" + reqStr);

        // If the URL property is missing, new URI(null) throws NullPointerException, and a
        // malformed value throws URISyntaxException; both end in the 18000 branch of the catch.
        try {
            // 调用erp应付单下发服务
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(prop.getProperty("ESB_PUSH_ERP_PAY_URL")),
                    getRequestHeaders(),
                    reqStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8",
                    false);
            // Only status 200 counts as delivered; any other status, for example 500, raises a
            // RuntimeException naming the status and URL, which the catch reports as 18000.
            if (httpRetBean.getStatus() != 200) {
                throw new RuntimeException("调用推送erp应付单下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url="
                        + prop.getProperty("ESB_PUSH_ERP_PAY_URL") + "]");
            }
            log.info("调用推送erp应付单下发系统响应报文：" + httpRetBean.getStr());
            String returnString = httpRetBean.getStr();
            // A 200 reply with a null or empty body is also a failure, because the resolver has
            // nothing to parse.
            if (StringUtils.isEmpty(returnString)) {
                throw new RuntimeException("调用推送erp应付单下发系统报文为空！");
            }

            // 解析返回
            return this.resolveYFRsp(returnString);
        } catch (Exception e) {
            e.printStackTrace();
            String resultCode = "";
            // A business exception keeps its own code, or 失败 when that code is empty, and gets a
            // prefix on its message; every other exception, including the RuntimeExceptions above,
            // becomes code 18000.
            if (e instanceof PfscExternalBusinessException) {
                if (StringUtils.isEmpty(((PfscExternalBusinessException) e).getMsgCode())) {
                    resultCode = "失败";
                } else {
                    resultCode = ((PfscExternalBusinessException) e).getMsgCode();
                }
                throw new PfscExternalBusinessException(resultCode, "调用推送erp应付单下发业务服务" + e.getMessage());
            }
            throw new PfscExternalBusinessException("18000", "生成业务服务失败" + e.getMessage());
        }
    }

    /**
     * Same flow as the payable push, but it posts to ESB_PUSH_ERP_COLLECT_URL and parses with
     * resolveYSRsp.
     */
    @Override
    public BusiPushErpYSDetailRspBO pushErpYSpayableDetail(BusiPushErpYSDetailReqBO reqBO) {
        if (null == reqBO) {
            throw new PfscExternalBusinessException("8888", "入参不能为空");
        }

        String reqStr = this.initYSReqStr(reqBO);
        log.info("推送erp应收单入参：" + reqStr);

        try {
            // 调用erp应收单下发服务
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(prop.getProperty("ESB_PUSH_ERP_COLLECT_URL")),
                    getRequestHeaders(),
                    reqStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8",
                    false);
            if (httpRetBean.getStatus() != 200) {
                throw new RuntimeException("调用推送erp应收单下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url="
                        + prop.getProperty("ESB_PUSH_ERP_COLLECT_URL") + "]");
            }
            log.info("调用推送erp应收单下发系统响应报文：" + httpRetBean.getStr());
            String returnString = httpRetBean.getStr();
            if (StringUtils.isEmpty(returnString)) {
                throw new RuntimeException("调用推送erp应收单下发系统报文为空！");
            }

            // 解析返回
            return this.resolveYSRsp(returnString);
        } catch (Exception e) {
            e.printStackTrace();
            String resultCode = "";
            if (e instanceof PfscExternalBusinessException) {
                if (StringUtils.isEmpty(((PfscExternalBusinessException) e).getMsgCode())) {
                    resultCode = "失败";
                } else {
                    resultCode = ((PfscExternalBusinessException) e).getMsgCode();
                }
                throw new PfscExternalBusinessException(resultCode, "调用推送erp应收单下发业务服务" + e.getMessage());
            }
            throw new PfscExternalBusinessException("18000", "生成业务服务失败" + e.getMessage());
        }
    }

    /**
     * IsSuccess true in d[0] gives 0000 and false gives 8888, with Error as the description in
     * both cases; for example {"d":[{"IsSuccess":false,"Error":"dup"}]} yields 8888 with
     * description dup. A body that is not a JSON object, lacks d, has an empty d or lacks
     * IsSuccess (unboxing null fails) lands in the catch, so this returns 8888 with 失败 instead of
     * throwing.
     */
    private BusiPushErpYSDetailRspBO resolveYSRsp(final String returnString) {
        BusiPushErpYSDetailRspBO rspBO = new BusiPushErpYSDetailRspBO();
        try {
            // 结果在 d[0] 的 IsSuccess 与 Error 中
            JSONObject jsonObject = JSONObject.parseObject(returnString);
            JSONArray resultArray = jsonObject.getJSONArray("d");
            JSONObject e = resultArray.getJSONObject(0);
            Boolean isSuccess = e.getBoolean("IsSuccess");
            String message = e.getString("Error");
            if (isSuccess) {
                rspBO.setRespCode("0000");
            } else {
                rspBO.setRespCode("8888");
            }
            rspBO.setRespDesc(message);
        } catch (Exception e) {
            log.error("推送ERP应收单返回报文解析" + e);
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("失败");
            return rspBO;
        }
        return rspBO;
    }

    /**
     * Applies the same d[0] rules as resolveYSRsp to the payable reply and, like it, returns 8888
     * with 失败 rather than throwing on any parse problem.
     */
    private BusiPushErpYFDetailRspBO resolveYFRsp(final String returnString) {
        BusiPushErpYFDetailRspBO rspBO = new BusiPushErpYFDetailRspBO();
        try {
            JSONObject jsonObject = JSONObject.parseObject(returnString);
            JSONArray resultArray = jsonObject.getJSONArray("d");
            JSONObject e = resultArray.getJSONObject(0);
            Boolean isSuccess = e.getBoolean("IsSuccess");
            String message = e.getString("Error");
            if (isSuccess) {
                rspBO.setRespCode("0000");
            } else {
                rspBO.setRespCode("8888");
            }
            rspBO.setRespDesc(message);
        } catch (Exception e) {
            log.error("推送ERP应付单返回报文解析失败" + e);
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("失败");
            return rspBO;
        }
        return rspBO;
    }

    /**
     * http头
     */
    public Header[] getRequestHeaders() {
        // Builds a new two-element array on each call: a JSON UTF-8 content type and an
        // ESB-Requestsystem header with value MALL.
        BasicHeader[] headers = new BasicHeader[2];

        headers[0] = new BasicHeader("Content-Type",
                "application/json;charset=UTF-8");
        headers[1] = new BasicHeader("ESB-Requestsystem", "MALL");
        return headers;
    }

    private String initYFReqStr(BusiPushErpYFDetailReqBO reqBO) {
        return JSON.toJSONString(reqBO);
    }

    private String initYSReqStr(BusiPushErpYSDetailReqBO reqBO) {
        return JSON.toJSONString(reqBO);
    }

}
