/*
 * Handles the tax system's success callback for one apply. It loads the apply by its bill number,
 * requires the status to be APPLIED, and then sets it to SENDING_BILL. Once the status is changed,
 * the apply no longer matches the fetch query, which reads only APPLIED paper-invoice applies, so
 * later fetches do not return it.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiGetBillRecService;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillRecReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 描述:税控获取开票申请信息成功回调服务
 */
@Service
public class BusiGetBillRecServiceImpl implements BusiGetBillRecService {
	
	/**
	 * Marks an apply as picked up by the tax system after it fetched the apply's invoice data.
	 */
	private static final Logger logger = LoggerFactory.getLogger(BusiGetBillRecServiceImpl.class);
	
	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;
	
	/**
	 * 描述:修改开票申请成功回写状态
	 */
	@Override
	public PfscExtRspBaseBO updateSuccBills(BusiGetBillRecReqBO reqBO) {
		logger.info("税控获取开票申请信息成功回调服务入参：" + reqBO.toString());
		/*==========入参校验==========*/
		if (!StringUtils.hasText(reqBO.getBill_no())) {
			// Blank or whitespace-only bill numbers are rejected before any database read.
			throw new PfscExtBusinessException("0001", "开票申请单号[bill_no]不能为空");
		}
		/*==========校验开票申请单状态==========*/
		BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(reqBO.getBill_no());
		if (billApplyInfo == null) {
			logger.error("查不到开票申请记录[开票申请单号=" + reqBO.getBill_no() + "]");
			// A missing apply and a wrong status both use code 18001; only the message tells them
			// apart.
			throw new PfscExtBusinessException("18001", "查不到开票申请记录[开票申请单号=" + reqBO.getBill_no() + "]");
		}
		// Only APPLIED may move on, so a repeated callback for the same apply fails with 18001.
		if (!BillStatus.APPLIED.getCode().equals(billApplyInfo.getBillStatus())) {
			logger.error("开票申请记录[开票申请单号=" + reqBO.getBill_no() + "]的状态不正确");
			throw new PfscExtBusinessException("18001", "开票申请记录[开票申请单号=" + reqBO.getBill_no() + "]的状态不正确");
		}
		
		/*==========修改开票申请单状态为发票发送中==========*/
		BillApplyInfo newBillApplyInfo = new BillApplyInfo();
		// Only the key and the status are set, so the selective update changes the status and
		// leaves the other columns as they are.
		newBillApplyInfo.setApplyNo(reqBO.getBill_no());
		newBillApplyInfo.setBillStatus(BillStatus.SENDING_BILL.getCode());
		billApplyInfoMapper.updateByPrimaryKeySelective(newBillApplyInfo);
		
		
		// Success returns a bare base response; every failure ends in an exception instead.
		return new PfscExtRspBaseBO();
	}

}
