/*
 * Posts invoice-application requests as JSON to one ESB endpoint and parses the JSON reply into a
 * response object. Both methods use the same configured URL and the same steps: serialize the
 * input, post it as UTF-8 with JSON headers, reject any status other than 200 or an empty body,
 * then parse. applyInvoice sends one request object, while applyInvoiceList sends a whole list as
 * a JSON array. Failures before a response arrives become PfscExternalBusinessException with code
 * 18002.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.api.BusiApplyInvoiceSyncErpService;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Registered under an explicit bean name, so lookups by that name resolve to this class.
 */
@Service("busiApplyInvoiceSyncErpService")
public class BusiApplyInvoiceSyncErpServiceImpl implements BusiApplyInvoiceSyncErpService {

    private static final Logger log = LoggerFactory.getLogger(BusiApplyInvoiceSyncErpServiceImpl.class);

    /**
     * The URL after the colon is used when the property is not defined.
     */
    @Value("${ESB_APPLY_INVOICE_SYNC_ERP_URL:http://esb.example:8001/OSN/api/getInvoiceMsg/v1}")
    private String ESB_APPLY_INVOICE_SYNC_ERP_URL;

    /**
     * Serializes one request, posts it, and returns the parsed reply; callers must handle both the
     * 18002 business exception and plain RuntimeException.
     */
    @Override
    public BusiApplyInvoiceSyncErpRspBO applyInvoice(BusiApplyInvoiceSyncErpReqBO reqBO) {
        // Declared outside the try so the checks below can read it; the catch always throws, so it
        // is always assigned past that point.
        HttpRetBean httpRetBean;
        try {
            // Uses fastjson's default settings, so null fields of the request are left out of the
            // body.
            String reqEsbStr = JSON.toJSONString(reqBO);
            log.info("请求地址:{}",ESB_APPLY_INVOICE_SYNC_ERP_URL);
            log.info("调用ESB开票申请同步ERP接口请求报文:{}",  reqEsbStr);
            // 请求
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_APPLY_INVOICE_SYNC_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            // Only serialization, URI and transport errors become 18002. The status and empty-body
            // checks below throw plain RuntimeException instead.
            log.error("调用ESB开票申请同步ERP接口异常 {}", e);
            throw new PfscExternalBusinessException("18002", "调用ESB开票申请同步ERP接口异常");
        }

        // Only exactly 200 is accepted.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ESB开票申请同步ERP接口失败[http_status={}], [http_url={}]",httpRetBean.getStatus(),ESB_APPLY_INVOICE_SYNC_ERP_URL);
            throw new RuntimeException("调用ESB开票申请同步ERP接口失败");
        }
        log.info("调用ESB开票申请同步ERP接口响应报文:{}",httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        // StringUtils.isEmpty is true only for null or "", so a whitespace-only body passes this
        // check and fails later in parseObject instead.
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ESB开票申请同步ERP接口响应报文为空");
            throw new RuntimeException("调用ESB开票申请同步ERP接口响应报文为空");
        }
        // A body that is not valid JSON makes parseObject throw straight to the caller, without
        // being wrapped.
        return JSON.parseObject(returnString, BusiApplyInvoiceSyncErpRspBO.class);
    }

    /**
     * Sends every element in a single request and returns a single parsed reply, not one reply per
     * element.
     */
    @Override
    public BusiApplyInvoiceSyncErpRspBO applyInvoiceList(List<BusiApplyInvoiceSyncErpReqBO> reqBOS) {
        StringBuffer stringBuffer=new StringBuffer();
        HttpRetBean httpRetBean;
        // A null list throws NullPointerException at forEach, which this try catches and turns
        // into the 18002 exception; an empty list is posted as "[]".
        try {
            reqBOS.forEach(busiApplyInvoiceSyncErpReqBO-> {
                String reqEsbStr = JSON.toJSONString(busiApplyInvoiceSyncErpReqBO);
                stringBuffer.append(reqEsbStr);
            });

            log.info("请求地址:{}",ESB_APPLY_INVOICE_SYNC_ERP_URL);
            // The list is logged through its toString form, so this line can differ from the JSON
            // actually posted.
            log.info("调用ESB开票申请同步ERP接口请求报文:{}",  reqBOS);
            // 请求
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_APPLY_INVOICE_SYNC_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"),
                    JSON.toJSONString(reqBOS).getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ESB开票申请同步ERP接口异常 {}", e);
            throw new PfscExternalBusinessException("18002", "调用ESB开票申请同步ERP接口异常");
        }

        // Same status and empty-body checks as applyInvoice, with the same exception types.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ESB开票申请同步ERP接口失败[http_status={}], [http_url={}]",httpRetBean.getStatus(),ESB_APPLY_INVOICE_SYNC_ERP_URL);
            throw new RuntimeException("调用ESB开票申请同步ERP接口失败");
        }
        log.info("调用ESB开票申请同步ERP接口响应报文:{}",httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ESB开票申请同步ERP接口响应报文为空");
            throw new RuntimeException("调用ESB开票申请同步ERP接口响应报文为空");
        }
        // The reply to the whole batch is read as one BusiApplyInvoiceSyncErpRspBO, so per-element
        // results appear only if that object carries them.
        return JSON.parseObject(returnString, BusiApplyInvoiceSyncErpRspBO.class);
    }
}
