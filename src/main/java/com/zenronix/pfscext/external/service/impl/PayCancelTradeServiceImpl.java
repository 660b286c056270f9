/*
 * Forwards a merchant trade cancellation to a remote endpoint over HTTP and maps the reply to a
 * result object. The request is serialised to JSON, posted with JSON headers to the address held
 * in the "URL" environment property, and the response body is parsed as JSON to read its code and
 * message. A transport error, a non-200 status or an empty body ends in a RuntimeException. A body
 * that cannot be parsed ends in a PfscExternalBusinessException with code 18000.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.PayCancelTradeService;
import com.zenronix.pfscext.external.api.bo.PayCancelTradeReqBO;
import com.zenronix.pfscext.external.api.bo.PayCancelTradeRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.JsonUtils;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 商户撤销交易
 */
@Service
public class PayCancelTradeServiceImpl implements PayCancelTradeService {
    private static final Logger logger = LoggerFactory.getLogger(PayCancelTradeServiceImpl.class);
    @Autowired
    private Environment prop;

    @Override
    public PayCancelTradeRspBO payCancelTrade(PayCancelTradeReqBO reqBO) {
        //将实体转换成json字符串
        String reqStr = JsonUtils.objectBeanToJsonString(reqBO);
        logger.info(reqStr);
        //发送http请求
        HttpRetBean httpRetBean = null;
        try {
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("URL")), HSNHttpHeader.getRequestHeaders("json"), reqStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (
                Exception e) {
            // The exception is only logged here. httpRetBean stays null, so the status check below
            // turns this case into the failure exception.
            logger.debug("调用异常:{}", e.getMessage());
        }

        if (httpRetBean == null || httpRetBean.getStatus() != 200) {
            throw new RuntimeException("商户撤销交易 接口服务--->调用ESB接口系统失败");
        }
        logger.info("商户撤销交易 接口服务--->调用ESB接口系统失败：" + httpRetBean.getStr());

        //解析http返回值
        String returnString = httpRetBean.getStr();
        // isEmpty treats both a null body and "" as empty.
        if (StringUtils.isEmpty(returnString)) {
            throw new RuntimeException("商户撤销交易 接口服务--->调用ESB接口系统响应报文为空！");
        }
        logger.info("--接口返回的报文:" + returnString);
        JSONObject rspJsonObject;
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }

        PayCancelTradeRspBO rspBO = new PayCancelTradeRspBO();
        // The remote keys rspcode and rspmsg map to retCode and retMsg; if a key is absent from
        // the reply, the matching field is left null.
        rspBO.setRetCode(rspJsonObject.getString("rspcode"));
        rspBO.setRetMsg(rspJsonObject.getString("rspmsg"));
        return rspBO;
    }
}
