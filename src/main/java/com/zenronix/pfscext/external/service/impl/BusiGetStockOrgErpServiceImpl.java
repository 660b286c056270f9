/*
 * Sends the request object as UTF-8 JSON to a configurable ESB endpoint and turns the reply into a
 * response object, using fastjson both ways. No failure is thrown to the caller. Each failure
 * becomes a response with code "8888" and a message: an exception while building or sending, a
 * non-200 status, an empty body, or a body that fails to parse. Callers must therefore check the
 * code rather than catch exceptions.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.api.BusiGetStockOrgErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetStockOrgErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetStockOrgErpRspBO;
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
public class BusiGetStockOrgErpServiceImpl implements BusiGetStockOrgErpService {
    private static final Logger log = LoggerFactory.getLogger(BusiGetStockOrgErpServiceImpl.class);

    /**
     * The endpoint comes from the named property and falls back to the default after the colon
     * when that property is unset.
     */
    @Value("${ESB_GET_STOCK_ORG_FROM_ERP_URL:http://203.0.113.10:8001/OSN/api/stockOrg/v1}")
    private String ESB_GET_STOCK_ORG_FROM_ERP_URL;

    @Override
    public BusiGetStockOrgErpRspBO getStockOrgFromErp(BusiGetStockOrgErpReqBO reqBO) {
        // Declared outside the try so later steps can use it; the catch always returns, so past it
        // the variable is assigned.
        HttpRetBean httpRetBean;
        try {
            String reqEsbStr = JSON.toJSONString(reqBO);
            log.info("请求地址:{}", ESB_GET_STOCK_ORG_FROM_ERP_URL);
            log.info("调用ESB获取库存组织机构列表ERP接口请求报文:{}", reqEsbStr);
            // A malformed URL property makes new URI throw, and that ends up in the catch below
            // like any send failure.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_GET_STOCK_ORG_FROM_ERP_URL), HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ESB获取库存组织机构列表ERP接口异常：{}", e);
            BusiGetStockOrgErpRspBO rspBO = new BusiGetStockOrgErpRspBO();
            rspBO.setCode("8888");
            rspBO.setMsg("调用ESB获取库存组织机构列表ERP接口异常");
            return rspBO;
        }
        // Only exactly 200 counts as success; for example, 201 or 204 is reported as failure.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ESB获取库存组织机构列表ERP接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_GET_STOCK_ORG_FROM_ERP_URL);
            BusiGetStockOrgErpRspBO rspBO = new BusiGetStockOrgErpRspBO();
            rspBO.setCode("8888");
            rspBO.setMsg("调用ESB获取库存组织机构列表ERP接口失败");
            return rspBO;
        }
        log.info("调用ESB获取库存组织机构列表ERP接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        // isEmpty treats both null and "" as an empty reply.
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ESB获取库存组织机构列表ERP接口响应报文为空");
            BusiGetStockOrgErpRspBO rspBO = new BusiGetStockOrgErpRspBO();
            rspBO.setCode("8888");
            rspBO.setMsg("调用ESB获取库存组织机构列表ERP接口响应报文为空");
            return rspBO;
        }
        BusiGetStockOrgErpRspBO rspBO;
        try {
            // On success the code and message come entirely from the remote body, not from this
            // method.
            rspBO = JSON.parseObject(returnString, BusiGetStockOrgErpRspBO.class);
        } catch (Exception e) {
            log.error("调用ESB获取库存组织机构列表ERP接口响应报文解析异常：{}", e);
            rspBO = new BusiGetStockOrgErpRspBO();
            rspBO.setCode("8888");
            rspBO.setMsg("调用ESB获取库存组织机构列表ERP接口响应报文解析异常");
        }
        return rspBO;
    }
}
