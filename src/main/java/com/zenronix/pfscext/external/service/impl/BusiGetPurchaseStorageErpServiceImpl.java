/*
 * Fetches purchase-inbound information from the ERP by POSTing the request BO as UTF-8 JSON to the
 * configured URL and parsing the reply into the response BO. Each failure is raised rather than
 * returned. Errors while building or sending the request throw PfscExternalBusinessException with
 * code "18002". A non-200 status or an empty body throws a plain RuntimeException that carries
 * only a message. Tildes are stripped from the body before parsing.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.zenronix.pfscext.external.api.BusiGetPurchaseStorageErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageErpRspBO;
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
public class BusiGetPurchaseStorageErpServiceImpl implements BusiGetPurchaseStorageErpService {
    private static final Logger log = LoggerFactory.getLogger(BusiGetPurchaseStorageErpServiceImpl.class);
    @Value("${ESB_GET_ORDER_INFO_SYNC_ERP_URL:http://10.18.0.33:8001/OSN/api/purchaseInOrder/v1}")
    private String ESB_GET_ORDER_INFO_SYNC_ERP_URL;
    @Override
    public BusiGetPurchaseStorageErpRspBO getPurchaseStorage(BusiGetPurchaseStorageErpReqBO reqBO) {
        HttpRetBean httpRetBean;
        try {
            // The filter field is declared further down, but field initializers run at
            // construction, so it is set before any call.
            String reqEsbStr = JSON.toJSONString(reqBO, filter);
            log.info("请求地址:{}", ESB_GET_ORDER_INFO_SYNC_ERP_URL);
            log.info("调用ERP获取采购入库信息接口请求报文:{}", reqEsbStr);
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_GET_ORDER_INFO_SYNC_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ERP获取采购入库信息接口异常",e);
            // Callers can tell this case from the later ones by the exception type and its code.
            throw new PfscExternalBusinessException("18002","调用ERP获取采购入库信息接口异常");
        }
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ERP获取采购入库信息接口失败[http_status={}], [http_url={}]",
                    httpRetBean.getStatus(), ESB_GET_ORDER_INFO_SYNC_ERP_URL);
            // Any status other than 200 ends here, including other 2xx codes.
            throw new RuntimeException("调用ERP获取采购入库信息接口失败");
        }
        log.info("调用ERP获取采购入库信息接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        // Null and "" both count as empty; a whitespace-only body goes on to parsing.
        if (org.springframework.util.StringUtils.isEmpty(returnString)) {
            log.info("调用ERP获取采购入库信息接口响应报文为空");
            throw new RuntimeException("调用ERP获取采购入库信息接口响应报文为空");
        }
        // 把ERP侧返回值中的~去掉
        returnString = returnString.replaceAll("~", "");
        log.info("替换后：{}", returnString);
        // Malformed JSON makes fastjson throw from here, outside the try above.
        return JSON.parseObject(returnString, BusiGetPurchaseStorageErpRspBO.class);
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
