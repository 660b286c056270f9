/*
 * Sends an invoice notification to an external system through an ESB endpoint and turns its reply
 * into a response object. applyInvoice first throws if any of fourteen required request fields is
 * null. initReqStr then builds the JSON body by hand, using jsonStr for quoted values. The body is
 * wrapped by ESBParamUtil with a source code read from the Environment for the supplier and posted
 * as UTF-8 to the URL in ESB_INVOICE_APPLY_JD_URL. resolveRsp copies success, resultCode and
 * resultMessage from the reply, and any failure after validation becomes a response with code
 * 18000 instead of an exception.
 */
package com.zenronix.pfscext.external.service.impl;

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
public class  BusiApplyInvoiceServiceImpl implements BusiApplyInvoiceService {

    private static final Logger log = LoggerFactory.getLogger(BusiApplyInvoiceServiceImpl.class);
    /**
     * Read once when the bean is created, so a later change of the logger's level does not change
     * whether the guarded debug lines run.
     */
    private final boolean isDebugEnabled = log.isDebugEnabled();

    @Autowired
    private Environment prop;

    @Override
    public BusiApplyInvoiceRspBO applyInvoice(BusiApplyInvoiceReqBO reqBO) {
        if (isDebugEnabled) {
            log.debug("开票通知业务服务的实现入参："+ reqBO.toString());
        }
        // These checks sit before the try, so a missing field reaches the caller as a
        // PfscExternalBusinessException with code 0001 rather than the 18000 response. Only null
        // is rejected: an empty string or empty list passes, and orderInfo and the billing fields
        // are not checked here.
        if(reqBO.getSupplierId() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 供应商ID[supplierId]不能为空");
        }
        if(reqBO.getSupplierOrder() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[supplierOrder]不能为空");
        }
        if(reqBO.getMarkId() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[markId]不能为空");
        }
        if(reqBO.getSettlementId() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[settlementId]不能为空");
        }
        if(reqBO.getInvoiceType() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoiceType]不能为空");
        }
        if(reqBO.getInvoiceOrg() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoiceOrg]不能为空");
        }
        if(reqBO.getBizInvoiceContent() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[bizInvoiceContent]不能为空");
        }
        if(reqBO.getInvoiceDate() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoiceDate]不能为空");
        }
        if(reqBO.getTitle() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[title]不能为空");
        }
        if(reqBO.getInvoiceNum() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoiceNum]不能为空");
        }
        if(reqBO.getInvoicePrice() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[invoicePrice]不能为空");
        }
        if(reqBO.getCurrentBatch() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[currentBatch]不能为空");
        }
        if(reqBO.getTotalBatch() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[totalBatch]不能为空");
        }
        if(reqBO.getTotalBatchInvoiceAmount() == null){
            throw new PfscExternalBusinessException("0001", "开票通知业务 消息类型[totalBatchInvoiceAmount]不能为空");
        }
        try {
            String reqStr = initReqStr(reqBO);//组装请求报文
            // The key is built from the supplier id, e.g. supplierId 12 reads SUPPLIER_ID_12; when
            // that property is absent getProperty yields null and that null is passed on.
            String sourceCode = prop.getProperty("SUPPLIER_ID_" + reqBO.getSupplierId());
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, sourceCode, "BUSINESS_PAY");
            log.debug("开票通知业务服务的实现14"+reqEsbStr);

            // The body is encoded as UTF-8, matching the UTF-8 charset name given in the same
            // call.
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_INVOICE_APPLY_JD_URL")),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
            // Only status 200 counts as success, so any other code, including other 2xx codes,
            // throws here and is turned into the 18000 response by the catch below.
            if (httpRetBean.getStatus() != 200) {
                throw new RuntimeException("调用开票通知接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url="
                        + prop.getProperty("ESB_INVOICE_APPLY_JD_URL") + "]");
            }
            log.info("调用开票通知接口下发系统响应报文：" + httpRetBean.getStr());
            String returnString = httpRetBean.getStr();

            // Catches both a null and a zero-length reply before parsing.
            if (StringUtils.isEmpty(returnString)) {
                throw new RuntimeException("调用开票通知接口下发系统响应报文为空！");
            }
            BusiApplyInvoiceRspBO invoiceRspBO = resolveRsp(returnString);
            return invoiceRspBO;
        } catch (Exception e) {
            log.error("调用开票通知接口业务服务失败", e);
            String resultMessage = "";
            BusiApplyInvoiceRspBO busiApplyInvoiceRspBO = new BusiApplyInvoiceRspBO();
            busiApplyInvoiceRspBO.setResultCode("18000");
            busiApplyInvoiceRspBO.setSuccess(false);
            busiApplyInvoiceRspBO.setResultMessage("调用开票通知接口业务服务失败");
            return busiApplyInvoiceRspBO;
        }
    }

    /**
     * Builds the JSON text by concatenation. Fields passed through jsonStr are sent quoted, while
     * invoiceType, bizInvoiceContent, invoiceNum, invoicePrice, totalBatch,
     * totalBatchInvoiceAmount and the four billTo region fields are appended as their raw text.
     * For example, invoicePrice 100.50 gives "invoicePrice":100.50, and a null in one of these
     * gives null.
     */
    private String initReqStr(BusiApplyInvoiceReqBO reqBO) {
        //组装查询list集合
        StringBuffer supOrSB = new StringBuffer();
        supOrSB.append("[");
        // Makes a JSON array of quoted strings, e.g. supplier orders A1 and B2 give ["A1","B2"]
        // and an empty list gives []. A comma goes before every element after the first.
        for (int i = 0; i <reqBO.getSupplierOrder().size(); i++) {
            if (i==0){
                supOrSB.append(jsonStr(reqBO.getSupplierOrder().get(i)));
            }else {
                supOrSB.append(","+jsonStr(reqBO.getSupplierOrder().get(i)));
            }
        }
        supOrSB.append("]");
        //组装查询list集合
        StringBuffer supOrSBto = new StringBuffer();
        supOrSBto.append("[");
        // Each order becomes an object whose extOrderId is taken from orderId, with orderAmt and a
        // nested itemInfos array; all its values, numbers included, are quoted by jsonStr.
        for (int i = 0; i <reqBO.getOrderInfo().size(); i++) {
            if (i!=0){
                supOrSBto.append(",");
            }
            supOrSBto.append("{");
            supOrSBto.append("\"extOrderId\":"+jsonStr(reqBO.getOrderInfo().get(i).getOrderId()) + ",");
            supOrSBto.append("\"orderAmt\":"+jsonStr(reqBO.getOrderInfo().get(i).getOrderAmt()) + ",");
            supOrSBto.append("\"itemInfos\":");
            supOrSBto.append("[");
            for (int j = 0; j < reqBO.getOrderInfo().get(i).getItemInfos().size(); j++) {
                if (j != 0) {
                    supOrSBto.append(",");
                }
                supOrSBto.append("{");
                supOrSBto.append("\"amount\":"+ jsonStr(reqBO.getOrderInfo().get(i).getItemInfos().get(j).getAmount()) + ",");
                supOrSBto.append("\"quantity\":"+jsonStr(reqBO.getOrderInfo().get(i).getItemInfos().get(j).getQuantity()) + ",");
                // The item's extSkuId is sent under the key skuId. It is the last key in the item
                // object, so no comma follows it.
                supOrSBto.append("\"skuId\":"+jsonStr(reqBO.getOrderInfo().get(i).getItemInfos().get(j).getExtSkuId()));
                supOrSBto.append("}");
            }
            supOrSBto.append("]");
            supOrSBto.append("}");
        }
        supOrSBto.append("]");

        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // supOrSB is already a complete array, so it is inserted as is and not passed through
        // jsonStr again.
        sb.append("\"supplierOrder\":" + supOrSB + ",");
        sb.append("\"markId\":" + jsonStr(reqBO.getMarkId()) + ",");
        sb.append("\"settlementId\":" + jsonStr(reqBO.getSettlementId()) + ",");
        // invoiceType is not quoted, so its text must already be a valid JSON value for the body
        // to parse.
        sb.append("\"invoiceType\":" + reqBO.getInvoiceType() + ",");
        sb.append("\"invoiceOrg\":" + jsonStr(reqBO.getInvoiceOrg()) + ",");
        sb.append("\"bizInvoiceContent\":" + reqBO.getBizInvoiceContent() + ",");
        sb.append("\"invoiceDate\":" + jsonStr(reqBO.getInvoiceDate()) + ",");
        sb.append("\"title\":" + jsonStr(reqBO.getTitle()) + ",");
        sb.append("\"invoiceNum\":" + reqBO.getInvoiceNum() + ",");
        sb.append("\"invoicePrice\":" + reqBO.getInvoicePrice() + ",");
        // currentBatch goes through jsonStr and is sent quoted, while totalBatch on the next line
        // is sent bare.
        sb.append("\"currentBatch\":" + jsonStr(reqBO.getCurrentBatch()) + ",");
        sb.append("\"totalBatch\":" + reqBO.getTotalBatch() + ",");
        sb.append("\"totalBatchInvoiceAmount\":" + reqBO.getTotalBatchInvoiceAmount() + ",");
        sb.append("\"enterpriseTaxpayer\":" + jsonStr(reqBO.getEnterpriseTaxpayer()) + ",");
        sb.append("\"address\":" + jsonStr(reqBO.getAddress()) + ",");
        sb.append("\"tel\":" + jsonStr(reqBO.getTel()) + ",");
        sb.append("\"bank\":" + jsonStr(reqBO.getBank()) + ",");
        sb.append("\"account\":" + jsonStr(reqBO.getAccount()) + ",");
        sb.append("\"billToParty\":" + jsonStr(reqBO.getBillToParty()) + ",");
        sb.append("\"billToer\":" + jsonStr(reqBO.getBillToer()) + ",");
        sb.append("\"billToContact\":" + jsonStr(reqBO.getBillToContact()) + ",");
        sb.append("\"billToProvince\":" + reqBO.getBillToProvince() + ",");
        sb.append("\"billToCity\":" + reqBO.getBillToCity() + ",");
        sb.append("\"billToCounty\":" + reqBO.getBillToCounty() + ",");
        sb.append("\"billToTown\":" + reqBO.getBillToTown() + ",");
        sb.append("\"orderInfo\":" + supOrSBto + ",");
        // billToAddress is the last key, so it has no trailing comma before the closing brace.
        sb.append("\"billToAddress\":" + jsonStr(reqBO.getBillToAddress()));
        sb.append("}");

        return sb.toString();
    }

    /**
     * Any non-null value becomes the text of String.valueOf, so numbers are quoted too, e.g. the
     * integer 5 is sent as "5".
     */
    private static String jsonStr(Object value) {
        // An absent optional field is sent as JSON null. toJSONString quotes and escapes the
        // text, e.g. ab"c becomes "ab\"c".
        if (null == value) {
            return "null";
        }
        return JSONObject.toJSONString(String.valueOf(value));
    }

    /**
     * Parse errors, a reply that is not a JSON object, and values of the wrong type all fail here.
     * For example, a success value sent as the string "true" fails the Boolean cast. A key that is
     * missing yields null.
     */
    private BusiApplyInvoiceRspBO resolveRsp(String returnString) {
        BusiApplyInvoiceRspBO busiApplyInvoiceRspBO = new BusiApplyInvoiceRspBO();
        try {
            JSONObject rspJsonObject = JSONObject.parseObject(returnString);
            busiApplyInvoiceRspBO.setSuccess((Boolean) (rspJsonObject.get("success")));
            busiApplyInvoiceRspBO.setResultCode((String) rspJsonObject.get("resultCode"));
            busiApplyInvoiceRspBO.setResultMessage((String) rspJsonObject.get("resultMessage"));
            return busiApplyInvoiceRspBO;
        } catch (Exception e) {
            if (isDebugEnabled) {
                log.debug("调用开票通知接口解析响应报文出错：" + e);
            }
            // The wrapping RuntimeException is caught in applyInvoice, so a reply that cannot be
            // read still ends as the 18000 response.
            throw new RuntimeException("调用开票通知接口解析响应报文出错：" + e);
        }
    }

}
