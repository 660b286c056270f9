/*
 * Calls the ERP settlement-summary endpoint over HTTP and reports every handled failure as a
 * response object rather than an exception. The request BO is serialized to JSON through the
 * null-to-empty filter and POSTed as UTF-8 to the configured URL. The reply must have status 200
 * and a non-empty body; tildes are then stripped and the body is parsed into the response BO.
 * Transport, status and empty-body failures each return a BO carrying code "8888" and a message.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.zenronix.pfscext.external.api.BusiGetPriceSettlementSummaryErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetPriceSettlementSummaryErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPriceSettlementSummaryErpRspBO;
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
public class BusiGetPriceSettlementSummaryErpServiceImpl implements BusiGetPriceSettlementSummaryErpService {
    private static final Logger log = LoggerFactory.getLogger(BusiGetPriceSettlementSummaryErpServiceImpl.class);
    /**
     * Fastjson normally leaves null properties out of its output; returning "" here makes each
     * null field appear as an empty string, so {"a":null} is sent as {"a":""}.
     */
    private ValueFilter filter = new ValueFilter() {
        @Override
        public Object process(Object object, String name, Object value) {
            if (value == null) {
                return "";
            }
            return value;
        }
    };
    @Value("${ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL:http://10.18.0.39:8001/OSN/api/settleSummary/v1}")
    private String ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL;
    @Override
    public BusiGetPriceSettlementSummaryErpRspBO getPriceSettlementSummary(BusiGetPriceSettlementSummaryErpReqBO reqBO) {
        HttpRetBean httpRetBean;
        BusiGetPriceSettlementSummaryErpRspBO erpRsp = new BusiGetPriceSettlementSummaryErpRspBO();
        try {
            // Serialization and URI parsing sit inside the try, so a malformed configured URL is
            // reported like a network error.
            String reqEsbStr = JSON.toJSONString(reqBO, filter);
            log.info("请求地址:{}", ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL);
            log.info("调用ERP获取价格结算汇总单（所有汇总）接口请求报文:{}", reqEsbStr);
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ERP获取价格结算汇总单（所有汇总）接口异常",e);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取价格结算汇总单（所有汇总）接口异常");
            return erpRsp;
        }
        // Only exactly 200 counts as success; 201 or 204 also take this branch.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ERP获取价格结算汇总单（所有汇总）接口失败[http_status={}], [http_url={}]",
                    httpRetBean.getStatus(), ESB_GET_ORDER_SUMMERY_SYNC_ERP_URL);
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取价格结算汇总单（所有汇总）接口失败");
            return erpRsp;
        }
        log.info("调用ERP获取价格结算汇总单（所有汇总）接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        // True for both a null and a zero-length body; a body of only spaces goes on to parsing.
        if (org.springframework.util.StringUtils.isEmpty(returnString)) {
            log.info("调用ERP获取价格结算汇总单（所有汇总）接口响应报文为空");
            erpRsp.setCode("8888");
            erpRsp.setMsg("调用ERP获取价格结算汇总单（所有汇总）接口响应报文为空");
            return erpRsp;
        }
        // 把ERP侧返回值中的~去掉
        returnString = returnString.replaceAll("~", "");
        log.info("替换后：{}", returnString);
        // Parsing runs outside the try, so invalid JSON throws to the caller instead of yielding
        // code "8888"; on success, code and message come from the ERP body.
        erpRsp = JSON.parseObject(returnString, BusiGetPriceSettlementSummaryErpRspBO.class);
        return erpRsp;
    }
}
