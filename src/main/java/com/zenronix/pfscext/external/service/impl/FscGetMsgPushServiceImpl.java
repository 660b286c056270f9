/*
 * Fetches push messages from an ESB endpoint and parses them into a response BO with a list of
 * result entries. getMsg serializes the request to JSON and wraps it in an ESB envelope keyed by a
 * per-supplier property. It posts the envelope as UTF-8 to ESB_QRY_MSG_URL and requires status 200
 * and a non-empty body. resolveRsp then reads success, resultCode, resultMessage and the result
 * array. getMsg logs each entry at debug level. Any exception on this path ends as a
 * PfscExternalBusinessException with code "18002".
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.FscGetMsgPushService;
import com.zenronix.pfscext.external.api.bo.BusiGetMsgReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetMsgRspBO;
import com.zenronix.pfscext.external.api.bo.ResultBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.ESBParamUtil;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 查询消息推送信息（ESB）
 *
 */
@Service
public class FscGetMsgPushServiceImpl implements FscGetMsgPushService {
    private static final Logger LOGGER = LoggerFactory.getLogger(FscGetMsgPushServiceImpl.class);

    /**
     * Read once at construction; later log-level changes do not affect the guarded debug calls.
     */
    private final boolean IS_DEBUG_ENABLED = LOGGER.isDebugEnabled();

    @Autowired
    private Environment prop;

    @Override
    public BusiGetMsgRspBO getMsg(BusiGetMsgReqBO busiGetMsgReqBO) {
        try {
            String reqStr = initReqStr(busiGetMsgReqBO);

            // Same lookup rule as the delete service: supplier 12 reads property "SUPPLIER_ID_12",
            // and a missing property yields null.
            String hsn = prop.getProperty("SUPPLIER_ID_" + busiGetMsgReqBO.getSupplierId());
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");

            // Logged at info on every call, so the full envelope appears in normal logs.
            LOGGER.info("获取电商发票审核消息入参："+reqEsbStr);
            String url = prop.getProperty("ESB_QRY_MSG_URL");
            if(IS_DEBUG_ENABLED){
                LOGGER.debug("获取电商发票审核消息URL：" + url);
            }
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(url),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqEsbStr.getBytes("UTF-8"),
                    "UTF-8", false);
            // Only exactly 200 is accepted; the thrown exception is caught below and replaced by
            // the business exception.
            if (httpRetBean.getStatus() != 200) {
                throw new RuntimeException("获取消息推送信息业务-接口返回失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + url + "]");
            }
            if(IS_DEBUG_ENABLED){
               LOGGER.debug("获取消息推送信息业务-接口返回响应报文："+ httpRetBean.getStr());
            }

            // Unlike the guarded debug line above, this writes request, URL and full response at
            // info level on every successful call.
            LOGGER.info("获取电商发票审核消息入参：{}.URL：{}.响应报文：{}",reqEsbStr,url,httpRetBean.getStr());
            //2、响应报文解析
            String returnString = httpRetBean.getStr();
            BusiGetMsgRspBO resolveRsp;
            // A null or empty body is rejected before parsing.
            if (!StringUtils.isEmpty(returnString)) {
                resolveRsp = resolveRsp(returnString);
            }else {
                throw new RuntimeException("获取消息推送信息业务-系统响应报文为空！");
            }

            LOGGER.debug("推送消息出参 开始打印");
            // resolveRsp only sets the list when the reply has a "result" array, so this null
            // check covers replies without one.
            List<ResultBO> resultList = resolveRsp.getResult();
            if(null!=resultList){
                for(ResultBO resultBO: resultList){
                    LOGGER.debug("resultBO："+resultBO.toString());
                    if(null!=resultBO.getResult()) {
                        LOGGER.debug("推送消息出参Result: " + resultBO.getResult().toString());
                    }
                }
            }
            LOGGER.debug("推送消息出参 打印结束");
            return resolveRsp;
        } catch (Exception e) {
            // The original exception is only visible when debug logging is on; the caller gets a
            // fixed code and message.
            if(IS_DEBUG_ENABLED){
                LOGGER.debug("获取消息推送信息业务调用失败"+e);
            }
            throw new PfscExternalBusinessException("18002", "获取消息推送信息业务业务失败");
        }
    }

    /**
     * 初始化请求参数
     */
    private String initReqStr(BusiGetMsgReqBO busiQryMsgReqBO) {
        // Plain JSON of the request; the ESB envelope is added afterwards in getMsg.
        return JSON.toJSONString(busiQryMsgReqBO);
    }

    /**
     * 获取消息推送信息业务-解析响应报文
     */
    private BusiGetMsgRspBO resolveRsp(String returnString) {
        BusiGetMsgRspBO busiQryMsgRspBO = new BusiGetMsgRspBO();
        List<ResultBO> list = new ArrayList<>();
        try {
            JSONObject rspJsonObject = JSONObject.parseObject(returnString);
            // getBoolean returns null for a missing "success", and that null is passed to the BO
            // as is.
            busiQryMsgRspBO.setSuccess(rspJsonObject.getBoolean("success"));
            // resultCode must be a string of digits, e.g. "0" becomes 0; a numeric JSON value
            // fails the cast and a missing one makes Integer.valueOf throw, both landing in the
            // catch below.
            busiQryMsgRspBO.setResultCode(Integer.valueOf((String) rspJsonObject.get("resultCode")));
            busiQryMsgRspBO.setResultMessage((String) rspJsonObject.get("resultMessage"));
            JSONArray object = rspJsonObject.getJSONArray("result");
            if (null != object){

                // 遍历 jsonarray 数组，把每一个对象转成 json 对象
                for (Object singleObject : object) {
                    // Every element must be a JSON object; any other element type raises
                    // ClassCastException and aborts the whole parse.
                    JSONObject obj = (JSONObject) singleObject;
                    // The element is written back to text and re-read so fastjson can bind it to
                    // ResultBO by field name.
                    String jsonStr = JSONObject.toJSONString(obj);
                    if (!StringUtils.isEmpty(jsonStr)) {
                        ResultBO jsonStringToJavaBean = JSON.parseObject(jsonStr, ResultBO.class);
                        list.add(jsonStringToJavaBean);
                    }
                }
                // An empty array still sets an empty list, which differs from the absent-array
                // case where the result stays unset.
                busiQryMsgRspBO.setResult(list);
            }

            return busiQryMsgRspBO;
        } catch (Exception e) {
            if(IS_DEBUG_ENABLED){
                LOGGER.debug("获取消息推送信息业务接口解析响应报文出错："+e);
            }
            // getMsg catches this too and converts it to code "18002".
            throw new RuntimeException("获取消息推送信息业务接口解析响应报文出错："+e);
        }
    }
}
