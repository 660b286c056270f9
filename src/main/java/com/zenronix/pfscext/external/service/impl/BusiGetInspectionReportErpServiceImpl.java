/*
 * Requests a quality inspection report from ERP over HTTP and returns it as a response BO. The
 * request is serialized with fastjson through the filter field and POSTed as UTF-8 JSON to the
 * configured URL. Every "~" is removed from the reply body before it is parsed. A send failure
 * raises PfscExternalBusinessException with code "18002", and a non-200 status or an empty body
 * raises RuntimeException.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.zenronix.pfscext.external.api.BusiGetInspectionReportErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetInspectionReportErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInspectionReportErpRspBO;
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
public class BusiGetInspectionReportErpServiceImpl implements BusiGetInspectionReportErpService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetInspectionReportErpServiceImpl.class);

    @Value("${FSC_INSPECTION_REPORT_ERP_URL:http://203.0.113.10:8001/OSN/api/reportBill/v1}")
    private String FSC_INSPECTION_REPORT_ERP_URL;
    // Serializes null values as empty strings
    ValueFilter filter = new ValueFilter() {
        // fastjson calls process once per property with its name and value, and writes whatever is
        // returned. Non-null values pass through unchanged, so a null field remark is written as
        // "remark":"" instead of being left out.
        @Override
        public Object process(Object object, String name, Object value) {
            if (value == null) {
                return "";
            }
            return value;
        }
    };

    @Override
    public BusiGetInspectionReportErpRspBO getInspectionReport(BusiGetInspectionReportErpReqBO reqBO) {
        HttpRetBean httpRetBean;
        try {
            // Only the request goes through the filter; the reply is parsed below with default
            // settings.
            String reqEsbStr = JSON.toJSONString(reqBO, filter);
            log.info("请求地址:{}", FSC_INSPECTION_REPORT_ERP_URL);
            log.info("调用ERP获取质检报告请求报文:{}", reqEsbStr);
            httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(FSC_INSPECTION_REPORT_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqEsbStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8",
                    false
            );
        } catch (Exception e) {
            log.error("调用ERP获取质检报告接口异常", e);
            throw new PfscExternalBusinessException("18002", "调用ERP获取质检报告接口异常");
        }
        // The body is logged before the status check, so the body of a failing reply is logged
        // too.
        log.info("调用ERP获取质检报告响应报文:{}", httpRetBean.getStr());
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ERP获取质检报告接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), FSC_INSPECTION_REPORT_ERP_URL);
            throw new RuntimeException("调用ERP获取质检报告接口失败");
        }
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ERP获取质检报告响应报文为空");
            throw new RuntimeException("调用ERP获取质检报告接口响应报文为空");
        }
        // replaceAll takes a regex, but "~" has no special meaning there, so each tilde is removed
        // literally. For example, {"a":"1~2"} becomes {"a":"12"}. Because this runs before
        // parsing, tildes inside any value are dropped as well.
        String replace = returnString.replaceAll("~","");
        log.info("替换后:{}", replace);
        return JSON.parseObject(replace, BusiGetInspectionReportErpRspBO.class);
    }
}
