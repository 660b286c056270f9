/*
 * Sends an invoice-deletion request to an ERP endpoint and returns the parsed reply. The request
 * BO is serialized to JSON and posted as UTF-8 to the configured URL. An exception before a
 * response arrives becomes code 18002. A non-200 status or an empty body raises a
 * RuntimeException. Otherwise the body is parsed into the deletion response BO.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.api.BusiInvoiceDeleteErpService;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceDeleteErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceDeleteErpRspBO;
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
public class BusiInvoiceDeleteErpServiceImpl implements BusiInvoiceDeleteErpService {

    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceDeleteErpServiceImpl.class);

    /**
     * A configured property overrides the fixed default address written into this annotation.
     */
    @Value("${FSC_INVOICE_DELETE_ERP_URL:http://203.0.113.39:8001/OSN/api/deleteInvoice/v1}")
    private String FSC_INVOICE_DELETE_ERP_URL;

    @Override
    public BusiInvoiceDeleteErpRspBO invoiceDeleteErp(BusiInvoiceDeleteErpReqBO busiInvoiceDeleteErpReqBO) {
        // 调ESB接口
        String reqEsbStr;
        HttpRetBean httpRetBean;
        try {
            // No value filter is used here, so fastjson's default leaves null fields out of the
            // payload instead of sending "".
            reqEsbStr = JSON.toJSONString(busiInvoiceDeleteErpReqBO);
            log.info("请求地址:{}",FSC_INVOICE_DELETE_ERP_URL);
            log.info("发票删除调用ERP请求报文:{}", reqEsbStr);
            URI uri = new URI(FSC_INVOICE_DELETE_ERP_URL);
            // The call is inside the try, so a transport failure or a malformed URL ends up as
            // 18002 rather than a raw exception.
            httpRetBean = HSHttpHelper.doUrlPostRequest(uri, HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("发票删除调用ERP接口异常", e);
            throw new PfscExternalBusinessException("18002", "发票删除调用ERP接口异常");
        }
        log.info("发票删除调用ERP响应报文:{}", httpRetBean.getStr());
        // The body was already logged above, so a failed response's text is kept even though this
        // throws.
        if (httpRetBean.getStatus() != 200) {
            log.error("发票删除调用ERP接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), FSC_INVOICE_DELETE_ERP_URL);
            throw new RuntimeException("发票删除调用ERP接口失败");
        }
        String returnString = httpRetBean.getStr();
        if(StringUtils.isEmpty(returnString)){
            log.info("发票删除调用ERP接口响应报文为空");
            throw new RuntimeException("发票删除调用ERP接口响应报文为空");
        }
        // The reply is parsed without checking any result flag, which is left to the caller.
        return  JSON.parseObject(returnString,BusiInvoiceDeleteErpRspBO.class);
    }
}
