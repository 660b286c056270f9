/*
 * Moves money from one sub-account to another as an adjustment, after cleaning the remark and
 * checking the request. The adjust type comes from the request or from tags in the remark and
 * defaults to 0. Type 1 records a mall reconciliation that does not inform the bank. Type 2
 * records a bank reconciliation and passes a NOT_CHANGE_SUB_ACCT flag. Any other type is a plain
 * account regulation that informs the bank. The transfer result is reduced to a success or failure
 * code.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiSubAccountAdjustService;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountAdjustReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountAdjustRspBO;
import com.zenronix.pfscext.dao.po.TranDetail;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.TransactionService;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 子账号资金调账服务
 */
@Service
public class BusiSubAccountAdjustServiceImpl implements BusiSubAccountAdjustService {

	private static final Logger logger = LoggerFactory.getLogger(BusiSubAccountAdjustServiceImpl.class);

	@Autowired
	private TransactionService transactionService;
	
	@Override
	public BusiSubAccountAdjustRspBO adjustSubAccount(BusiSubAccountAdjustReqBO reqBO) {
		BusiSubAccountAdjustRspBO resp = new BusiSubAccountAdjustRspBO();

		if(logger.isDebugEnabled()) {
			logger.debug("调账服务入参：" + reqBO);
		}

		// String.replaceAll treats "\r\n" as a pattern for the CRLF pair only, so a lone "\n"
		// stays. A null or empty remark becomes "" so later calls on it cannot hit null.
		if(!StringUtils.isEmpty(reqBO.getRemark())) {
			reqBO.setRemark(reqBO.getRemark().replaceAll("\r\n", " "));
		}
		else {
			reqBO.setRemark("");
		}
		
		String source = reqBO.getSource();
		// Only null is rejected, so an empty source passes.
		if(source == null) {
			throw new PfscExtBusinessException("0001", "来源必须输入");
		}
		Integer adjustType = reqBO.getAdjustType();
		String remark = reqBO.getRemark();
		// A remark tag overrides the request's type. "[onlypa]" is checked first and wins when
		// both tags appear, giving type 2.
		if(StringUtils.hasText(remark)) {
			if(remark.indexOf("[onlypa]") != -1) {
				adjustType = 2;
			}
			else if(remark.indexOf("[onlyshop]") != -1) {
				adjustType = 1;
			}
		}
		if(adjustType == null) {
			adjustType = 0;
		}
		if(!StringUtils.hasText(reqBO.getFromSubAcctNo())) {
			throw new PfscExtBusinessException("0001", "调出账号必须输入");
		}
		if(!StringUtils.hasText(reqBO.getToSubAcctNo())) {
			throw new PfscExtBusinessException("0001", "调入账号必须输入");
		}
		// This runs only after both numbers are known to have text, so equals is never called on
		// null.
		if(reqBO.getFromSubAcctNo().equals(reqBO.getToSubAcctNo())) {
			throw new PfscExtBusinessException("0001", "调入和调出账号不允许相同");
		}
		if(reqBO.getAmount()==null || reqBO.getAmount().compareTo(BigDecimal.ZERO)<=0) {
			throw new PfscExtBusinessException("0001", "转出金额必须大于0");
		}
		try {
			// The limit counts UTF-8 bytes, not characters; a CJK character usually takes 3 bytes,
			// so about 85 of them fit. The catch only logs, because every Java platform supports
			// UTF-8.
			if(reqBO.getRemark().getBytes("UTF-8").length > 256) {
				throw new PfscExtBusinessException("0001", "备注字数太长");
			}
		} catch (UnsupportedEncodingException e) {
			logger.error("获取备注字节数失败", e);
		}
		
		//转账.
		Long orgId = reqBO.getOrgId();

		TranDetail tranDetail = new TranDetail();
		tranDetail.setRecvAcctNo(reqBO.getToSubAcctNo());
		tranDetail.setPayAcctNo(reqBO.getFromSubAcctNo());
		tranDetail.setTranAmt(reqBO.getAmount());
		tranDetail.setBusinessType(BusinessType.ACCOUNT_REGULATION.getCode());//调账
		tranDetail.setRemark(reqBO.getRemark());
		tranDetail.setLoginId(reqBO.getUserId());
		tranDetail.setOrgId(orgId);

		// By default the bank is informed and no extra data is sent; types 1 and 2 change these
		// and also the business type and remark suffix.
		boolean informBank = true;
		Map<String, Object> data = null;
		if(adjustType == 1) {
			informBank = false;

			tranDetail.setBusinessType(BusinessType.MALL_RECONCILIATION.getCode());//商城对账
		    tranDetail.setRemark(tranDetail.getRemark()+"(商城单边)");
		}
		else if(adjustType == 2) {
			data = new HashMap<>();
			data.put("NOT_CHANGE_SUB_ACCT", "Y");
			
			tranDetail.setBusinessType(BusinessType.BANK_RECONCILIATION.getCode());//银行对账
		    tranDetail.setRemark(tranDetail.getRemark()+"(银行单边)");
		}
		TranDetail transfer = transactionService.transfer(tranDetail, false, informBank, data);
		// Any code other than "0000" from the transfer is reported as 18000, and the original code
		// is not passed back.
		if (!"0000".equals(transfer.getRespCode())) {
            resp.setRespCode("18000");
            resp.setRespDesc("失败");
            return resp;
        }
		resp.setRespCode("0000");
		resp.setRespDesc("成功");
		return resp;
	}

}
