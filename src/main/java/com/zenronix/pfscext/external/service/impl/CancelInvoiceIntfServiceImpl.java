/*
 * Sends a cancel-invoice request for one markId through an ESB wrapper and converts the JSON reply
 * into a response object. applyInvoice builds the body with initReqStr and wraps it through
 * ESBParamUtil using a per-supplier property value. It posts the result to FSC_CANCEL_INVOICE_URL
 * and passes the reply body and supplier id to resolveRsp. A non-200 status comes back as a
 * failure response, while empty bodies, parse errors and transport errors are thrown as
 * PfscExternalBusinessException.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.CancelInvoiceIntfService;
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

 /*
 * 取消开票实现类
 * */
@Service
public class CancelInvoiceIntfServiceImpl implements CancelInvoiceIntfService {
    private static final Logger logger = LoggerFactory.getLogger(CancelInvoiceIntfServiceImpl.class);

    /**
     * Read once when the bean is created, so a log level changed later does not switch the debug
     * lines guarded by this flag.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private Environment prop;
    /**供应商**/
    private static final Long SUPPLIER_NO = 100055L;
    /**自营分公司供应商**/
    private static final Long SUPPLIER_NO_JD_FL = 2022081501L;
    /**自营PC端供应商**/
    private static final Long SUPPLIER_ID_JD_PC = 1000550L;

    @Override
    public BusiCancelInvoiceRspBO applyInvoice(BusiCancelInvoiceReqBO reqBO){
        if (isDebugEnabled) logger.debug("取消开票业务服务的实现入参：" + reqBO.toString());

        /*
        *
        1. 校验入参信息
        2. 参数转换
        3. 接口调用
        4.a 接口调用返回结果为空，抛出接口调用异常
        4.b 解析返回报文
         * */
        if (null == reqBO.getMarkId()) {
            // Thrown before the try, so this 0001 code reaches the caller without the prefix the
            // catch adds.
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[markId]不能为空");
        }

        try {
            String reqStr = this.initReqStr(reqBO);
            logger.debug("取消开票初始化请求参数：" + reqStr);
            // The ESB value is looked up per supplier; for example supplierId 100055 reads
            // property SUPPLIER_ID_100055, and an unconfigured supplier yields null here.
            String hsn = prop.getProperty("SUPPLIER_ID_" + reqBO.getSupplierId());
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
            logger.debug("取消开票业务服务的实现：" + reqEsbStr);

            /*
            *  取消开票接口地址
            */
            String url = prop.getProperty("FSC_CANCEL_INVOICE_URL");
            logger.debug("取消开票URL地址：" + url);
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(url), HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
            // Unlike the empty-body case, a non-200 status does not throw; it returns result code
            // 88888888 with a message asking the user to retry or contact operations.
            if (httpRetBean.getStatus() != 200) {
                logger.error("调用取消开票接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + url + "]");
                BusiCancelInvoiceRspBO failRspBo = new BusiCancelInvoiceRspBO();
                failRspBo.setResultCode("88888888");
                failRspBo.setResultMessage("提交失败；第三方电商未成功接收取消申请，请稍后尝试重新提交或联系运营解决；");
                return failRspBo;
            }

            logger.info("通知单号["+reqBO.getMarkId()+"]调用取消开票接口下发系统响应报文：" + httpRetBean.getStr());
            String returnString = httpRetBean.getStr();
            if (StringUtils.isEmpty(returnString)) {
                throw new RuntimeException("调用取消开票接口下发系统响应报文为空！");
            }

            // 解析请求响应报文
            return this.resolveRsp(returnString, reqBO.getSupplierId());
        } catch (Exception e) {
            e.printStackTrace();
            String resultCode = "";
            // A business exception keeps its code, or 失败 when the code is empty; everything else,
            // including parse errors rethrown by resolveRsp, becomes 18000.
            if(e instanceof PfscExternalBusinessException) {
                if(StringUtils.isEmpty(((PfscExternalBusinessException) e).getMsgCode())) {
                    resultCode = "失败";
                }else {
                    resultCode = ((PfscExternalBusinessException) e).getMsgCode();
                }
                throw new PfscExternalBusinessException(resultCode, "调用取消开票接口业务服务" + e.getMessage());
            }
            throw new PfscExternalBusinessException("18000","生成业务服务失败"+e.getMessage());
        }
    }

    /**
     * 解析返回接口报文
     *
     * @param returnString 响应报文
     * @param supplierId 供应商ID
     */
    private BusiCancelInvoiceRspBO resolveRsp(final String returnString,Long supplierId) {
        BusiCancelInvoiceRspBO rspBO = new BusiCancelInvoiceRspBO();
        try {
            // result / success 可能为布尔值，也可能为字符串
            JSONObject rspJsonObject = JSONObject.parseObject(returnString);
            Boolean result = null;
            // StringUtils.isEmpty treats a null or empty-string value as absent, and the string
            // false maps straight to false; other values go through getBoolean, which throws on
            // values it cannot convert.
            if (!StringUtils.isEmpty(rspJsonObject.get("result")))
            {
                if ("false".equals(rspJsonObject.get("result"))) {
                    result = false;
                }else {
                    result = rspJsonObject.getBoolean("result");
                }
            }
            Boolean success = null;
            if (!StringUtils.isEmpty(rspJsonObject.get("success")))
            {
                if ("false".equals(rspJsonObject.get("success"))) {
                    success = false;
                }else {
                    success = rspJsonObject.getBoolean("success");
                }
            }
            // For these three suppliers only success is copied, even when it is null; for all
            // others result wins and success is the fallback. For example, reply
            // {"result":"false","success":true} sets success=true for supplier 100055 but
            // result=false for supplier 7, and with neither key present result stays unset.
            if (SUPPLIER_NO.equals(supplierId) || SUPPLIER_NO_JD_FL.equals(supplierId) || SUPPLIER_ID_JD_PC.equals(supplierId)){
                rspBO.setSuccess(success);
            }else {
                if (result != null) {
                    rspBO.setResult(result);
                }else if (success != null){
                    rspBO.setResult(success);
                }
            }
            // These casts need string values; a number here throws ClassCastException, which the
            // catch below turns into a RuntimeException.
            rspBO.setResultCode((String) rspJsonObject.get("resultCode"));
            rspBO.setResultMessage((String) rspJsonObject.get("resultMessage"));
            rspBO.setNeedAudit((String) rspJsonObject.get("needAudit"));
        } catch (Exception e) {
            if(isDebugEnabled) logger.debug("调用取消开票接口解析响应报文出错：" + e);
            // Rethrown instead of returned as a failure response, so the caller's catch reports it
            // as 18000.
            throw new RuntimeException("调用取消开票接口解析响应报文出错：" + e);
        }
        return rspBO;
    }

    /**
     * 初始化请求参数
     */
    private String initReqStr(BusiCancelInvoiceReqBO reqBO) {
        // The body is built by hand with markId as its only field, its text placed between quotes
        // as is, so markId 123 gives {"markId":"123"}.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"markId\":").append("\"" + reqBO.getMarkId() + "\"");
        sb.append("}");
        return sb.toString();
    }

}
