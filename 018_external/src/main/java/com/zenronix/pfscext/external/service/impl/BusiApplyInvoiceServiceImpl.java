/*
 * Sends an invoice notification to an external HTTP endpoint and turns the reply into a
 * BusiApplyInvoiceRspBO. applyInvoice first rejects a request missing any of fourteen required
 * fields, then calls initReqStr to build the JSON body by hand. It wraps that body through
 * ESBParamUtil with a per-supplier value read from the Spring Environment and POSTs it to the URL
 * in property ESB_INVOICE_APPLY_JD_URL. A 200 reply with a non-empty body is parsed by resolveRsp.
 * Validation errors propagate as PfscExternalBusinessException, while any later failure is logged
 * and returned as an unsuccessful response instead of thrown.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiApplyInvoiceService;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceRspBO;
import com.zenronix.pfscext.external.api.bo.PayItemInfoExtVO;
import com.zenronix.pfscext.external.api.bo.PayPurchaseOrderInfoBO;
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
	 * Read once when the bean is created, so a later change to the logger level does not switch
	 * these debug branches on or off; resolveRsp uses the same flag.
	 */
	private final boolean isDebugEnabled = log.isDebugEnabled();
	@Autowired
	private Environment prop;
	
	@Override
	public BusiApplyInvoiceRspBO applyInvoice(BusiApplyInvoiceReqBO reqBO) {
		if(isDebugEnabled){
			log.debug("开票通知业务服务的实现入参："+reqBO.toString());
		}
		// All checks run before the try block, so a missing field escapes to the caller as a
		// PfscExternalBusinessException with code 0001 rather than as the 18000 response; checking
		// stops at the first null. Fields such as orderInfo, address or billToAddress are not
		// checked here.
		if(null == reqBO.getSupplierId()){
			throw new PfscExternalBusinessException("0001","开票通知业务 供应商ID[supplierId]不能为空");
		}
		if(null == reqBO.getSupplierOrder()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[supplierOrder]不能为空");
		}
		if(null == reqBO.getMarkId()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[markId]不能为空");
		}
		if(null == reqBO.getSettlementId()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[settlementId]不能为空");
		}
		if(null == reqBO.getInvoiceType()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[invoiceType]不能为空");
		}
		if(null == reqBO.getInvoiceOrg()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[invoiceOrg]不能为空");
		}
		if(null == reqBO.getBizInvoiceContent()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[bizInvoiceContent]不能为空");
		}
		if(null == reqBO.getInvoiceDate()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[invoiceDate]不能为空");
		}
		if(null == reqBO.getTitle()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[title]不能为空");
		}
		if(null == reqBO.getInvoiceNum()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[invoiceNum]不能为空");
		}
		if(null == reqBO.getInvoicePrice()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[invoicePrice]不能为空");
		}
		if(null == reqBO.getCurrentBatch()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[currentBatch]不能为空");
		}
		if(null == reqBO.getTotalBatch()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[totalBatch]不能为空");
		}
		if(null == reqBO.getTotalBatchInvoiceAmount()){
			throw new PfscExternalBusinessException("0001","开票通知业务 消息类型[totalBatchInvoiceAmount]不能为空");
		}
		try{

			//1.初始化请求报文
			String reqStr = initReqStr(reqBO);
			log.info("初始化请求报文："+reqStr);
			//2.请求ESB组装报文格式
			String hsn = prop.getProperty("SUPPLIER_ID_"+reqBO.getSupplierId());
			String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr,hsn,"BUSINESS_PAY");
			log.debug("开票通知业务服务的实现14"+reqEsbStr);
			//3.请求ESB
			HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_INVOICE_APPLY_JD_URL")),
					HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8),"UTF-8", false);
			//调用系统接口失败
			if (httpRetBean.getStatus() != 200) {
				// Any status other than exactly 200, such as 201 or 204, counts as a failure of
				// the call.
				throw new RuntimeException("调用开票通知接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url="
						+ prop.getProperty("ESB_INVOICE_APPLY_JD_URL") + "]");
			}
			// 4. 处理接口响应报文
			log.info("调用开票通知接口下发系统响应报文："+httpRetBean.getStr());
			String returnString = httpRetBean.getStr();
			// isEmpty is true both for a null body and for a zero-length one.
			if (StringUtils.isEmpty(returnString)) {
				throw new RuntimeException("调用开票通知接口下发系统响应报文为空！");
			}
			// Success flag, result code and message come straight from the remote reply, so a 200
			// reply can still yield success false.
			BusiApplyInvoiceRspBO invoiceRsp = resolveRsp(returnString);
			return invoiceRsp;
		} catch (Exception e) {
			// Every failure in the try, including a null orderInfo, an empty body or a response
			// that cannot be parsed, becomes resultCode 18000 with success false; the cause is
			// logged.
			log.error("调用开票通知接口业务服务失败", e);
			String resultCode = "";
			BusiApplyInvoiceRspBO busiApplyInvoiceRspBO = new BusiApplyInvoiceRspBO();
			busiApplyInvoiceRspBO.setResultCode("18000");
			busiApplyInvoiceRspBO.setSuccess(false);
			busiApplyInvoiceRspBO.setResultMessage("调用开票通知接口业务服务失败");
			
			return busiApplyInvoiceRspBO;
		}
		
		
	
	}

	/**
	 * Builds the request JSON by string concatenation in a fixed key order that ends with
	 * orderInfo and then billToAddress. Most values go through jsonString and become quoted
	 * strings or null, while invoiceType, bizInvoiceContent, invoiceNum, invoicePrice, totalBatch,
	 * totalBatchInvoiceAmount and the four billTo region fields are concatenated raw, so an
	 * invoiceNum of 3 is written as 3 unquoted and a null one as the bare token null.
	 */
	private static String initReqStr(BusiApplyInvoiceReqBO reqBO) {
		StringBuffer supOrSB = new StringBuffer();
		supOrSB.append("[");
		// A comma goes before every element except the first; an empty supplierOrder list gives
		// [].
		for(int i = 0;i<reqBO.getSupplierOrder().size();i++){
			if(i==0){
				supOrSB.append(jsonString(reqBO.getSupplierOrder().get(i)));
			}else{
				supOrSB.append(",").append(jsonString(reqBO.getSupplierOrder().get(i)));
			}
			
		}
		supOrSB.append("]");
		
		StringBuffer supOrSBto = new StringBuffer();
		supOrSBto.append("[");
		// orderInfo, each order's itemInfos list and each item's amount and quantity are
		// dereferenced directly, so a null in any of them throws NullPointerException here.
		for(int i = 0;i<reqBO.getOrderInfo().size();i++){
			PayPurchaseOrderInfoBO bo = reqBO.getOrderInfo().get(i);
			StringBuffer itemInfo = new StringBuffer();
			itemInfo.append("[");
			for(int j = 0;j<bo.getItemInfos().size();j++){
				if(j==0){
					// amount and quantity use toPlainString, so a BigDecimal of 1E+3 is sent as
					// the string "1000"; the value under key skuId is the item's extSkuId, not its
					// numeric skuId.
					itemInfo.append("{")
					.append("\"amount\":").append("\""+bo.getItemInfos().get(j).getAmount().toPlainString()+"\",")
					.append("\"quantity\":").append("\""+bo.getItemInfos().get(j).getQuantity().toPlainString()+"\",")
					.append("\"skuId\":").append(jsonString(bo.getItemInfos().get(j).getExtSkuId()))
					.append("}");
				}else{
					itemInfo.append(",{")
					.append("\"amount\":").append("\""+bo.getItemInfos().get(j).getAmount().toPlainString()+"\",")
					.append("\"quantity\":").append("\""+bo.getItemInfos().get(j).getQuantity().toPlainString()+"\",")
					.append("\"skuId\":").append(jsonString(bo.getItemInfos().get(j).getExtSkuId()))
					.append("}");
				}
				
			}
			itemInfo.append("]");
			
			// orderAmt is written with toString and then quoted, so unlike the item amounts it
			// keeps exponent form: 1E+3 is sent as "1E+3".
			supOrSBto.append("{")
			.append("\"extOrderId\":").append(jsonString(reqBO.getOrderInfo().get(i).getExtOrderId())+",")
			.append("\"orderAmt\":").append("\""+reqBO.getOrderInfo().get(i).getOrderAmt().toString()+"\",")
			.append("\"itemInfos\":").append(itemInfo)
			.append("}");
		}
		supOrSBto.append("]");
		
		StringBuffer sb = new StringBuffer();
		sb.append("{")
		.append("\"supplierOrder\":").append(supOrSB+",")
		.append("\"markId\":").append(jsonString(reqBO.getMarkId())+",")
		.append("\"settlementId\":").append(jsonString(reqBO.getSettlementId())+",")
		.append("\"invoiceType\":").append(""+reqBO.getInvoiceType()+",")
		.append("\"invoiceOrg\":").append(jsonString(reqBO.getInvoiceOrg())+",")
		.append("\"bizInvoiceContent\":").append(""+reqBO.getBizInvoiceContent()+",")
		.append("\"invoiceDate\":").append(jsonString(reqBO.getInvoiceDate())+",")
		.append("\"title\":").append(jsonString(reqBO.getTitle())+",")
		.append("\"invoiceNum\":").append(""+reqBO.getInvoiceNum()+",")
		.append("\"invoicePrice\":").append(""+reqBO.getInvoicePrice()+",")
		.append("\"currentBatch\":").append(jsonString(reqBO.getCurrentBatch())+",")
		.append("\"totalBatch\":").append(""+reqBO.getTotalBatch()+",")
		.append("\"totalBatchInvoiceAmount\":").append(""+reqBO.getTotalBatchInvoiceAmount()+",")
		.append("\"enterpriseTaxpayer\":").append(jsonString(reqBO.getEnterpriseTaxpayer())+",")
		.append("\"address\":").append(jsonString(reqBO.getAddress())+",")
		.append("\"tel\":").append(jsonString(reqBO.getTel())+",")
		.append("\"bank\":").append(jsonString(reqBO.getBank())+",")
		.append("\"account\":").append(jsonString(reqBO.getAccount())+",")
		.append("\"billToParty\":").append(jsonString(reqBO.getBillToParty())+",")
		.append("\"billToer\":").append(jsonString(reqBO.getBillToer())+",")
		.append("\"billToContact\":").append(jsonString(reqBO.getBillToContact())+",")
		.append("\"billToProvince\":").append(""+reqBO.getBillToProvince()+",")
		.append("\"billToCity\":").append(""+reqBO.getBillToCity()+",")
		.append("\"billToCounty\":").append(""+reqBO.getBillToCounty()+",")
		.append("\"billToTown\":").append(""+reqBO.getBillToTown()+",")
		.append("\"orderInfo\":").append(supOrSBto+",")
		.append("\"billToAddress\":").append(jsonString(reqBO.getBillToAddress()))
		.append("}");
		
		return sb.toString();
	}

	/**
	 * String.valueOf then JSON quoting: 5 becomes "5", never a bare number; null is sent as JSON
	 * null.
	 */
	private static String jsonString(Object value) {
		if (null == value) {
			return "null";
		}
		// fastjson escapes quotes and backslashes inside the value, so the text a"b is written as
		// "a\"b".
		return JSONObject.toJSONString(String.valueOf(value));
	}
	
	/**
	 * Maps the top-level success, resultCode and resultMessage keys onto a new response, and an
	 * absent key is read as null. Text that is not a JSON object, or a key of another type, such
	 * as success given as the string "true", raises a parse error or ClassCastException. That
	 * error is rethrown as RuntimeException and so ends in the 18000 response.
	 */
	private BusiApplyInvoiceRspBO resolveRsp(String returnString) {
		BusiApplyInvoiceRspBO rspBO = new BusiApplyInvoiceRspBO();
		try {
			JSONObject rspJsonObject = JSONObject.parseObject(returnString);
			rspBO.setSuccess((Boolean)rspJsonObject.get("success"));
			rspBO.setResultCode((String)rspJsonObject.get("resultCode"));
			rspBO.setResultMessage((String)rspJsonObject.get("resultMessage"));
			
			return rspBO;
		} catch (Exception e) {
			if (isDebugEnabled) {
				log.debug("调用开票通知接口解析响应报文出错："+e);
			}
			throw new RuntimeException("调用开票通知接口解析响应报文出错："+e);
		}
	}

}
