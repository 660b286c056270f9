/*
 * Reconciles sub-account balances in a local checking-result table against values returned by a
 * bank service over HTTP. process can first rebuild that table from sub-account info. It then
 * selects the accounts to check, filtered by optional main and sub account numbers and the default
 * service type. For each account it posts a GBK request made of a fixed-width header and an XML
 * body, and reads the zizhye element from the reply. It then writes either that amount as the bank
 * balance or an error remark through updateCheckingResult, and processResult trims the remark
 * before each write.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAccountBalanceCheckingService;
import com.zenronix.pfscext.api.busi.bo.BusiAccountBalanceCheckingReqBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.enums.SubAccountServiceType;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 账户余额对账服务
 *
 */
@Service
public class BusiAccountBalanceCheckingServiceImpl implements BusiAccountBalanceCheckingService {

	private static final Logger logger = LoggerFactory.getLogger(BusiAccountBalanceCheckingServiceImpl.class);

	@Autowired
	private SubAcctInfoMapper subAcctInfoMapper;

	/**
	 * Fallback endpoint, used when the request carries no URL of its own.
	 */
	@Value("${PINGAN_BANK_URL}")
	private String pingAnBankUrl;

	/**
	 * 主业处理
	 * @param reqBO
	 * @return
	 */
	@Override
	public PfscExtRspBaseBO process(BusiAccountBalanceCheckingReqBO reqBO) {

		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder("账户余额对账服务入参：").append(reqBO).toString());
		}

		String copyFromSubAcctInfo = reqBO.getCopyFromSubAcctInfo();
		String url = reqBO.getUrl();
		List<String> mainAcctNos = reqBO.getMainAcctNos();
		List<String> subAcctNos = reqBO.getSubAcctNos();

		//1、基础校验
		if(!StringUtils.hasText(url)){
			url = pingAnBankUrl;
		}

		// Empty filter lists become null, so the query receives null rather than an empty list.
		if(CollectionUtils.isEmpty(mainAcctNos)){
			mainAcctNos = null;
		}

		if(CollectionUtils.isEmpty(subAcctNos)){
			subAcctNos = null;
		}

		//2、拷贝子账户信息到临时表、初始化对账结果
		if ("1".equals(copyFromSubAcctInfo)) {
			SubAcctInfoExt record = new SubAcctInfoExt();
			subAcctInfoMapper.deleteCheckingResult(record);// 清空
			subAcctInfoMapper.initCheckingResult(record);// 拷贝子账户信息到临时表
		}

		//3、查询需要对账的子账户
		SubAcctInfoExt record = new SubAcctInfoExt();
		record.setMainAcctNos(mainAcctNos);
		record.setSubAcctNos(subAcctNos);
		record.setServiceType(SubAccountServiceType.DEFAULT.getCode());
		// Each returned row supplies the main and sub account numbers for one bank request.
		List<SubAcctInfoExt> accts = subAcctInfoMapper.selectCheckingResult(record);

		// The time is taken once, so every request in this run carries the same TRAN_DATE and
		// TRAN_TIMESTAMP.
		DateFormat dateFormat1 = new SimpleDateFormat("yyyyMMdd");
		DateFormat dateFormat2 = new SimpleDateFormat("HHmmss");
		Date date = new Date();

		//4、账户余额对账
		for (SubAcctInfoExt acct : accts) {
			String mainAcctNo = acct.getMainAcctNo();
			String subAcctNo = acct.getSubAcctNo();

			// A new PostMethod is created per account, and its connection is released on each path
			// after the request has been executed.
			PostMethod postMethod = new PostMethod(url);
			StringBuilder body = new StringBuilder();

			//4.1 组报文
			body.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append("<service version=\"2.0\">")
				.append("<SYS_HEAD>").append("<SERVICE_CODE attr=\"s,11\">bms_zizhxxcx</SERVICE_CODE>")
				.append("<SERVICE_SCENE attr=\"s,2\">00</SERVICE_SCENE>")
				.append("<CONSUMER_ID attr=\"s,6\">505036</CONSUMER_ID>")
				.append("<CONSUMER_SEQ_NO attr=\"s,52\">5050201707210000000001</CONSUMER_SEQ_NO>")
				.append("<TRAN_DATE attr=\"s,8\">").append(dateFormat1.format(date)).append("</TRAN_DATE>")
				.append("<TRAN_TIMESTAMP attr=\"s,9\">").append(dateFormat2.format(date)).append("</TRAN_TIMESTAMP>")
				.append("<RET attr=\"array\">").append("<struct>")
				.append("<RET_MSG attr=\"s,30\">msg1</RET_MSG>").append("<RET_CODE attr=\"s,30\">code1</RET_CODE>")
				.append("</struct>").append("</RET>")
				.append("</SYS_HEAD>")
				.append("<APP_HEAD>").append("<BIZ_SEQ_NO attr=\"s,50\"></BIZ_SEQ_NO>")
				.append("<USER_ID attr=\"s,20\">EB001</USER_ID>")
				.append("<ACCOUNT_DATE attr=\"s,8\"></ACCOUNT_DATE>")
				.append("<BRANCH_ID attr=\"s,10\">9998</BRANCH_ID>")
				.append("</APP_HEAD>")
				.append("<LOCAL_HEAD>")
				.append("</LOCAL_HEAD>")
				.append("<BODY>").append("<zhuzhanghao attr=\"s,50\">").append(mainAcctNo)
				.append("</zhuzhanghao>").append("<zizhanghao attr=\"s,50\">").append(subAcctNo)
				.append("</zizhanghao>")
				.append("</BODY>")
				.append("</service>");

			StringBuilder head = new StringBuilder();
			head.append("A001350201505036              ");
			int bodyLength;
			try {
				// The length field counts GBK bytes, not chars, because the request is sent in GBK
				// and the two counts differ for non-ASCII text.
				bodyLength = body.toString().getBytes("GBK").length;
			} catch (UnsupportedEncodingException e) {
				logger.error(new StringBuilder("报文体解析出错。报文体：").append(body).toString(), e);

				record = new SubAcctInfoExt();
				record.setSubAcctNo(subAcctNo);
				record.setCheckingRemark(new StringBuilder("报文体解析出错。错误信息：").append(e).toString());
				record.setCheckingDate(new Date());
				this.processResult(record);// 处理对账结果
				subAcctInfoMapper.updateCheckingResult(record);// 更新对账结果
				continue;
			}
			// Zero-pads the byte count to ten digits, e.g. 345 becomes "0000000345". It sits
			// between the two fixed header segments and is followed directly by the XML body.
			String bodyLengthString = String.format("%010d", bodyLength);
			head.append(bodyLengthString);
			head.append(
				"000000000000120180911101632000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000001RSA-SHA1000000000000000");

			String xml = head.append(body).toString();
			logger.debug(new StringBuilder("请求报文：").append(xml).toString());

			//4.2 请求报文
			try {
				postMethod.setRequestEntity(new StringRequestEntity(xml, "text/html", "GBK"));
			} catch (UnsupportedEncodingException e) {
				logger.error(new StringBuilder("请求报文解析出错。请求报文：").append(xml).toString(), e);
				record = new SubAcctInfoExt();
				record.setSubAcctNo(subAcctNo);
				record.setCheckingRemark(new StringBuilder("请求报文解析出错。错误信息：").append(e).toString());
				record.setCheckingDate(new Date());
				this.processResult(record);// 处理对账结果
				subAcctInfoMapper.updateCheckingResult(record);// 更新对账结果
				continue;
			}

			// Sets the declared Content-Type header to text/xml with GBK, replacing the text/html
			// type passed to the entity above.
			postMethod.setRequestHeader("Content-Type", "text/xml; charset=GBK");
			HttpClient httpClient = new HttpClient();
			int status = 0;
			try {
				// The returned status is only logged. The body is read whatever the status is.
				status = httpClient.executeMethod(postMethod);
			} catch (Exception e) {
				logger.error(new StringBuilder("http请求出错。请求报文：").append(xml).toString(), e);
				postMethod.releaseConnection();
				record = new SubAcctInfoExt();
				record.setSubAcctNo(subAcctNo);
				record.setCheckingRemark(new StringBuilder("http请求出错。错误信息：").append(e).toString());
				record.setCheckingDate(new Date());
				this.processResult(record);// 处理对账结果
				subAcctInfoMapper.updateCheckingResult(record);// 更新对账结果
				continue;
			}

			logger.debug(new StringBuilder("http请求响应状态：").append(status).toString());
			String res = null;
			try {
				res = new String(postMethod.getResponseBody(), "GBK");
			} catch (Exception e) {
				logger.error("响应报文解析出错", e);
				postMethod.releaseConnection();
				record = new SubAcctInfoExt();
				record.setSubAcctNo(subAcctNo);
				record.setCheckingRemark(new StringBuilder("响应报文解析出错。错误信息：").append(e).toString());
				record.setCheckingDate(new Date());
				this.processResult(record);// 处理对账结果
				subAcctInfoMapper.updateCheckingResult(record);// 更新对账结果
				continue;
			}

			logger.debug(new StringBuilder("响应报文：").append(res).toString());
			// The response is already copied into a String, so the connection can be released
			// before parsing.
			postMethod.releaseConnection();

			//4.3 解析报文
			BigDecimal zizhye = null;
			// The start index points at the opening tag, not its content, so the text up to the
			// first ">" is cut off next. For example, "<zizhye attr=\"s,20\">123.45</zizhye>"
			// gives "123.45" and then BigDecimal 123.45.
			int serviceNodeStart = res.indexOf("<zizhye");
			int serviceNodeEnd = res.indexOf("</zizhye");

			// If either tag is missing, zizhye stays null and the else branch below records the
			// raw response. Non-numeric content makes BigDecimal throw and is reported as a parse
			// error.
			if (serviceNodeStart >= 0 && serviceNodeEnd >= 0) {
				try {
					String tmp = res.substring(serviceNodeStart, serviceNodeEnd);
					tmp = tmp.substring(tmp.indexOf(">") + 1);
					zizhye = new BigDecimal(tmp);
				} catch (Exception e) {
					logger.error(new StringBuilder("响应报文解析出错。响应报文：").append(res).toString(), e);
					record = new SubAcctInfoExt();
					record.setSubAcctNo(subAcctNo);
					record.setCheckingRemark(new StringBuilder("响应报文解析出错。错误信息：").append(e).toString());
					record.setCheckingDate(new Date());
					this.processResult(record);// 处理对账结果
					subAcctInfoMapper.updateCheckingResult(record);// 更新对账结果
					continue;
				}
			}

			//4.4 更新结果
			if (zizhye != null) {
				record = new SubAcctInfoExt();
				record.setSubAcctNo(subAcctNo);
				record.setBalanceBank(zizhye);
				// An empty remark marks a successful check. processResult leaves it empty because
				// hasText is false for it.
				record.setCheckingRemark("");
				record.setCheckingDate(new Date());
				this.processResult(record);// 处理对账结果
				subAcctInfoMapper.updateCheckingResult(record);// 更新对账结果
			} else {
				record = new SubAcctInfoExt();
				record.setSubAcctNo(subAcctNo);
				record.setCheckingRemark(new StringBuilder("响应报文中无子账户余额。响应报文：").append(res).toString());
				record.setCheckingDate(new Date());
				this.processResult(record);// 处理对账结果
				subAcctInfoMapper.updateCheckingResult(record);// 更新对账结果
			}

		}

		//5、返回结果
		return new PfscExtRspBaseBO();

	}

	/**
	 * 处理对账结果
	 * @param record
	 */
    private void processResult(SubAcctInfoExt record) {
        // Remarks longer than 1000 chars keep only their first 1000. Null or blank remarks are
        // written back unchanged. Error remarks can embed a whole response message, so they can
        // exceed this limit.
        String checkingRemark = record.getCheckingRemark();
        if (StringUtils.hasText(checkingRemark)) {
        	//字段trunc处理
            checkingRemark = checkingRemark.length() > 1000 ? checkingRemark.substring(0, 1000) : checkingRemark;
        }
        record.setCheckingRemark(checkingRemark);
    }

}
