/*
 * Checks that an invoice-notification request has its required fields, builds a JSON body from
 * them by hand, wraps it with ESBParamUtil using a supplier-specific value from configuration, and
 * posts it to a configured URL. The reply's success, resultCode and resultMessage are copied into
 * a response object. applyInvoice drives the flow: it calls initReqStr, which runs string-valued
 * fields through quote, and then resolveRsp on the reply body. Any exception raised after
 * validation reaches the caller as a PfscExternalBusinessException.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiApplyInvoiceServiceImpl implements BusiApplyInvoiceService {

    private final static Logger log = LoggerFactory.getLogger(BusiApplyInvoiceServiceImpl.class);
    /**
     * Read once when the bean is created, so a later change of log level does not affect the
     * checks that use this flag; the debug calls inside the try block are not guarded by it.
     */
    private final boolean isDebugEnabled = log.isDebugEnabled();
    /**
     * 外部服务配置
     */
    @Autowired
    private Environment prop;

    /**
     * Validation stops at the first null field, in the order listed, with code "0001". These
     * checks sit outside the try block, so their exceptions reach the caller unwrapped. The
     * address, bank and billTo fields are not checked; if they are null they are sent as JSON
     * null.
     */
    @Override
    public BusiApplyInvoiceRspBO applyInvoice(BusiApplyInvoiceReqBO reqBO){
        if(isDebugEnabled){ log.debug("开票通知业务服务的实现入参："+reqBO.toString());}
        if (null == reqBO.getSupplierId() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 供应商ID[supplierId]不能为空");
        }
        if (null == reqBO.getSupplierOrder() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[supplierOrder]不能为空");
        }
        if (null == reqBO.getMarkId() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[markId]不能为空");
        }
        if (null == reqBO.getSettlementId() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[settlementId]不能为空");
        }
        if (null == reqBO.getInvoiceType() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoiceType]不能为空");
        }
        if (null == reqBO.getInvoiceOrg() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoiceOrg]不能为空");
        }
        if (null == reqBO.getBizInvoiceContent() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[bizInvoiceContent]不能为空");
        }
        if (null == reqBO.getInvoiceDate() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoiceDate]不能为空");
        }
        if (null == reqBO.getTitle() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[title]不能为空");
        }
        if (null == reqBO.getInvoiceNum() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoiceNum]不能为空");
        }
        if (null == reqBO.getInvoicePrice() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoicePrice]不能为空");
        }
        if (null == reqBO.getCurrentBatch() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[currentBatch]不能为空");
        }
        if (null == reqBO.getTotalBatch() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[totalBatch]不能为空");
        }
        if (null == reqBO.getTotalBatchInvoiceAmount() ) {
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[totalBatchInvoiceAmount]不能为空");
        }
        BusiApplyInvoiceRspBO rspBO;
        try {
            String reqStr = initReqStr(reqBO);
            log.debug("开票通知提交初始化请求参数：" + reqStr);
            // The configuration key is built from the supplier id, for example supplierId 5 gives
            // "SUPPLIER_ID_5". If no such property exists, Environment returns null and that null
            // is passed on as hsn.
            String hsn = prop.getProperty("SUPPLIER_ID_" + reqBO.getSupplierId());
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
            log.debug("开票通知业务服务的实现14"+ reqEsbStr);
            // If the URL property is missing or malformed, the URI constructor throws here, and
            // the catch block turns that into code 18000.
            URI uri = new URI(prop.getProperty("ESB_INVOICE_APPLY_JD_URL"));
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(uri, HSNHttpHeader.getRequestHeaders("json"),
                    reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
            log.info("调用开票通知接口下发系统响应报文："+httpRetBean.getStr());
            // This RuntimeException is not a PfscExternalBusinessException, so the catch block
            // replaces it with code 18000. The caller then sees only the generic message; the
            // status and URL appear only in the printed stack trace.
            if(httpRetBean.getStatus() != 200){
                throw new RuntimeException("调用开票通知接口下发系统失败[http_status="+httpRetBean.getStatus()+"], [http_url="+prop.getProperty("ESB_INVOICE_APPLY_JD_URL")+"]");
            }
            String returnString = httpRetBean.getStr();
            // StringUtils.isEmpty is true for both null and "".
            if(StringUtils.isEmpty(returnString)){
                throw new RuntimeException("调用开票通知接口下发系统响应报文为空！");
            }
            // A parse failure inside resolveRsp is also a plain RuntimeException and likewise ends
            // up as code 18000.
            rspBO = resolveRsp(returnString);
            return rspBO;
        }catch(Exception e){
            // Prints to standard error rather than through the class logger.
            e.printStackTrace();
            String resultCode = "";
            // Only PfscExternalBusinessException keeps its own code, and an empty code becomes
            // "失败". Its message is prefixed with the service description before it is rethrown.
            if(e instanceof PfscExternalBusinessException){
                if(StringUtils.isEmpty(((PfscExternalBusinessException) e).getMsgCode())){
                    resultCode = "失败";
                }else{
                    resultCode = ((PfscExternalBusinessException) e).getMsgCode();
                }
                //封装异常信息
                throw new PfscExternalBusinessException(resultCode, "调用开票通知接口业务服务"+e.getMessage());
            }else{
                throw new PfscExternalBusinessException("18000", "生成业务服务失败");
            }
        }
    }
    //组开票通知请求报文
    private String initReqStr(BusiApplyInvoiceReqBO reqBO){
        // Builds the supplierOrder JSON array by quoting each element and putting a comma before
        // every element after the first. For example, orders A and 7 give ["A","7"], and an empty
        // list gives []. getSupplierOrder() is read through size() and get(i).
        StringBuffer supOrSB = new StringBuffer();
        supOrSB.append("[");
        for(int i=0;i<reqBO.getSupplierOrder().size();i++){
            if(i == 0){
                supOrSB.append(quote(reqBO.getSupplierOrder().get(i)));
            }else{
                supOrSB.append(",").append(quote(reqBO.getSupplierOrder().get(i)));
            }
        }
        supOrSB.append("]");
        StringBuffer sb = new StringBuffer();
        // Fields passed through quote become JSON strings or null. Fields appended as ""+value are
        // written raw, so they must already be valid JSON literals such as numbers, and a null one
        // comes out as bare null. For example, invoiceType 2 gives "invoiceType":2, while a title
        // of A"B gives "title":"A\"B". currentBatch is quoted and is therefore sent as a string.
        sb.append("{")
                .append("\"supplierOrder\":").append(supOrSB+",")
                .append("\"markId\":").append(quote(reqBO.getMarkId())+",")
                .append("\"settlementId\":").append(quote(reqBO.getSettlementId())+",")
                .append("\"invoiceType\":").append(""+reqBO.getInvoiceType()+",")
                .append("\"invoiceOrg\":").append(quote(reqBO.getInvoiceOrg())+",")
                .append("\"bizInvoiceContent\":").append(""+reqBO.getBizInvoiceContent()+",")
                .append("\"invoiceDate\":").append(quote(reqBO.getInvoiceDate())+",")
                .append("\"title\":").append(quote(reqBO.getTitle())+",")
                .append("\"invoiceNum\":").append(""+reqBO.getInvoiceNum()+",")
                .append("\"invoicePrice\":").append(""+reqBO.getInvoicePrice()+",")
                .append("\"currentBatch\":").append(quote(reqBO.getCurrentBatch())+",")
                .append("\"totalBatch\":").append(""+reqBO.getTotalBatch()+",")
                .append("\"totalBatchInvoiceAmount\":").append(""+reqBO.getTotalBatchInvoiceAmount()+",")
                .append("\"enterpriseTaxpayer\":").append(quote(reqBO.getEnterpriseTaxpayer())+",")
                .append("\"address\":").append(quote(reqBO.getAddress())+",")
                .append("\"tel\":").append(quote(reqBO.getTel())+",")
                .append("\"bank\":").append(quote(reqBO.getBank())+",")
                .append("\"account\":").append(quote(reqBO.getAccount())+",")
                .append("\"billToParty\":").append(quote(reqBO.getBillToParty())+",")
                .append("\"billToer\":").append(quote(reqBO.getBillToer())+",")
                .append("\"billToContact\":").append(quote(reqBO.getBillToContact())+",")
                .append("\"billToProvince\":").append(""+reqBO.getBillToProvince()+",")
                .append("\"billToCity\":").append(""+reqBO.getBillToCity()+",")
                .append("\"billToCounty\":").append(""+reqBO.getBillToCounty()+",")
                .append("\"billToTown\":").append(""+reqBO.getBillToTown()+",")
                .append("\"billToAddress\":").append(quote(reqBO.getBillToAddress()));
        // orgId is added only when jdOrgId is non-null and not empty. The comma goes before the
        // key because billToAddress, the last fixed field, has no trailing comma.
        if(null != reqBO.getJdOrgId() && !"".equals(reqBO.getJdOrgId())){
            sb.append(",").append("\"orgId\":").append(quote(reqBO.getJdOrgId()));
        }
        sb.append("}");
        return sb.toString();
    }
    //将字段值输出为JSON字符串字面量
    private static String quote(Object value){
        // An unset field is sent as JSON null. toJSONString adds the quotes and escaping.
        if(null == value){
            // This is the unquoted JSON literal null, not a string.
            return "null";
        }
        // String.valueOf runs first, so non-string values are also sent as strings; for example,
        // 12 becomes "12".
        return JSON.toJSONString(String.valueOf(value));
    }
    //解析开票通知响应报文
    private BusiApplyInvoiceRspBO resolveRsp(String returnString){
        BusiApplyInvoiceRspBO rspBO = new BusiApplyInvoiceRspBO();
        try{
            //处理响应参数
            JSONObject rspJsonObject = JSONObject.parseObject(returnString);
            // get returns null for an absent key, so a missing field leaves null in rspBO. A value
            // of another JSON type, such as success sent as a string, fails the cast and lands in
            // the catch block.
            rspBO.setSuccess((Boolean)rspJsonObject.get("success"));
            rspBO.setResultCode((String)rspJsonObject.get("resultCode"));
            rspBO.setResultMessage((String)rspJsonObject.get("resultMessage"));
            return rspBO;
        }catch(Exception e){
            if(isDebugEnabled){ log.debug("调用开票通知接口解析响应报文出错："+e);}
            // The message carries the original exception's toString, but applyInvoice maps this
            // RuntimeException to code 18000.
            throw new RuntimeException("调用开票通知接口解析响应报文出错："+e);
        }
    }
}
