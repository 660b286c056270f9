/*
 * Cancels an invoice by building a JSON body that holds only the markId, wrapping it into an ESB
 * request string with an hsn value looked up by supplier id, POSTing it to a configured URL, and
 * mapping the JSON reply into a response object. applyInvoice drives the whole path: it validates,
 * then calls initReqStr, the ESB wrapper, the HTTP call and resolveRsp in that order. Any
 * exception raised inside its try block, including parse errors from resolveRsp, is rethrown as
 * PfscExternalBusinessException. Settings come from the injected Environment under the keys
 * "SUPPLIER_ID_<supplierId>" and "FSC_CANCEL_INVOICE_URL".
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiCancelInvoiceService;
import com.zenronix.pfscext.external.api.bo.BusiCancelInvoiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiCancelInvoiceRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.ESBParamUtil;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 取消开票业务服务的实现
 */
@Service
public class BusiCancelInvoiceServiceImpl implements BusiCancelInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(BusiCancelInvoiceServiceImpl.class);

    /**
     * Read once when the instance is created, so later changes to the log level do not affect the
     * guarded debug calls.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private Environment prop;

    @Override
    public BusiCancelInvoiceRspBO applyInvoice(BusiCancelInvoiceReqBO reqBO) {
        // 打印服务入参日志
        if (isDebugEnabled) {
            logger.debug("取消开票业务服务的实现入参：" + reqBO.toString());
        }

        //校验入参
        if (null == reqBO.getMarkId()) {
            // Thrown before the try block, so it reaches the caller unchanged with code "0001"
            // instead of being rewrapped.
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[markId]不能为空");
        }

        try {
            // 初始化请求字符串（先转化成字符串）
            String reqStr = initReqStr(reqBO);
            logger.debug("取消开票初始化请求参数：" + reqStr);
            // 根据供应商ID获取hsn值
            String hsn = prop.getProperty("SUPPLIER_ID_" + reqBO.getSupplierId());
            // 拼接成ESB字符串
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");

            // 打印入参字符串
            logger.debug("取消开票业务服务的实现：" + reqEsbStr);

            // If this key is not configured, url is null and new URI throws; the catch block then
            // reports it under code 18000.
            String url = prop.getProperty("FSC_CANCEL_INVOICE_URL");
            logger.debug("取消开票URL地址：" + url);

            // 调取取消开票接口
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(url),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
            // Only exactly 200 counts as success; a 201 or 204 reply is treated as a failure.
            if (httpRetBean.getStatus() != 200) {
                throw new RuntimeException("调用取消开票接口下发系统失败[http_status="
                        + httpRetBean.getStatus() + "], [http_url=" + url + "]");
            }
            logger.info("通知单号[" + reqBO.getMarkId() + "]调用取消开票接口下发系统响应报文：" + httpRetBean.getStr());
            String returnString = httpRetBean.getStr();
            if (StringUtils.isEmpty(returnString)) {
                throw new RuntimeException("调用取消开票接口下发系统响应报文为空！");
            }

            // 解析响应报文
            return resolveRsp(returnString);

        } catch (Exception e) {
            e.printStackTrace();
            String resultCode = "";
            // A business exception keeps its own code, or gets "失败" when that code is empty, and
            // its message is prefixed.
            if (e instanceof PfscExternalBusinessException) {
                if (StringUtils.isEmpty(((PfscExternalBusinessException) e).getMsgCode())) {
                    resultCode = "失败";
                } else {
                    resultCode = ((PfscExternalBusinessException) e).getMsgCode();
                }
                throw new PfscExternalBusinessException(resultCode,
                        "调用取消开票接口业务服务" + e.getMessage());
            } else {
                // Status failures, empty bodies, URI errors and parse errors from resolveRsp all
                // end here with code 18000.
                throw new PfscExternalBusinessException("18000",
                        "生成业务服务失败" + e.getMessage());
            }
        }
    }


    /**
     * 解析响应报文
     *
     * @return BusiCancelInvoiceRspBO
     */
    private BusiCancelInvoiceRspBO resolveRsp(String returnString) {
        BusiCancelInvoiceRspBO rspBO = new BusiCancelInvoiceRspBO();
        try {
            JSONObject rspJsonObject = JSONObject.parseObject(returnString);
            Boolean result = null;
            // The string "false" in result overrides success. For example,
            // {"result":"false","success":true} gives false. Otherwise success is used, which
            // gives null when it is absent.
            if ("false".equals(rspJsonObject.get("result"))) {
                result = false;
            } else {
                result = (Boolean) rspJsonObject.get("success");
            }
            rspBO.setResult(result);
            // These casts, like the Boolean cast above, require string values; any other type
            // throws and is reported as a parse error.
            rspBO.setResultCode((String) rspJsonObject.get("resultCode"));
            rspBO.setResultMessage((String) rspJsonObject.get("resultMessage"));
            rspBO.setNeedAudit((String) rspJsonObject.get("needAudit"));
            return rspBO;
        } catch (Exception e) {
            if (isDebugEnabled) {
                logger.debug("调用取消开票接口解析响应报文出错：" + e);
            }
            // applyInvoice catches this and rethrows it under code 18000.
            throw new RuntimeException("调用取消开票接口解析响应报文出错：" + e);
        }
    }

    /**
     * 初始化请求字符串
     */
    private String initReqStr(BusiCancelInvoiceReqBO reqBO) {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // markId 经 JSON 转义后写入
        sb.append("\"markId\":").append(JSONObject.toJSONString(String.valueOf(reqBO.getMarkId())));
        sb.append("}");
        return sb.toString();
    }
}
