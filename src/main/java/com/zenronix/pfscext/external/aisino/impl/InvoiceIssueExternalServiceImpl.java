/*
 * Issues an invoice by serializing the request bean to JSON and posting it to the URL held in the
 * ESB_INVOICE_ISSUE_EXTERNAL_URL property. On a 200 reply it copies the returnCode and
 * returnMessage of the JSON body into the response. A non-200 status or any exception during the
 * call gives respCode 8888 with a failure description. The reply is parsed into a bill-download
 * response bean, which serves only to carry the code and description back.
 */
package com.zenronix.pfscext.external.aisino.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.aisino.api.InvoiceIssueExternalService;
import com.zenronix.pfscext.external.aisino.api.bo.BillDownloadExtRspBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtRspBO;
import com.zenronix.pfscext.external.utils.JsonUtils;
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
public class InvoiceIssueExternalServiceImpl implements InvoiceIssueExternalService {

	private static final Logger log = LoggerFactory.getLogger(InvoiceIssueExternalServiceImpl.class);

	/**
	 * Supplies the endpoint URL, which is looked up by key on every call rather than held in a
	 * field.
	 */
	@Autowired
	private Environment prop;

	@Override
	public InvoiceIssueExtRspBO invoiceIssue(InvoiceIssueExtReqBO invoiceIssueExtReqBO) {
		InvoiceIssueExtRspBO extRspBO = new InvoiceIssueExtRspBO();
		// 初始化报文
		String reqEsbStr = initReqStr(invoiceIssueExtReqBO);
		log.error("发票开具API接口业务信息服务响应报文：" + reqEsbStr);
		try{
			// The body is sent as UTF-8 bytes with JSON request headers. If the URL property is
			// missing, new URI receives null and throws; if it is malformed, it also throws. The
			// catch below turns either case into code 8888.
			HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(
					new URI(prop.getProperty("ESB_INVOICE_ISSUE_EXTERNAL_URL")),
					HSNHttpHeader.getRequestHeaders("json"),
					reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
			if (httpRetBean.getStatus() != 200) {
				log.error("发票开具API接口业务业务失败-接口返回失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" +
						prop.getProperty("ESB_INVOICE_ISSUE_EXTERNAL_URL") + "]" + reqEsbStr);
				extRspBO.setRespCode("8888");
				extRspBO.setRespDesc("发票开具API接口业务业务失败");
			} else {
				String returnString = httpRetBean.getStr();
				log.error("发票开具API接口业务信息服务响应报文：" + returnString);
				BillDownloadExtRspBO billDownloadExtRspBO = resolveRspMsg(returnString);
				// An empty reply body still arrives here, as code 8888 set by resolveRspMsg.
				if(billDownloadExtRspBO != null) {
					extRspBO.setRespCode(billDownloadExtRspBO.getRespCode());
					extRspBO.setRespDesc(billDownloadExtRspBO.getRespDesc());
				}
			}
		}catch (Exception e){
			log.error("发票开具API接口业务业务调用失败", e);
			extRspBO.setRespCode("8888");
			extRspBO.setRespDesc("发票开具API接口业务业务失败");
		}
		return extRspBO;
	}

	/**
	 * 初始化报文
	 * @param reqBO
	 * @return
	 */
	private String initReqStr(InvoiceIssueExtReqBO reqBO){
		return JsonUtils.objectBeanToJsonString(reqBO);
	}

	/**
	 * 解析发票开具接口返回报文
	 * @param returnString
	 * @return
	 */
	private BillDownloadExtRspBO resolveRspMsg(String returnString) {
		BillDownloadExtRspBO extRspBO = new BillDownloadExtRspBO();
		if (StringUtils.isEmpty(returnString)){
			extRspBO.setRespCode("8888");
			extRspBO.setRespDesc("发票开具API接口业务信息服务响应报文为空");
			return extRspBO;
		}
		// The casts expect both fields to be JSON strings. A numeric returnCode would throw
		// ClassCastException, and so would malformed JSON fail to parse; invoiceIssue catches
		// either and reports 8888. An absent field leaves the value null.
		JSONObject jsonObject = JSONObject.parseObject(returnString);
		extRspBO.setRespCode((String)jsonObject.get("returnCode"));
		extRspBO.setRespDesc((String)jsonObject.get("returnMessage"));
		return extRspBO;
	}
}
