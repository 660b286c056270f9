/*
 * Fetches basic archive data from an ESB endpoint and reports failures in the returned BO instead
 * of throwing. The request BO is serialized to JSON, POSTed as UTF-8 with JSON headers to the
 * configured URL, and the reply body is parsed into the response BO. An exception during sending,
 * a non-200 status, or an empty body each produce a fresh response BO with code "8888" and a
 * message naming the failure. Callers must therefore check the code instead of catching
 * exceptions.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.api.BusiGetBasicFileInfoErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetBasicFileInfoErpReqBo;
import com.zenronix.pfscext.external.api.bo.BusiGetBasicFileInfoErpRspBO;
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
public class BusiGetBasicFileInfoErpServiceImpl implements BusiGetBasicFileInfoErpService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetBasicFileInfoErpServiceImpl.class);


    /**
     * The default after the colon is empty, so when the property is absent the URI is built from
     * an empty string.
     */
    @Value("${ESB_GET_BASIC_FILE_INFO_ERP_URL:}")
    private String ESB_GET_BASIC_FILE_INFO_ERP_URL;

    @Override
    public BusiGetBasicFileInfoErpRspBO getBasicFileInfoErp(BusiGetBasicFileInfoErpReqBo reqBO) {
        HttpRetBean httpRetBean;
        try {
            String reqEsbStr = JSON.toJSONString(reqBO);
            log.info("请求地址:{}", ESB_GET_BASIC_FILE_INFO_ERP_URL);
            log.info("调用ESB获取基础档案ERP接口请求报文:{}", reqEsbStr);
            httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(ESB_GET_BASIC_FILE_INFO_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqEsbStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8",
                    false
            );
        } catch (Exception e) {
            log.error("调用ESB获取基础档案ERP接口异常：{}", e);
            // A new BO is built on each failure path, so no response object is shared between
            // calls.
            BusiGetBasicFileInfoErpRspBO rspBO =new BusiGetBasicFileInfoErpRspBO();
            rspBO.setCode("8888");
            rspBO.setMsg("调用ESB获取基础档案ERP接口异常");
            return rspBO;
        }
        // Reached only after a send without exceptions; a non-200 status gets the same "8888" code
        // as a transport error, and only the message tells the two apart.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ESB获取基础档案ERP接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_GET_BASIC_FILE_INFO_ERP_URL);
            BusiGetBasicFileInfoErpRspBO rspBO =new BusiGetBasicFileInfoErpRspBO();
            rspBO.setCode("8888");
            rspBO.setMsg("调用ESB获取基础档案ERP接口失败");
            return rspBO;
        }
        log.info("调用ESB获取基础档案ERP接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ESB获取基础档案ERP接口响应报文为空");
            BusiGetBasicFileInfoErpRspBO rspBO =new BusiGetBasicFileInfoErpRspBO();
            rspBO.setCode("8888");
            rspBO.setMsg("调用ESB获取基础档案ERP接口响应报文为空");
            return rspBO;
        }
        // This is the only path that does not set "8888"; the code here is whatever the remote
        // JSON carries, or the BO's default if the JSON has none.
        return JSON.parseObject(returnString, BusiGetBasicFileInfoErpRspBO.class);
    }
}
