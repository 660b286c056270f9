/*
 * Records a new trade-service-fee payment order. addTradeServiceFee returns a response already
 * found by the inherited queryRspOrSaveLog, or else runs addTradeServiceFee2 and passes its result
 * or exception to updateLog. addTradeServiceFee2 rejects the request if any of eleven fields is
 * null and copies them onto an InquiryPayOrder. It takes the fee type and pay flag from the
 * request or from defaults, sets fixed starting statuses and inserts the row through
 * InquiryPayOrderMapper. fillRspBO parses a JSON response string into the base response object.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayAddTradeServiceFeeService;
import com.zenronix.pfscext.api.busi.bo.PayAddTradeServiceFeeReqBO;
import com.zenronix.pfscext.base.BasePayService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.enums.InquiryApprovalStatus;
import com.zenronix.pfscext.enums.InquiryMailStatus;
import com.zenronix.pfscext.enums.InquiryPayFeeType;
import com.zenronix.pfscext.enums.InquiryPayFlag;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AddTradeServiceFeePayServiceImpl extends BasePayService<PfscExtRspBaseBO> implements
		PayAddTradeServiceFeeService {

	private static final Logger logger = LoggerFactory.getLogger(AddTradeServiceFeePayServiceImpl.class);
	@Autowired
	private InquiryPayOrderMapper inquiryPayOrderMapper;

	/**
	 * A stored response short-circuits the call; otherwise the insert runs and its outcome is
	 * logged.
	 */
	public PfscExtRspBaseBO addTradeServiceFee(PayAddTradeServiceFeeReqBO reqBO) {
		PfscExtRspBaseBO rspBO = queryRspOrSaveLog(reqBO);
		if(rspBO!=null){
			return rspBO;
		}
		try{
			rspBO = addTradeServiceFee2(reqBO);
		}catch(Exception e){
			logger.error("失败", e);
			updateLog(reqBO, e);
			throw new PfscExtBusinessException("18000", e.getMessage());
		}
		updateLog(reqBO, rspBO);
		return rspBO;
	}

	/**
	 * 新增交易服务费缴费单
	 */
	private PfscExtRspBaseBO addTradeServiceFee2(PayAddTradeServiceFeeReqBO reqBO) {
		if(reqBO.getPayOrderNo()==null) {
			logger.error("缴费订单号[payOrderNo]为空");
			throw new PfscExtBusinessException("0001", "缴费订单号[payOrderNo]为空");
		}
		if(reqBO.getInquiryNo()==null) {
			logger.error("询价单号[inquiryNo]为空");
			throw new PfscExtBusinessException("0001", "询价单号[inquiryNo]为空");
		}
		if(reqBO.getOrderDate()==null) {
			logger.error("订单日期[orderDate]为空");
			throw new PfscExtBusinessException("0001", "订单日期[orderDate]为空");
		}
		if(reqBO.getOrderTotalMoney()==null) {
			logger.error("订单总金额[totalAmount]为空");
			throw new PfscExtBusinessException("0001", "订单总金额[totalAmount]为空");
		}
		if(reqBO.getPayMoney()==null) {
			logger.error("缴费金额[payMoney]为空");
			throw new PfscExtBusinessException("0001", "缴费金额[payMoney]为空");
		}
		if(reqBO.getPayOrderName()==null) {
			logger.error("缴费订单名称[payOrderName]为空");
			throw new PfscExtBusinessException("0001", "缴费订单名称[payOrderName]为空");
		}
		if(reqBO.getCompanyType()==null) {
			logger.error("缴费单位类型[companyType]为空");
			throw new PfscExtBusinessException("0001", "缴费单位类型[companyType]为空");
		}
		if(reqBO.getOperUnitNo()==null) {
			logger.error("收款单位机构号[operUnitNo]为空");
			throw new PfscExtBusinessException("0001", "收款单位机构号[operUnitNo]为空");
		}
		if(reqBO.getSupplierId()==null) {
			logger.error("缴费单位编号[supplierId]为空");
			throw new PfscExtBusinessException("0001", "缴费单位编号[supplierId]为空");
		}
		if(reqBO.getOperator()==null) {
			logger.error("结算员[operator]为空");
			throw new PfscExtBusinessException("0001", "结算员[operator]为空");
		}
		if(reqBO.getPlanUserId()==null) {
			logger.error("业务员[planUserId]为空");
			throw new PfscExtBusinessException("0001", "业务员[planUserId]为空");
		}

		InquiryPayOrder payOrderInfo = new InquiryPayOrder();
		payOrderInfo.setInquiryNo(reqBO.getInquiryNo());
		payOrderInfo.setPayOrderNo(reqBO.getPayOrderNo());
		payOrderInfo.setOrderTime(reqBO.getOrderDate());
		payOrderInfo.setOrderTotalMoney(reqBO.getOrderTotalMoney());
		payOrderInfo.setPayOrderName(reqBO.getPayOrderName());
		payOrderInfo.setPayMoney(reqBO.getPayMoney());
		payOrderInfo.setCompanyType(reqBO.getCompanyType());
		payOrderInfo.setOperUnitNo(reqBO.getOperUnitNo());
		payOrderInfo.setSupplierId(reqBO.getSupplierId());
		payOrderInfo.setOperator(reqBO.getOperator());
		payOrderInfo.setPlanUserId(reqBO.getPlanUserId());
		// A fee type supplied by the caller overrides the trade-service-fee default, so this
		// method can store orders of other fee types too.
		if(reqBO.getPayFeeType()==null){
			payOrderInfo.setPayFeeType(InquiryPayFeeType.TRADE_SERVICE_FEE.getCode());
		}else{
			payOrderInfo.setPayFeeType(reqBO.getPayFeeType());
		}
		// If the caller gives no pay flag, the order is marked CONFIRMED.
		if(reqBO.getPayFlag()==null){
			payOrderInfo.setPayFlag(InquiryPayFlag.CONFIRMED.getCode());
		}else{
			payOrderInfo.setPayFlag(reqBO.getPayFlag());
		}
		// mark is the only copied request field not checked for null, so it may be stored as null.
		payOrderInfo.setMark(reqBO.getMark());
		// New orders always start unpaid, unmailed, not issued and not submitted for approval,
		// whatever the request holds.
		payOrderInfo.setPaymentStatus(InquiryPaymentStatus.NO_PAYMENT.getCode());
		//邮寄状态 未邮寄
		payOrderInfo.setMailStatus(InquiryMailStatus.NOT_MAILING.getCode());
		//订单状态 未出单
		payOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
		//审批状态 未送审
		payOrderInfo.setApprovalStatus(InquiryApprovalStatus.UNSUBMITTED.getCode());

		//插入交易服务费缴费单
		inquiryPayOrderMapper.insert(payOrderInfo);
		// Success is signalled by an empty response object; every failure comes out as an
		// exception instead.
		return new PfscExtRspBaseBO();
	}

	@Override
	protected PfscExtRspBaseBO fillRspBO(String respPackage) {
		PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
		JSONObject jsonObject = JSONObject.fromObject(respPackage);
		rspBO.setRespCode(jsonObject.containsKey("respCode")?jsonObject.getString("respCode"):null);
		rspBO.setRespDesc(jsonObject.containsKey("respDesc")?jsonObject.getString("respDesc"):null);
		return rspBO;
	}
}
