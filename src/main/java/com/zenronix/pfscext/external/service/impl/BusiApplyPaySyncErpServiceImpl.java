/*
 * Sends payable-document requests to two ESB HTTP endpoints and returns the replies as response
 * BOs. Each method serializes its request BO to JSON with fastjson, POSTs it as UTF-8 with JSON
 * headers to a URL injected from configuration, and parses the reply body into the matching
 * response BO. Both methods handle failure the same way. Any exception while building the URI or
 * sending becomes PfscExternalBusinessException with code "18002", while a non-200 status or an
 * empty body raises a plain RuntimeException. The methods share no state besides the two
 * configured URLs, so they can be called in any order.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.api.BusiApplyPaySyncErpService;
import com.zenronix.pfscext.external.api.bo.BusiApplyPaySyncErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyPaySyncErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiQryApplyPayStatusByErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiQryApplyPayStatusByErpRspBO;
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

@Service("busiApplyPaySyncErpService")
public class BusiApplyPaySyncErpServiceImpl implements BusiApplyPaySyncErpService {

    private static final Logger log = LoggerFactory.getLogger(BusiApplyPaySyncErpServiceImpl.class);

    /**
     * Read from the ESB_APPLY_PAY_SYNC_ERP_URL property; the text after the colon is used only
     * when that property is absent.
     */
    @Value("${ESB_APPLY_PAY_SYNC_ERP_URL:http://203.0.113.10:8001/OSN/api/reqPayment/v1}")
    private String ESB_APPLY_PAY_SYNC_ERP_URL;

    @Value("${ESB_QRY_APPLY_PAY_STATUS_ERP_URL:http://203.0.113.10:8001/OSN/api/getPayment/v1}")
    private String ESB_QRY_APPLY_PAY_STATUS_ERP_URL;

    @Override
    public BusiApplyPaySyncErpRspBO applyPaySyncErp(BusiApplyPaySyncErpReqBO reqBO) {
        // Declared outside the try so the status and body checks below can read it; the catch
        // always throws, so it is assigned whenever those checks run.
        HttpRetBean httpRetBean;
        try {
            String reqEsbStr = JSON.toJSONString(reqBO);
            log.info("请求地址:{}", ESB_APPLY_PAY_SYNC_ERP_URL);
            log.info("调用ESB应付单同步ERP接口请求报文:{}", reqEsbStr);
            // new URI is inside the try, so a malformed configured URL fails with the same "18002"
            // business exception as a network error.
            httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(ESB_APPLY_PAY_SYNC_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqEsbStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8",
                    false
            );
        } catch (Exception e) {
            log.error("调用ESB应付单同步ERP接口异常", e);
            throw new PfscExternalBusinessException("18002", "调用ESB应付单同步ERP接口异常");
        }
        // This check sits outside the try, so a non-200 reply comes out as an unchecked
        // RuntimeException rather than the "18002" business exception; callers catching only the
        // latter will not see it.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ESB应付单同步ERP接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_APPLY_PAY_SYNC_ERP_URL);
            throw new RuntimeException("调用ESB应付单同步ERP接口失败");
        }
        log.info("调用ESB应付单同步ERP接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        // isEmpty is true for both null and "", so a missing body and a zero-length body take the
        // same path.
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ESB应付单同步ERP接口响应报文为空");
            throw new RuntimeException("调用ESB应付单同步ERP接口响应报文为空");
        }
        // Only HTTP success and a non-empty body are checked; any business result code inside the
        // JSON is left for the caller to inspect.
        return JSON.parseObject(returnString, BusiApplyPaySyncErpRspBO.class);
    }

    @Override
    public BusiQryApplyPayStatusByErpRspBO qryApplyPayStatus(BusiQryApplyPayStatusByErpReqBO reqBO) {
        HttpRetBean httpRetBean;
        try {
            String reqEsbStr = JSON.toJSONString(reqBO);
            log.info("请求地址:{}", ESB_QRY_APPLY_PAY_STATUS_ERP_URL);
            log.info("调用ESB查询应付单状态接口请求报文:{}", reqEsbStr);
            httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(ESB_QRY_APPLY_PAY_STATUS_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqEsbStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8",
                    false
            );
        } catch (Exception e) {
            log.error("调用ESB查询应付单状态接口异常", e);
            throw new PfscExternalBusinessException("18002", "调用ESB查询应付单状态接口异常");
        }
        // Unlike applyPaySyncErp, the body is logged before the status check, so the body of a
        // failing reply also reaches the log.
        log.info("调用ESB查询应付单状态接口响应报文:{}", httpRetBean.getStr());
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ESB查询应付单状态接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_QRY_APPLY_PAY_STATUS_ERP_URL);
            throw new RuntimeException("调用ESB查询应付单状态接口失败");
        }
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ESB查询应付单状态接口响应报文为空");
            throw new RuntimeException("调用ESB查询应付单状态接口响应报文为空");
        }
        return JSON.parseObject(returnString, BusiQryApplyPayStatusByErpRspBO.class);
    }
}
