/*
 * Sends a delete-push-message request to an ESB endpoint and turns its JSON reply into a response
 * BO. delMsgPush first has initPostStr serialize the request and wrap it in an ESB envelope chosen
 * by a per-supplier property. It then posts the envelope as UTF-8 to the URL in ESB_DELETE_MSG_URL
 * and requires status 200 and a non-empty body. Only then does resolveRsp map the reply's success
 * flag to a code and description. Any failure along the way is logged and rethrown as a
 * RuntimeException with one fixed message.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.FscDelMsgPushBusiService;
import com.zenronix.pfscext.external.api.bo.BusiDelMsgReqBO;
import com.zenronix.pfscext.external.api.bo.BusiDelMsgRspBO;
import com.zenronix.pfscext.external.utils.ESBParamUtil;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class FscDelMsgPushBusiServiceImpl implements FscDelMsgPushBusiService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscDelMsgPushBusiServiceImpl.class);

    /**
     * Captured once when the bean is built, so later changes to the logger level are not seen by
     * the guarded debug calls.
     */
    private final boolean IS_DEBUG_ENABLED = LOGGER.isDebugEnabled();

    /**
     * Supplies both the endpoint URL and the per-supplier values used to build the envelope.
     */
    @Autowired
    private Environment prop;

    @Override
    public BusiDelMsgRspBO delMsgPush(BusiDelMsgReqBO busiDelMsgReqBO) {
        try {
            String reqStr = initPostStr(busiDelMsgReqBO);

            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(prop.getProperty("ESB_DELETE_MSG_URL")),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqStr.getBytes("UTF-8"),
                    "UTF-8", false);
            // Only exactly 200 passes; any other status, including other 2xx codes, is treated as
            // failure.
            if (httpRetBean.getStatus() != 200) {
                throw new RuntimeException("调用删除推送消息业务服务失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_DELETE_MSG_URL") + "]");
            }
            String returnString = httpRetBean.getStr();
            // 2、解析返回结果
            BusiDelMsgRspBO rspBO;
            // A null or empty body is rejected here rather than handed to the JSON parser.
            if (!StringUtils.isEmpty(returnString)) {
                rspBO = resolveRsp(returnString);
            } else {
                throw new RuntimeException("调用ESB删除推送消息接口系统响应报文为空！");
            }
            return rspBO;
        } catch (Exception e) {
            LOGGER.error("调用ESB订删除推送消息服务接口异常" + e);
            throw new RuntimeException("调用ESB删除推送消息服务接口异常");
        }
    }

    /**
     * 初始化请求参数
     */
    private String initPostStr(BusiDelMsgReqBO busiDelMsgReqBO) {
        // 1、拼接POST请求报文
        String reqStr = JSONObject.toJSONString(busiDelMsgReqBO);
        // The key is built by appending the supplier id, so supplierId 12 reads "SUPPLIER_ID_12";
        // if that property is absent, null is passed on to the envelope builder.
        String hsn = prop.getProperty("SUPPLIER_ID_" + busiDelMsgReqBO.getSupplierId());

        String esbReqParam = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");

        if (IS_DEBUG_ENABLED) {
            LOGGER.debug("调用删除推送消息ESB接口请求报文：" + esbReqParam);
        }
        return esbReqParam;
    }

    private BusiDelMsgRspBO resolveRsp(String returnString) {
        LOGGER.debug("调用删除推送消息ESB接口返回数据：" + returnString);
        BusiDelMsgRspBO rspBO = new BusiDelMsgRspBO();
        JSONObject jsonObject = JSONObject.parseObject(returnString);
        // Comparing with Boolean.TRUE makes a missing or null "success" count as failure.
        if (Boolean.TRUE.equals(jsonObject.getBoolean("success"))) {
            rspBO.setRespDesc("推送消息删除成功!");
            rspBO.setRespCode("0000");
        } else {
            // The casts require resultCode and resultMessage to be JSON strings; a numeric value
            // throws ClassCastException, which delMsgPush turns into its generic exception.
            rspBO.setRespCode((String) jsonObject.get("resultCode"));
            rspBO.setRespDesc((String) jsonObject.get("resultMessage"));
        }
        // The flag uses the same Boolean.TRUE test, so it always agrees with the branch taken
        // above.
        rspBO.setSuccess(Boolean.TRUE.equals(jsonObject.getBoolean("success")));
        return rspBO;
    }
}
