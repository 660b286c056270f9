/*
 * Pushes a third-party merchant order to a remote endpoint. The request is checked for null,
 * serialised to JSON and posted with JSON headers to the address in the "URL" environment
 * property. Nothing is returned: success means no exception was thrown.
 */
package com.zenronix.pfscext.external.service.impl;

import com.zenronix.pfscext.external.api.PayOrderDownService;
import com.zenronix.pfscext.external.api.bo.PayOrderDownReqBO;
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

/**
 * 第三方商户下订单
 */
@Service
public class PayOrderDownServiceImpl implements PayOrderDownService {
    private static final Logger logger = LoggerFactory.getLogger(PayOrderDownServiceImpl.class);
    @Autowired
    private Environment prop;

    /**
     * 第三方商户下订单
     *
     * @param reqBO 入参
     */
    @Override
    public void payOrderDown(PayOrderDownReqBO reqBO) {
        logger.info("第三方商户下订单 接口入参：" + reqBO);
        // A null request fails with code 0001 before any serialisation or HTTP call takes place.
        if (reqBO == null) {
            throw new PfscExternalBusinessException("0001", "第三方商户下订单 接口服务-入参[reqBO]不能为空");
        }

        //将实体转换成json字符串
        String reqStr = JsonUtils.objectBeanToJsonString(reqBO);
        logger.info(reqStr);
        //发送http请求
        HttpRetBean httpRetBean;
        try {
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("URL")), HSNHttpHeader.getRequestHeaders("json"), reqStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            // Any failure while building the URI or sending the request is logged with its stack
            // trace and rethrown, so past this block httpRetBean is always assigned.
            logger.info("缴费单缴费--->调用第三方商户下订单失败" + e.getMessage(), e);
            throw new RuntimeException("出库（收入计算单）接口服务--->调用第三方接口下发系统失败");
        }
        // Any status other than 200 is a failed order push.
        if (httpRetBean.getStatus() != 200) {
            // The status is included in the message, so for example a 500 reply gives
            // "[http_status=500]". The response body is never read.
            throw new RuntimeException("第三方商户下订单 接口服务--->调用第三方接口下发系统失败[http_status=" + httpRetBean.getStatus() + "]");
        }
    }
}
