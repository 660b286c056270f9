/*
 * Validates an invoice-apply request, serialises it by hand to a JSON body, wraps it for the ESB,
 * posts it over HTTP and maps the JSON reply to a response object. The value of property
 * SUPPLIER_ID_<supplierId> picks one of two body layouts and is also passed to the ESB wrapper.
 * Missing required fields surface as PfscExternalBusinessException thrown to the caller. Any
 * failure after validation (HTTP status, empty reply, parse error) is logged and returned as a
 * failed response with code 18000 instead of being thrown.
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
    private static final Logger log = LoggerFactory.getLogger(BusiApplyInvoiceServiceImpl.class);
    /**
     * Read once in the constructor, so a log level changed later at runtime does not switch the
     * debug logging in this bean on or off.
     */
    private final boolean isDebugEnabled;

    @Autowired
    private Environment prop;

    public BusiApplyInvoiceServiceImpl() {
        this.isDebugEnabled = log.isDebugEnabled();
    }


    /**
     * The fourteen null checks run outside the try block, so their exception reaches the caller.
     * Optional fields such as address, tel or the billTo* fields are not checked and may be
     * serialised as null.
     */
    @Override
    public BusiApplyInvoiceRspBO applyInvoice(BusiApplyInvoiceReqBO reqBO) {
        if (isDebugEnabled) {
            log.debug("开票通知业务服务的实现入参：" + reqBO.toString());
        }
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

        // From here on every exception, including the RuntimeExceptions thrown below and those
        // from resolveRsp, is caught and turned into a failure response.
        try {
            // Example: supplierId 1001 reads property SUPPLIER_ID_1001. If that is absent, hsn is
            // null and the generic layout is used.
            String hsn = prop.getProperty("SUPPLIER_ID_" +reqBO.getSupplierId());
            String reqStr;
            // Only the exact value "jd" selects the alternative key names. Any other value, or
            // null, falls through to initReqStr.
            if("jd".equals(hsn)){
                reqStr = initJdReqStr(reqBO);
            }else{
                reqStr = initReqStr(reqBO);
            }
            // hsn and the fixed type BUSINESS_PAY go to ESBParamUtil along with the body. The
            // target URL below comes from ESB_INVOICE_APPLY_JD_URL whichever layout was chosen.
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr,hsn,"BUSINESS_PAY");
            log.debug("开票通知业务服务的实现14" + reqEsbStr);

            // 发送请求
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(prop.getProperty("ESB_INVOICE_APPLY_JD_URL")),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);

            // Any status other than 200, including other 2xx codes, counts as failure.
            if (httpRetBean.getStatus() != 200) {
                throw new RuntimeException("调用开票通知接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_INVOICE_APPLY_JD_URL") + "]");
            }

            // 解析返回数据
            log.info("调用开票通知接口下发系统响应报文：" + httpRetBean.getStr());
            String returnString = httpRetBean.getStr();
            // Empty or null bodies are rejected here because resolveRsp would otherwise fail on a
            // null parse result.
            if (StringUtils.isEmpty(returnString)) {
                throw new RuntimeException("调用开票通知接口下发系统响应报文为空！");
            }
            BusiApplyInvoiceRspBO invoiceRsp = resolveRsp(returnString);

            return invoiceRsp;
        } catch (Exception e) {
            log.error("调用开票通知接口业务服务失败", e);
            String resultCode = "";
            BusiApplyInvoiceRspBO busiApplyInvoiceRspBO = new BusiApplyInvoiceRspBO();
            busiApplyInvoiceRspBO.setResultCode("18000");
            busiApplyInvoiceRspBO.setSuccess(false);
            busiApplyInvoiceRspBO.setResultMessage("调用开票通知接口业务服务失败");

            return busiApplyInvoiceRspBO;
        }

    }

    // 字符串拼接
    private String initReqStr(BusiApplyInvoiceReqBO reqBO){
        // Builds the supplierOrder array by quoting each element and putting a comma before all
        // but the first. For example ["A1","B2"] for two orders, and [] for an empty list.
        StringBuffer supOrSB = new StringBuffer();
        supOrSB.append("[");
        for(int i=0;i<reqBO.getSupplierOrder().size();i++){
            if(i==0){
                supOrSB.append(quote(reqBO.getSupplierOrder().get(i)));
            }else{
                supOrSB.append(",").append(quote(reqBO.getSupplierOrder().get(i)));
            }
        }
        supOrSB.append("]");
        StringBuffer sb = new StringBuffer();
        // Fields passed through quote become JSON strings or null. Fields appended with ""+ are
        // written raw, so their toString must already be a valid JSON number or literal, and a
        // null appears as null. The last field has no trailing comma, so adding a field means
        // moving the comma.
        sb.append("{").append("\"supplierOrder\":").append(supOrSB+",")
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
                .append("\"billToAddress\":").append(quote(reqBO.getBillToAddress()))
                .append("}");
        return sb.toString();
    }
    /**
     * Produces the same body as initReqStr except that address, tel, bank and account are emitted
     * under the keys enterpriseRegAddress, enterpriseRegPhone, enterpriseBankName and
     * enterpriseBankAccount. A field change usually has to be made in both builders.
     */
    private String initJdReqStr(BusiApplyInvoiceReqBO reqBO){
        StringBuffer supOrSB = new StringBuffer();
        supOrSB.append("[");
        for(int i=0;i<reqBO.getSupplierOrder().size();i++){
            if(i==0){
                supOrSB.append(quote(reqBO.getSupplierOrder().get(i)));
            }else{
                supOrSB.append(",").append(quote(reqBO.getSupplierOrder().get(i)));
            }
        }
        supOrSB.append("]");
        StringBuffer sb = new StringBuffer();
        sb.append("{").append("\"supplierOrder\":").append(supOrSB+",")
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
                .append("\"enterpriseRegAddress\":").append(quote(reqBO.getAddress())+",")
                .append("\"enterpriseRegPhone\":").append(quote(reqBO.getTel())+",")
                .append("\"enterpriseBankName\":").append(quote(reqBO.getBank())+",")
                .append("\"enterpriseBankAccount\":").append(quote(reqBO.getAccount())+",")
                .append("\"billToParty\":").append(quote(reqBO.getBillToParty())+",")
                .append("\"billToer\":").append(quote(reqBO.getBillToer())+",")
                .append("\"billToContact\":").append(quote(reqBO.getBillToContact())+",")
                .append("\"billToProvince\":").append(""+reqBO.getBillToProvince()+",")
                .append("\"billToCity\":").append(""+reqBO.getBillToCity()+",")
                .append("\"billToCounty\":").append(""+reqBO.getBillToCounty()+",")
                .append("\"billToTown\":").append(""+reqBO.getBillToTown()+",")
                .append("\"billToAddress\":").append(quote(reqBO.getBillToAddress()))
                .append("}");
        return sb.toString();
    }

    // 解析接口响应报文
    private BusiApplyInvoiceRspBO resolveRsp(String returnString) {
        // Keys missing from the reply leave the corresponding field null rather than failing.
        BusiApplyInvoiceRspBO rspBO = new BusiApplyInvoiceRspBO();
        try {
            JSONObject rspJsonObject = JSONObject.parseObject(returnString);
            // The casts need a JSON boolean for success and strings for resultCode and
            // resultMessage. A numeric resultCode, for instance, raises ClassCastException, which
            // is caught below.
            rspBO.setSuccess((Boolean) rspJsonObject.get("success"));
            rspBO.setResultCode((String) rspJsonObject.get("resultCode"));
            rspBO.setResultMessage((String) rspJsonObject.get("resultMessage"));
            return rspBO;
        } catch (Exception e) {
            if (isDebugEnabled) {
                log.debug("调用开票通知接口解析响应报文出错：" + e);
            }
            // The rethrow is caught again by applyInvoice, so a malformed reply also ends as the
            // 18000 failure response.
            throw new RuntimeException("调用开票通知接口解析响应报文出错：" + e);
        }
    }

    // 将字段值输出为JSON字符串字面量：null为JSON null，其余由fastjson加引号并转义
    private static String quote(Object value) {
        // A null field becomes the bare JSON literal null, not the string "null".
        if (null == value) {
            return "null";
        }
        // Any object is first turned into its string form and then quoted and escaped by fastjson.
        // For example, the Integer 12 becomes "12" with quotes, and a title containing a quote
        // mark gets it escaped.
        return JSON.toJSONString(String.valueOf(value));
    }

}
