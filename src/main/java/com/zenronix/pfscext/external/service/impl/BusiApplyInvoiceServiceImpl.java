/*
 * Sends an invoice-issue notice to an external system and turns the reply into a
 * BusiApplyInvoiceRspBO. applyInvoice first rejects any request missing a required field. It then
 * has initReqStr hand-build a JSON body, whose field set depends on the supplier ID, and wraps
 * that body through ESBParamUtil using a per-supplier property. It POSTs the result to the URL in
 * ESB_INVOICE_APPLY_JD_URL and passes the reply text to resolveRsp. Any failure inside that
 * sequence is rethrown as a PfscExternalBusinessException, so callers only ever see that type from
 * the send step.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiApplyInvoiceService;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.ESBParamUtil;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 开票通知业务服务的实现
 */
@Service
public class BusiApplyInvoiceServiceImpl implements BusiApplyInvoiceService {
    private static final Logger log = LoggerFactory.getLogger(BusiApplyInvoiceServiceImpl.class);
    /**
     * Read once when the bean is created, so a log level changed at runtime does not switch the
     * debug output of this instance on or off.
     */
    private final boolean isDebugEnabled = log.isDebugEnabled();
    @Autowired
    private Environment prop;

    /**
     * initReqStr compares the request's supplier ID against these three values; a match selects
     * the alternate body layout, and any other ID gets the default one.
     */
    private static final Long SUPPLIER_ID = 100055L;
    private static final Long SUPPLIER_ID_JD_FL = 2022081501L;
    private static final Long SUPPLIER_ID_JD_PC = 1000550L;

    @Override
    public BusiApplyInvoiceRspBO applyInvoice(BusiApplyInvoiceReqBO reqBO) {
        if (this.isDebugEnabled) {
            log.debug("开票通知业务服务的实现入参：" + reqBO.toString());
        }
        // These checks run before the try block, so their "0001" exceptions reach the caller
        // unwrapped. The supplierOrder check also protects initReqStr, which iterates that list
        // without its own null test.
        if (null == reqBO.getSupplierId()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 供应商ID[supplierId]不能为空");
        }
        if (null == reqBO.getSupplierOrder()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[supplierOrder]不能为空");
        }
        if (null == reqBO.getMarkId()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[markId]不能为空");
        }
        if (null == reqBO.getSettlementId()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[settlementId]不能为空");
        }
        if (null == reqBO.getInvoiceType()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoiceType]不能为空");
        }
        if (null == reqBO.getInvoiceOrg()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoiceOrg]不能为空");
        }
        if (null == reqBO.getBizInvoiceContent()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[bizInvoiceContent]不能为空");
        }
        if (null == reqBO.getInvoiceDate()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoiceDate]不能为空");
        }
        if (null == reqBO.getTitle()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[title]不能为空");
        }
        if (null == reqBO.getInvoiceNum()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoiceNum]不能为空");
        }
        if (null == reqBO.getInvoicePrice()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoicePrice]不能为空");
        }
        if (null == reqBO.getCurrentBatch()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[currentBatch]不能为空");
        }
        if (null == reqBO.getTotalBatch()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[totalBatch]不能为空");
        }
        if (null == reqBO.getTotalBatchInvoiceAmount()) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[totalBatchInvoiceAmount]不能为空");
        }
        try {
            // The body is built before the ESB wrapping because ESBParamUtil takes the finished
            // JSON string as input.
            String reqStr = initReqStr(reqBO);
            // The config key is derived from the supplier ID. For example, supplier 100055 looks
            // up "SUPPLIER_ID_100055". A missing key yields null from Environment, and that null
            // is passed on unchanged.
            String hsn = prop.getProperty("SUPPLIER_ID_"+reqBO.getSupplierId());
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr,hsn,"BUSINESS_PAY");
            log.debug("通知单号[" + reqBO.getMarkId() + "]开票通知业务服务的实现" + reqEsbStr);
            // The envelope is sent as UTF-8 bytes with JSON request headers. The trailing
            // arguments name the response charset and a flag handled inside HSHttpHelper.
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_INVOICE_APPLY_JD_URL")), HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
            // A non-200 status raises a plain RuntimeException. The catch below converts it to
            // code "18000", with the status and URL kept in the message.
            if (httpRetBean.getStatus() != 200) {
                throw new RuntimeException("调用开票通知接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_INVOICE_APPLY_JD_URL") + "]");
            }
            log.info("通知单号[" + reqBO.getMarkId() + "]调用开票通知接口下发系统响应报文：" + httpRetBean.getStr());
            String returnString = httpRetBean.getStr();
            // An empty or null reply body is treated as a failure rather than handed to the JSON
            // parser.
            if (StringUtils.isEmpty(returnString)) {
                throw new RuntimeException("调用开票通知接口下发系统响应报文为空！");
            }
            return resolveRsp(returnString);
        } catch (Exception e) {
            e.printStackTrace();
            String resultCode = "";
            if (e instanceof PfscExternalBusinessException) {
                if (StringUtils.isEmpty(((PfscExternalBusinessException) e).getMsgCode())) {
                    resultCode = "失败";
                } else {
                    resultCode = ((PfscExternalBusinessException) e).getMsgCode();
                }
                throw new PfscExternalBusinessException(resultCode, "调用开票通知接口业务服务" + e.getMessage());
            } else {
                throw new PfscExternalBusinessException("18000", "生成业务服务失败" + e.getMessage());
            }
        }
    }
    /**
     * 拼装请求报文
     *
     * @param reqBO
     * @return
     */
    private String initReqStr(BusiApplyInvoiceReqBO reqBO) {

        //拼装supplierOrder
        StringBuffer supOrSB = new StringBuffer();
        // Each order number goes through quote, so it is written as a JSON string, and a null
        // element becomes JSON null. An empty list gives "[]", and a list of A and B gives
        // ["A","B"].
        supOrSB.append("[");
        for (int i = 0; i < reqBO.getSupplierOrder().size(); i++) {
            if (i == 0) {
                supOrSB.append(quote(reqBO.getSupplierOrder().get(i)));
            } else {
                supOrSB.append(",").append(quote(reqBO.getSupplierOrder().get(i)));
            }
        }
        supOrSB.append("]");

        StringBuffer sb = new StringBuffer();

        if(!SUPPLIER_ID.equals(reqBO.getSupplierId())&&!SUPPLIER_ID_JD_FL.equals(reqBO.getSupplierId())&&!SUPPLIER_ID_JD_PC.equals(reqBO.getSupplierId())){
            sb.append("{")
                    //supplierOrder
                    .append("\"supplierOrder\":")
                    .append(supOrSB + ",")
                    //markId
                    .append("\"markId\":")
                    .append(quote(reqBO.getMarkId()) + ",")
                    //settlementId
                    .append("\"settlementId\":")
                    .append(quote(reqBO.getSettlementId()) + ",")
                    //invoiceType
                    .append("\"invoiceType\":")
                    .append("" + reqBO.getInvoiceType() + ",")
                    //invoiceOrg
                    .append("\"invoiceOrg\":")
                    .append(quote(reqBO.getInvoiceOrg()) + ",")
                    //bizInvoiceContent
                    .append("\"bizInvoiceContent\":")
                    .append("" + reqBO.getBizInvoiceContent() + ",")
                    //invoiceDate
                    .append("\"invoiceDate\":")
                    .append(quote(reqBO.getInvoiceDate()) + ",")
                    //title
                    .append("\"title\":")
                    .append(quote(reqBO.getTitle()) + ",")
                    //invoiceNum
                    .append("\"invoiceNum\":")
                    .append("" + reqBO.getInvoiceNum() + ",")
                    //invoicePrice
                    .append("\"invoicePrice\":")
                    .append("" + reqBO.getInvoicePrice() + ",")
                    //invoiceRemark
                    .append("\"invoiceRemark\":")
                    .append(quote(reqBO.getInvoiceRemark()) + ",")
                    //currentBatch
                    .append("\"currentBatch\":")
                    .append(quote(reqBO.getCurrentBatch()) + ",")
                    //totalBatch
                    .append("\"totalBatch\":")
                    .append("" + reqBO.getTotalBatch() + ",")
                    //totalBatchInvoiceAmount
                    .append("\"totalBatchInvoiceAmount\":")
                    .append("" + reqBO.getTotalBatchInvoiceAmount() + ",")
                    //enterpriseTaxpayer
                    .append("\"enterpriseTaxpayer\":")
                    .append(quote(reqBO.getEnterpriseTaxpayer()) + ",")
                    //address
                    .append("\"address\":")
                    .append(quote(reqBO.getAddress()) + ",")
                    //tel
                    .append("\"tel\":")
                    .append(quote(reqBO.getTel()) + ",")
                    //bank
                    .append("\"bank\":")
                    .append(quote(reqBO.getBank()) + ",")
                    //account
                    .append("\"account\":")
                    .append(quote(reqBO.getAccount()) + ",")
                    //billToParty
                    .append("\"billToParty\":")
                    .append(quote(reqBO.getBillToParty()) + ",")
                    //billToer
                    .append("\"billToer\":")
                    .append(quote(reqBO.getBillToer()) + ",")
                    //billToContact
                    .append("\"billToContact\":")
                    .append(quote(reqBO.getBillToContact()) + ",")
                    //billToProvince
                    .append("\"billToProvince\":")
                    .append("" + reqBO.getBillToProvince() + ",")
                    //billToCity
                    .append("\"billToCity\":")
                    .append("" + reqBO.getBillToCity() + ",")
                    //billToCounty
                    .append("\"billToCounty\":")
                    .append("" + reqBO.getBillToCounty() + ",")
                    //billToTown
                    .append("\"billToTown\":")
                    .append("" + reqBO.getBillToTown() + ",")
                    //settlementNakedPrice
                    .append("\"settlementNakedPrice\":")
                    .append("" + reqBO.getSettlementNakedPrice() + ",")
                    //settlementTaxPrice
                    .append("\"settlementTaxPrice\":")
                    .append("" + reqBO.getSettlementTaxPrice() + ",")
                    //billToAddress
                    .append("\"billToAddress\":")
                    .append(quote(reqBO.getBillToAddress()));
        }else{
            // Here invoiceRemark is first turned from null into "" and then truncated, so it is
            // never sent as null.
            sb.append("{")
                    //supplierOrder
                    .append("\"supplierOrder\":")
                    .append(supOrSB + ",")
                    //markId
                    .append("\"markId\":")
                    .append(quote(reqBO.getMarkId()) + ",")
                    //settlementId
                    .append("\"settlementId\":")
                    .append(quote(reqBO.getSettlementId()) + ",")
                    //invoiceType
                    .append("\"invoiceType\":")
                    .append("" + reqBO.getInvoiceType() + ",")
                    //invoiceOrg
                    .append("\"invoiceOrg\":")
                    .append(quote(reqBO.getInvoiceOrg()) + ",")
                    //bizInvoiceContent
                    .append("\"bizInvoiceContent\":")
                    .append("" + reqBO.getBizInvoiceContent() + ",")
                    //invoiceDate
                    .append("\"invoiceDate\":")
                    .append(quote(reqBO.getInvoiceDate()) + ",")
                    //title
                    .append("\"title\":")
                    .append(quote(reqBO.getTitle()) + ",")
                    //invoiceNum
                    .append("\"invoiceNum\":")
                    .append("" + reqBO.getInvoiceNum() + ",")
                    //invoicePrice
                    .append("\"invoicePrice\":")
                    .append("" + reqBO.getInvoicePrice() + ",")
                    //invoiceRemark
                    .append("\"invoiceRemark\":")
                    .append(quote(getWordCount(Optional.ofNullable(reqBO.getInvoiceRemark()).orElse(""),40)) + ",")
                    //currentBatch
                    .append("\"currentBatch\":")
                    .append(quote(reqBO.getCurrentBatch()) + ",")
                    //totalBatch
                    .append("\"totalBatch\":")
                    .append("" + reqBO.getTotalBatch() + ",")
                    //totalBatchInvoiceAmount
                    .append("\"totalBatchInvoiceAmount\":")
                    .append("" + reqBO.getTotalBatchInvoiceAmount() + ",")
                    //enterpriseTaxpayer
                    .append("\"enterpriseTaxpayer\":")
                    .append(quote(reqBO.getEnterpriseTaxpayer()) + ",")
                    //enterpriseRegAddress
                    .append("\"enterpriseRegAddress\":")
                    .append(quote(reqBO.getEnterpriseRegAddress()) + ",")
                    //enterpriseRegPhone
                    .append("\"enterpriseRegPhone\":")
                    .append(quote(reqBO.getEnterpriseRegPhone()) + ",")
                    //enterpriseBankName
                    .append("\"enterpriseBankName\":")
                    .append(quote(reqBO.getEnterpriseBankName()) + ",")
                    //enterpriseBankAccount
                    .append("\"enterpriseBankAccount\":")
                    .append(quote(reqBO.getEnterpriseBankAccount()) + ",")
                    //billToParty
                    .append("\"billToParty\":")
                    .append(quote(reqBO.getBillToParty()) + ",")
                    //billToer
                    .append("\"billToer\":")
                    .append(quote(reqBO.getBillToer()) + ",")
                    //billToContact
                    .append("\"billToContact\":")
                    .append(quote(reqBO.getBillToContact()) + ",")
                    //billToProvince
                    .append("\"billToProvince\":")
                    .append("" + reqBO.getBillToProvince() + ",")
                    //billToCity
                    .append("\"billToCity\":")
                    .append("" + reqBO.getBillToCity() + ",")
                    //billToCounty
                    .append("\"billToCounty\":")
                    .append("" + reqBO.getBillToCounty() + ",")
                    //billToTown
                    .append("\"billToTown\":")
                    .append("" + reqBO.getBillToTown() + ",")
                    //billToAddress
                    .append("\"billToAddress\":")
                    .append(quote(reqBO.getBillToAddress()));
        }
        // orgId is added only for a non-null, non-empty jdOrgId. Both branches supply the closing
        // brace, because the layouts above leave the object open after billToAddress.
        if (null != reqBO.getJdOrgId() && !"".equals(reqBO.getJdOrgId())){
            sb.append(",")
            //jdOrgId
            .append("\"orgId\":")
            .append(quote(reqBO.getJdOrgId()))
            .append("}");
        }else{
            sb.append("}");
        }
        return sb.toString();
    }

    /**
     * 解析响应报文
     *
     * @param returnString
     * @return
     */
    private BusiApplyInvoiceRspBO resolveRsp(String returnString) {
        BusiApplyInvoiceRspBO rspBO = new BusiApplyInvoiceRspBO();
        try {
            // A reply that is not a JSON object makes fastjson throw, and that error lands in the
            // catch below.
            JSONObject rspJsonObject = JSONObject.parseObject(returnString);
            Boolean success = null;
            // success can arrive either as the string "false" or as a JSON boolean. The string is
            // mapped to false, and any other value is cast to Boolean. A missing key gives null,
            // and another non-Boolean value (such as the string "true") fails the cast and ends in
            // the catch.
            if ("false".equals(rspJsonObject.get("success"))) {
                success = false;
            } else {
                success = (Boolean) rspJsonObject.get("success");
            }
            rspBO.setSuccess(success);
            // resultCode and resultMessage are cast to String, so a numeric value in either field
            // also ends in the catch.
            rspBO.setResultCode((String) rspJsonObject.get("resultCode"));
            rspBO.setResultMessage((String) rspJsonObject.get("resultMessage"));
            return rspBO;
        } catch (Exception e) {
            if (this.isDebugEnabled) {
                log.debug("调用开票通知接口解析响应报文出错：" + e);
            }
            // The exception text is appended to the message. applyInvoice then reports it under
            // code "18000".
            throw new RuntimeException("调用开票通知接口解析响应报文出错：" + e);
        }
    }

    /**
     * Keeps the leading characters of oldName that fit within len width units. A code point from 0
     * to 255 costs 1 unit, and anything else costs 2. The running total only grows, so once a
     * character overflows, every later one is dropped too. With len 40, for example, 19 Chinese
     * characters (38) followed by "abc" keep "ab" (39, 40) and drop "c" (41). A surrogate pair is
     * counted at both of its indexes, so it costs 4.
     */
    private String getWordCount(String oldName, int len) {
        String newName = "";
        int oldNameLength = 0;
        char[] names = oldName.toCharArray();
        for (int i = 0; i < oldName.length(); i++) {
            // Java中一个char是占两个字节16位，根据16位的范围判断是否是中文
            int ascii = Character.codePointAt(oldName, i);
            // 如果codePointAt方法返回的整型值在指定范围内说明是英文字符串
            boolean flag = (ascii >= 0 && ascii <= 255);
            if (flag) {
                oldNameLength++;
            } else {
                oldNameLength += 2;
            }
            if (oldNameLength <= len) {
                newName = newName + names[i];
            }
        }

        return newName;
    }

    /**
     * A null field is sent as JSON null. fastjson escapes quotes and control characters in the
     * value.
     */
    private static String quote(Object value) {
        // String.valueOf turns non-strings into quoted strings, so a number 5 is sent as "5". Only
        // an actual null becomes the bare null token.
        if (null == value) {
            return "null";
        }
        return JSON.toJSONString(String.valueOf(value));
    }
}
