/*
 * Queries circulation information from ERP and reports most outcomes as a response BO rather than
 * an exception. getCirculationInfoFromErp checks its input, serializes it to JSON, and hands the
 * text to postGetCirculationInfoFromErp. That helper performs the HTTP POST and throws on a
 * transport failure, a non-200 status or an empty body. The public method turns any such exception
 * into code "18000" carrying the exception message. It then reads code, msg and data from the
 * reply JSON, mapping a remote "0" to "0000" and anything else to "18000".
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.external.api.BusiGetCirculationInfoFromErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetCirculationInfoFromErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetCirculationInfoFromErpRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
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
public class BusiGetCirculationInfoFromErpServiceImpl implements BusiGetCirculationInfoFromErpService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetCirculationInfoFromErpServiceImpl.class);

    @Value("${BUSI_GET_CIRCULATION_INFO_FROM_ERP_URL:}")
    private String BUSI_GET_CIRCULATION_INFO_FROM_ERP_URL;

    /**
     * Success code returned to callers, distinct from the remote "0" that signals success in the
     * ERP reply.
     */
    private final String POST_SUCCESS_CODE = "0000";


    @Override
    public BusiGetCirculationInfoFromErpRspBO getCirculationInfoFromErp(BusiGetCirculationInfoFromErpReqBO busiGetCirculationInfoFromErpReqBO) {
        // Null input is rejected with code "18000" before any serialization or HTTP call.
        if (busiGetCirculationInfoFromErpReqBO == null) {
            BusiGetCirculationInfoFromErpRspBO rspBO = new BusiGetCirculationInfoFromErpRspBO();
            rspBO.setCode("18000");
            rspBO.setMsg("查询erp流转信息失败，入参不能为空");
            return rspBO;
        }
        String reqBOJson = JSON.toJSONString(busiGetCirculationInfoFromErpReqBO);
        log.debug("查询erp流转信息入参:{}", reqBOJson);
        // The empty string never reaches parsing, because the try either assigns the reply or the
        // catch returns.
        String postToErpRspJson = "";
        // Catching Exception covers both the business exception and the RuntimeExceptions thrown
        // by the helper. For example, a 500 reply yields msg "查询erp流转信息失败：查询erp流转信息失败".
        try {
            postToErpRspJson = postGetCirculationInfoFromErp(reqBOJson);
        } catch (Exception e) {
            BusiGetCirculationInfoFromErpRspBO rspBO = new BusiGetCirculationInfoFromErpRspBO();
            rspBO.setCode("18000");
            rspBO.setMsg("查询erp流转信息失败：" + e.getMessage());
            return rspBO;
        }

        // Parsing happens outside the try, so a body that is not a JSON object is not turned into
        // an "18000" response here.
        JSONObject jsonObject = JSON.parseObject(postToErpRspJson);
        String code = jsonObject.getString("code");
        String msg = jsonObject.getString("msg");
        // getString renders a nested object or array as JSON text, so data is passed on as a
        // string whatever its shape in the reply.
        String data = jsonObject.getString("data");

        // "0".equals also handles an absent code (null), which goes to the failure branch. For
        // example, {"code":"0","msg":"ok"} gives code "0000", msg "ok" and data left unset.
        if ("0".equals(code)) {
            BusiGetCirculationInfoFromErpRspBO busiGetCirculationInfoFromErpRspBO = new BusiGetCirculationInfoFromErpRspBO();
            busiGetCirculationInfoFromErpRspBO.setCode(POST_SUCCESS_CODE);
            busiGetCirculationInfoFromErpRspBO.setMsg(msg);
            // An absent or empty data field leaves the BO's data at its default instead of setting
            // "".
            if (!StringUtils.isEmpty(data)) {
                busiGetCirculationInfoFromErpRspBO.setData(data);
            }
            return busiGetCirculationInfoFromErpRspBO;
        } else {
            BusiGetCirculationInfoFromErpRspBO rspBO = new BusiGetCirculationInfoFromErpRspBO();
            rspBO.setCode("18000");
            // If the reply has no msg, string concatenation appends the text "null".
            rspBO.setMsg("查询erp信息失败，响应信息：" + msg);
            return rspBO;
        }
    }

    /**
     * Posts the JSON body and returns the raw reply text, guaranteed non-empty; every failure is
     * thrown, and the public method is relied on to convert it.
     */
    private String postGetCirculationInfoFromErp(String reqBody) {
        HttpRetBean httpRetBean;
        try {
            log.info("查询erp流转信息请求报文：{}", reqBody);
            log.info("查询erp流转信息请求地址：{}", BUSI_GET_CIRCULATION_INFO_FROM_ERP_URL);
            httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(BUSI_GET_CIRCULATION_INFO_FROM_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqBody.getBytes(StandardCharsets.UTF_8),
                    "UTF-8",
                    false
            );
        } catch (Exception e) {
            log.error("查询erp流转信息失败,e:{}", e);
            throw new PfscExternalBusinessException("18002", "查询erp流转信息失败");
        }
        if (httpRetBean.getStatus() != 200) {
            log.error("查询erp流转信息失败[http_status={},http_url={}]",
                    httpRetBean.getStatus(), BUSI_GET_CIRCULATION_INFO_FROM_ERP_URL);
            // WriteMapNullValue keeps null fields of HttpRetBean in this log line instead of
            // omitting them, so a missing body shows up explicitly.
            log.error("查询erp流转信息失败，查询结果：{}", JSON.toJSONString(httpRetBean, SerializerFeature.WriteMapNullValue));
            throw new RuntimeException("查询erp流转信息失败");
        }
        String returnString = httpRetBean.getStr();
        log.info("查询erp流转信息响应报文：{}", returnString);
        if (StringUtils.isEmpty(returnString)) {
            log.info("查询erp流转信息响应报文为空！");
            throw new RuntimeException("查询erp流转信息响应报文为空！");
        }
        return returnString;
    }


}
