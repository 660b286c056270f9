/*
 * Fetches the electronic invoice records for a notification number by posting the number, wrapped
 * in an ESB envelope, to an HTTP endpoint and mapping the JSON reply into response objects. The
 * supplier id selects an hsn value from the Spring Environment, and the endpoint URL also comes
 * from the Environment. Missing input or configuration returns a "0001" response without making
 * any call. Transport, status, empty-body and parse failures throw PfscExternalBusinessException.
 * A reply that is neither marked successful nor carries "9000" still returns "0000" with an empty
 * invoice list.
 */
package com.zenronix.pfscext.external.esb.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.esb.api.FscEsbGetElectronicInvoiceExternalService;
import com.zenronix.pfscext.external.esb.bo.FscEsbElectronicInvoiceInfoBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetElectronicInvoiceExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetElectronicInvoiceExternalRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.ESBParamUtil;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class FscEsbGetElectronicInvoiceExternalServiceImpl implements FscEsbGetElectronicInvoiceExternalService {


    private static final Logger log = LoggerFactory.getLogger(FscEsbGetElectronicInvoiceExternalServiceImpl.class);

    /**
     * Both configuration lookups read this Environment on every call, so changed property values
     * take effect without restarting this bean.
     */
    @Autowired
    private Environment prop;

    @Override
    public FscEsbGetElectronicInvoiceExternalRspBO getElectronicInvoice(FscEsbGetElectronicInvoiceExternalReqBO reqBo) {
        // The response starts as success "0000" with an empty, mutable list; each validation
        // branch below overwrites the code and returns early, so the list stays empty on any
        // "0001".
        FscEsbGetElectronicInvoiceExternalRspBO rspBo = new FscEsbGetElectronicInvoiceExternalRspBO();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        rspBo.setInvoiceInfos(new ArrayList<>());

        if(StrUtil.isBlank(reqBo.getNotificationNo())){
            rspBo.setRespCode("0001");
            rspBo.setRespDesc("通知单号不能为空");
            return rspBo;
        }

        if(StrUtil.isBlank(reqBo.getSupplierId())){
            rspBo.setRespCode("0001");
            rspBo.setRespDesc("供应商id不能为空");
            return rspBo;
        }

        // The key is "SUPPLIER_ID_" plus the supplier id, e.g. supplier "123" reads
        // SUPPLIER_ID_123; an unset key gives null, which isBlank treats as blank.
        String hsn = getHsn(reqBo.getSupplierId());
        if(StrUtil.isBlank(hsn)){
            rspBo.setRespCode("0001");
            rspBo.setRespDesc("获取hsn异常，请联系运营配置");
            return rspBo;
        }

        String url = getUrl();
        if(StrUtil.isBlank(url)){
            rspBo.setRespCode("0001");
            rspBo.setRespDesc("获取电票请求地址异常，请联系运营配置");
            return rspBo;
        }

        // Only the exact prefixes "https" and "HTTPS" set the flag, which is passed to
        // HSHttpHelper as its last argument.
        boolean isHttps = false;
        if (url.startsWith("https") || url.startsWith("HTTPS")) {
            isHttps = true;
        }
        log.info("第三方接口获取电商发票地址--请求能力平台URL:" + url);

        JSONObject reqJson = new JSONObject();
        reqJson.put("markId", reqBo.getNotificationNo());
        // The only business field sent is markId, carrying the notification number; ESBParamUtil
        // wraps it together with the hsn and the "BUSINESS_PAY" literal.
        String reqEsbStr = ESBParamUtil.getEsbReqStr(reqJson.toJSONString(),hsn,"BUSINESS_PAY");
        log.info("第三方接口获取电商发票地址--请求能力平台URL:{}.请求报文:{}",url,reqEsbStr);

        HttpRetBean httpRetBean;
        try {
            // new URI throws URISyntaxException for a malformed configured URL; it is caught here
            // along with I/O errors and rethrown with code 18002.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(url),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", isHttps);
        } catch (Exception e) {
            log.error("第三方接口获取电商发票地址--请求能力平台接口失败,"+reqBo.getSupplierId(), e);
            throw new PfscExternalBusinessException("18002", "调用获取对账数据接口失败");
        }

        // Any status other than 200 is treated as a failure, including other 2xx codes.
        if (httpRetBean.getStatus() != 200) {
            log.error("第三方接口获取电商发票地址--请求能力平台接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + url + "].supId:"+reqBo.getSupplierId());
            throw new PfscExternalBusinessException("18002", "调用获取对账数据接口下发系统失败");
        }
        //接口返回报文解析
        String returnString = httpRetBean.getStr();
        log.info("第三方接口获取电商发票地址--请求能力平台请求报文:{}.请求地址：{}.响应报文：{}", reqEsbStr, url, returnString);
        //接口调用失败
        if (StrUtil.isEmpty(returnString)) {
            log.info("第三方接口获取电商发票地址--请求能力平台下发系统响应报文为空！");
            throw new PfscExternalBusinessException("18002", "第三方接口获取电商发票地址接口下发系统响应报文为空！");
        }
        JSONObject rspJsonObject;
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("第三方接口获取电商发票地址--请求能力平台接口---->解析响应报文出错" + returnString, e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }
        // If resultCode arrives as a JSON number, this cast throws ClassCastException rather than
        // PfscExternalBusinessException; a missing success field leaves success null.
        String resultCode = (String)rspJsonObject.get("resultCode");
        Boolean success = (Boolean)rspJsonObject.get("success");

        if(null == resultCode) {
            log.error("第三方接口获取电商发票地址--请求能力平台接口业务服务---->返回响应报文出错,缺少resultCode");
            throw new PfscExternalBusinessException("18000", "第三方接口获取电商发票地址--请求能力平台接口业务服务---->返回响应报文出错,缺少resultCode");
        }

        // Either signal is enough: success true with any resultCode, or resultCode "9000" with
        // success false or absent. Any other reply falls through and returns "0000" with no
        // invoices.
        if(Boolean.TRUE.equals(success) || "9000".equals(resultCode)){
            JSONArray resultArray = null;
            try {
                // A "result" value that is not a JSON array fails here with code 18000.
                resultArray = JSONObject.parseArray(rspJsonObject.getString("result"));
            }catch (Exception e){
                log.error("第三方接口获取电商发票地址--请求能力平台接口业务服务---->解析响应报文获取返回开票信息错误" ,e);
                throw new PfscExternalBusinessException("18000", "第三方接口获取电商发票地址--请求能力平台接口---->解析响应报文获取返回开票信息错误");
            }
            // A null or empty array leaves the list empty while the response keeps code "0000".
            if(!CollectionUtils.isEmpty(resultArray)){
                for (int i = 0; i < resultArray.size(); i++) {
                    JSONObject jsonObject = resultArray.getJSONObject(i);
                    FscEsbElectronicInvoiceInfoBO invoiceInfoBo = new FscEsbElectronicInvoiceInfoBO();
                    String invoiceNo = jsonObject.getString("invoiceNo");
                    // A blank or missing invoiceNo falls back to invoiceId, e.g.
                    // {"invoiceNo":"","invoiceId":"A1"} yields "A1".
                    if(!StringUtils.hasText(invoiceNo)){
                        invoiceNo = jsonObject.getString("invoiceId");
                    }
                    invoiceInfoBo.setInvoiceNo(invoiceNo);
                    invoiceInfoBo.setInvoiceCode(jsonObject.getString("invoiceCode"));
                    // fastjson converts these fields on read; absent keys give null.
                    invoiceInfoBo.setInvoiceDate(jsonObject.getDate("invoiceDate"));
                    invoiceInfoBo.setInvoiceType(jsonObject.getInteger("invoiceType"));
                    invoiceInfoBo.setElectronicInvoiceUrl(jsonObject.getString("fileUrl"));
                    // Each record is stamped with the request's notification number, not with a
                    // value taken from the reply.
                    invoiceInfoBo.setNotificationNo(reqBo.getNotificationNo());
                    rspBo.getInvoiceInfos().add(invoiceInfoBo);
                }
            }
        }
        return rspBo;
    }

    private String getUrl(){
        try{
            // Returns null when the key is unset, and the caller treats null the same as blank.
            return prop.getProperty("ESB_ELECTRONIC_INVOICE_URL");

        } catch (Exception e) {
            log.error("获取apollo配置电商发票地址异常：{}", e.toString());
        }
        // Reached only when the property lookup throws; the empty string makes the caller answer
        // "0001".
        return "";
    }

    private String getHsn(String supplierId){
        try{
            return prop.getProperty("SUPPLIER_ID_" + supplierId);

        } catch (Exception e) {
            log.error("获取HSN异常：{}", e.toString());
        }
        // As with the URL lookup, a thrown lookup becomes "", which getElectronicInvoice reports
        // as a missing hsn.
        return "";
    }
}
