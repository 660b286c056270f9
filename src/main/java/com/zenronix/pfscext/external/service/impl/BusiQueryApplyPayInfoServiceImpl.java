/*
 * Queries the result of a payment application. queryApplyPayInfo rejects a request without
 * trade_id, builds a JSON body from trade_id and payer_acct_id, and passes it to
 * DoubleLinkCaller.post. post looks up the URL by property key through PropertiesUtil2 and POSTs
 * the body. The reply's encoded_result_obj field, itself JSON text, is parsed into the response
 * bean, and the envelope's status and error fields are then copied onto it. Parse failures are
 * logged and rethrown as a RuntimeException that carries the cause as text.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiQueryApplyPayInfoService;
import com.zenronix.pfscext.external.api.bo.BusiQueryApplyPayInfoReqBo;
import com.zenronix.pfscext.external.api.bo.BusiQueryApplyPayInfoRspBo;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.PropertiesUtil2;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 双链通查询付款申请结果（地址取配置 DOUBLE_LINK_QUERY_PAY）
 */
@Service
public class BusiQueryApplyPayInfoServiceImpl implements BusiQueryApplyPayInfoService {

    private static final Logger log = LoggerFactory.getLogger(BusiQueryApplyPayInfoServiceImpl.class);

    @Override
    public BusiQueryApplyPayInfoRspBo queryApplyPayInfo(BusiQueryApplyPayInfoReqBo reqBo) {
        // A null request and an empty trade_id both raise "0001" before any network call is made.
        if (reqBo == null || StringUtils.isEmpty(reqBo.getTrade_id())) {
            throw new PfscExternalBusinessException("0001", "双链通查询付款申请：交易ID[trade_id]不能为空");
        }
        JSONObject req = new JSONObject();
        req.put("trade_id", reqBo.getTrade_id());
        // payer_acct_id is not checked and is put as given.
        req.put("payer_acct_id", reqBo.getPayer_acct_id());
        // The first argument is a property key, not a URL. The third is the label used in every
        // log line and error message of the call.
        String returnString = DoubleLinkCaller.post("DOUBLE_LINK_QUERY_PAY", req.toJSONString(), "双链通查询付款申请");
        // The try covers only parsing, so exceptions from post pass through unchanged.
        try {
            JSONObject rspJson = JSONObject.parseObject(returnString);
            String encodedResultObj = rspJson.getString("encoded_result_obj");
            // Without encoded_result_obj an empty bean is used, so the envelope fields below are
            // still filled.
            BusiQueryApplyPayInfoRspBo rspBo = StringUtils.isEmpty(encodedResultObj) ? new BusiQueryApplyPayInfoRspBo()
                    : JSONObject.parseObject(encodedResultObj, BusiQueryApplyPayInfoRspBo.class);
            // The envelope fields are set after parsing, so they override any same-named fields
            // inside encoded_result_obj.
            rspBo.setCode(rspJson.getString("code"));
            rspBo.setMsg(rspJson.getString("msg"));
            // getBoolean gives null when success is absent from the reply.
            rspBo.setSuccess(rspJson.getBoolean("success"));
            rspBo.setError_code(rspJson.getString("error_code"));
            rspBo.setError_msg(rspJson.getString("error_msg"));
            rspBo.setError_view_msg(rspJson.getString("error_view_msg"));
            return rspBo;
        } catch (RuntimeException e) {
            log.error("双链通查询付款申请解析响应报文出错", e);
            // The cause goes into the message as text via its toString. It is not attached as the
            // new exception's cause.
            throw new RuntimeException("双链通查询付款申请解析响应报文出错：" + e);
        }
    }

    /**
     * 双链通接口的 JSON POST 调用
     */
    static final class DoubleLinkCaller {

        /**
         * The private constructor leaves the static post as the only way to use this class.
         */
        private DoubleLinkCaller() {
        }

        static String post(String urlKey, String reqStr, String name) {
            // getProperty returns null for an unknown key or before Spring has built
            // PropertiesUtil2. new URI(null) then throws inside the try, which gives 18002.
            String url = PropertiesUtil2.getProperty(urlKey);
            log.debug("{}请求报文：{}", name, reqStr);
            HttpRetBean httpRetBean;
            try {
                httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(url), HSNHttpHeader.getRequestHeaders("json"),
                        reqStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
            } catch (Exception e) {
                log.error(name + "--->调用第三方接口失败，地址：" + url, e);
                throw new PfscExternalBusinessException("18002", name + "--->调用第三方接口失败");
            }
            // Only status 200 passes; any other code throws a plain RuntimeException.
            if (httpRetBean.getStatus() != 200) {
                log.error("{}--->调用第三方接口失败[http_status={}], [http_url={}]", name, httpRetBean.getStatus(), url);
                throw new RuntimeException(name + "--->调用第三方接口失败");
            }
            String returnString = httpRetBean.getStr();
            log.info("{}--->响应报文：{}", name, returnString);
            // isEmpty covers both a null body and a zero-length body.
            if (StringUtils.isEmpty(returnString)) {
                throw new RuntimeException(name + "--->调用第三方接口响应报文为空！");
            }
            return returnString;
        }
    }
}
