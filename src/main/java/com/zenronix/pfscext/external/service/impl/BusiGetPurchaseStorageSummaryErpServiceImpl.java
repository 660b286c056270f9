/*
 * Queries the ERP in real time for purchase-inbound records that have not been invoiced. The
 * request BO is turned into JSON with null fields sent as "" and POSTed as UTF-8 to the configured
 * URL. The reply is checked for status 200 and a non-empty body, stripped of tildes and parsed
 * into the response BO. Building or sending the request fails with PfscExternalBusinessException
 * code "18002"; a bad status or an empty body fails with RuntimeException.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.zenronix.pfscext.external.api.BusiGetPurchaseStorageSummaryErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageSummaryErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageSummaryErpRspBO;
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
public class BusiGetPurchaseStorageSummaryErpServiceImpl implements BusiGetPurchaseStorageSummaryErpService {
    private static final Logger log = LoggerFactory.getLogger(BusiGetPurchaseStorageSummaryErpServiceImpl.class);
    /**
     * The placeholder supplies the URL from configuration, and the text after the colon is used
     * when the property is absent.
     */
    @Value("${ESB_GET_ORDER_INFO_SYNC_ERP_URL:http://10.18.0.33:8001/OSN/api/purchaseInOrder/v1}")
    private String ESB_GET_ORDER_INFO_SYNC_ERP_URL;
    @Override
    public BusiGetPurchaseStorageSummaryErpRspBO getPurchaseStorageSummaryErp(BusiGetPurchaseStorageSummaryErpReqBO reqBO) {
        HttpRetBean httpRetBean;
        try {
            // Kept inside the try so that a serialization error or an invalid URI is reported the
            // same way as a failed POST.
            String reqEsbStr = JSON.toJSONString(reqBO, filter);
            log.info("请求地址:{}", ESB_GET_ORDER_INFO_SYNC_ERP_URL);
            log.info("采购入库单未开票列表实时查询ERP请求报文:{}", reqEsbStr);
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_GET_ORDER_INFO_SYNC_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8", false);
        } catch (Exception e) {
            log.error("采购入库单未开票列表实时查询ERP接口异常",e);
            throw new PfscExternalBusinessException("18002","采购入库单未开票列表实时查询ERP接口异常");
        }
        // The check is strict equality with 200, so every other status is treated as failure.
        if (httpRetBean.getStatus() != 200) {
            log.error("采购入库单未开票列表实时查询ERP接口失败[http_status={}], [http_url={}]",
                    httpRetBean.getStatus(), ESB_GET_ORDER_INFO_SYNC_ERP_URL);
            throw new RuntimeException("采购入库单未开票列表实时查询ERP接口失败");
        }
        log.info("采购入库单未开票列表实时查询ERP接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        // Spring's isEmpty is true for null and for ""; whitespace alone is not caught here.
        if (org.springframework.util.StringUtils.isEmpty(returnString)) {
            log.info("采购入库单未开票列表实时查询ERP接口响应报文为空");
            throw new RuntimeException("采购入库单未开票列表实时查询ERP接口响应报文为空");
        }
        // 把ERP侧返回值中的~去掉
        returnString = returnString.replaceAll("~", "");
        log.info("替换后：{}", returnString);
        // A body that is not valid JSON for this type makes fastjson throw here, outside the try.
        return JSON.parseObject(returnString, BusiGetPurchaseStorageSummaryErpRspBO.class);
    }

    // 字段是null的时候，设置默认值""
    ValueFilter filter = new ValueFilter() {
        @Override
        public Object process(Object object, String name, Object value) {
            if (value == null) {
                return "";
            }
            return value;
        }
    };
}
