/*
 * Posts an invoice-header change request to an ERP endpoint and maps its JSON reply to a response
 * object. pushErpSaleOrderChange serialises the request with fastjson and sends it with the
 * headers from getRequestHeaders to the URL in ESB_PUSH_ERP_ORDER_CHANGE_URL. It requires HTTP 200
 * and a non-empty body, then passes the body to resolveRsp. Transport and status failures surface
 * as PfscExternalBusinessException, while an unreadable reply comes back as code 8888.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiPushErpSaleOrderChangeService;
import com.zenronix.pfscext.external.api.bo.BusiPushErpSaleOrderChangeReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpSaleOrderChangeRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 推送erp修改抬头服务
 *
 */
@Service
public class BusiPushErpSaleOrderChangeServiceImpl implements BusiPushErpSaleOrderChangeService {

    private static final Logger log = LoggerFactory.getLogger(BusiPushErpSaleOrderChangeServiceImpl.class);

    @Autowired
    private Environment prop;

    @Override
    public BusiPushErpSaleOrderChangeRspBO pushErpSaleOrderChange(BusiPushErpSaleOrderChangeReqBO reqBO) {
        // Checked outside the try, so the caller gets this 8888 exception unwrapped.
        if (null == reqBO) {
            throw new PfscExternalBusinessException("8888", "入参不能为空");
        }

        String reqStr = JSONObject.toJSONString(reqBO);
        log.info("推送erp修改发票抬头入参：" + reqStr);

        try {
            // 调用erp修改发票抬头下发服务
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(prop.getProperty("ESB_PUSH_ERP_ORDER_CHANGE_URL")),
                    getRequestHeaders(),
                    reqStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8",
                    false);
            // Any status other than 200, for example 404, throws a RuntimeException with the
            // status and URL, which the catch reports as 18000; a missing URL property fails in
            // new URI and is reported the same way.
            if (httpRetBean.getStatus() != 200) {
                throw new RuntimeException("调用推送erp修改发票抬头单下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url="
                        + prop.getProperty("ESB_PUSH_ERP_ORDER_CHANGE_URL") + "]");
            }
            log.info("调用推送erp修改发票抬头下发系统响应报文：" + httpRetBean.getStr());
            String returnString = httpRetBean.getStr();
            if (StringUtils.isEmpty(returnString)) {
                throw new RuntimeException("调用推送erp修改发票抬头下发系统报文为空！");
            }

            // 解析返回
            return this.resolveRsp(returnString);
        } catch (Exception e) {
            e.printStackTrace();
            String resultCode = "";
            // Only a PfscExternalBusinessException keeps its code, or 失败 when the code is empty;
            // all other exceptions map to 18000 with the original message appended.
            if (e instanceof PfscExternalBusinessException) {
                if (StringUtils.isEmpty(((PfscExternalBusinessException) e).getMsgCode())) {
                    resultCode = "失败";
                } else {
                    resultCode = ((PfscExternalBusinessException) e).getMsgCode();
                }
                throw new PfscExternalBusinessException(resultCode, "调用推送erp修改发票抬头下发业务服务" + e.getMessage());
            }
            throw new PfscExternalBusinessException("18000", "生成业务服务失败" + e.getMessage());
        }
    }

    /**
     * http头
     */
    public Header[] getRequestHeaders() {
        // A new array is built on each call, carrying the JSON UTF-8 content type and
        // ESB-Requestsystem set to MALL, so changing one array does not affect later requests.
        BasicHeader[] headers = new BasicHeader[2];

        headers[0] = new BasicHeader("Content-Type",
                "application/json;charset=UTF-8");
        headers[1] = new BasicHeader("ESB-Requestsystem", "MALL");
        return headers;
    }

    /**
     * IsSuccess in d[0] picks 0000 or 8888 and Error fills the description; for example
     * {"d":[{"IsSuccess":true}]} gives 0000 with a null description. Non-object JSON, a missing d,
     * an empty d or a missing IsSuccess all reach the catch, so this never throws and reports 8888
     * with 失败.
     */
    private BusiPushErpSaleOrderChangeRspBO resolveRsp(final String returnString) {
        BusiPushErpSaleOrderChangeRspBO rspBO = new BusiPushErpSaleOrderChangeRspBO();
        try {
            // 结果在 d[0] 的 IsSuccess 与 Error 中
            JSONObject jsonObject = JSONObject.parseObject(returnString);
            JSONArray resultArray = jsonObject.getJSONArray("d");
            JSONObject e = resultArray.getJSONObject(0);
            Boolean isSuccess = e.getBoolean("IsSuccess");
            String message = e.getString("Error");
            if (isSuccess) {
                rspBO.setRespCode("0000");
            } else {
                rspBO.setRespCode("8888");
            }
            rspBO.setRespDesc(message);
        } catch (Exception e) {
            log.error("推送ERP修改发票抬头返回报文解析失败" + e);
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("失败");
        }
        return rspBO;
    }
}
