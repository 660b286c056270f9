/*
 * Records a new platform-use-fee payment order. addPlatfUseFee returns a stored response from the
 * inherited queryRspOrSaveLog if there is one. Otherwise it runs addPlatfUseFee2, which checks
 * seven required request fields, maps them onto an InquiryPayOrder with fixed starting statuses
 * and inserts it through InquiryPayOrderMapper. The success response or any failure goes to
 * updateLog before the method returns or throws. fillRspBO turns a JSON response string into the
 * base response object.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayAddPlatfUseFeeService;
import com.zenronix.pfscext.api.busi.bo.PayAddPlatfUseFeeReqBO;
import com.zenronix.pfscext.base.BasePayService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.enums.InquiryApprovalStatus;
import com.zenronix.pfscext.enums.InquiryMailStatus;
import com.zenronix.pfscext.enums.InquiryPayFeeType;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 新增平台使用费缴费单功能Service
 */
@Service
public class AddPlatfUseFeePayServiceImpl extends BasePayService<PfscExtRspBaseBO> implements PayAddPlatfUseFeeService{
	private static final Logger logger = LoggerFactory.getLogger(AddPlatfUseFeePayServiceImpl.class);

	@Autowired
	private InquiryPayOrderMapper inquiryPayOrderMapper;

	/**
	 * A non-null result from queryRspOrSaveLog ends the call at once, so no validation or insert
	 * runs for that request.
	 */
	public PfscExtRspBaseBO addPlatfUseFee(PayAddPlatfUseFeeReqBO reqBO){
		PfscExtRspBaseBO rspBO = queryRspOrSaveLog(reqBO);
		if(rspBO!=null){
			return rspBO;
		}
		try{
			rspBO = addPlatfUseFee2(reqBO);
		}catch(Exception e){
			logger.error("失败", e);
			updateLog(reqBO, e);
			throw new PfscExtBusinessException("18000", e.getMessage());
		}
		// Reached only when addPlatfUseFee2 returned normally; the response is logged before it is
		// handed back.
		updateLog(reqBO, rspBO);
		return rspBO;
	}

	@Override
	protected PfscExtRspBaseBO fillRspBO(String respPackage) {
		PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
		JSONObject jsonObject = JSONObject.fromObject(respPackage);
		rspBO.setRespCode(jsonObject.containsKey("respCode")?jsonObject.getString("respCode"):null);
		rspBO.setRespDesc(jsonObject.containsKey("respDesc")?jsonObject.getString("respDesc"):null);
		return rspBO;
	}

	/**
	 * Fields are checked in the order below, and the first null one aborts with code "0001". mark
	 * is the only copied request field that may be null.
	 */
	private PfscExtRspBaseBO addPlatfUseFee2(PayAddPlatfUseFeeReqBO reqBO) {
		logger.debug("新增平台使用费缴费单功能Start......");

		//输入参数校验
		if(reqBO.getPayOrderNo()==null){
			throw new PfscExtBusinessException("0001", "缴费订单号[payOrderNo]为空");
		}

		//订单日期
		if(reqBO.getOrderDate()==null){
			throw new PfscExtBusinessException("0001", "订单日期[orderDate]为空");
		}

		//物资分类
		if(reqBO.getMaterialsClass()==null){
			throw new PfscExtBusinessException("0001", "物资分类[materialsClass]为空");
		}

		//缴费单位编号
		if(reqBO.getSupplierId()==null){
			throw new PfscExtBusinessException("0001", "缴费单位编号[supplierId]为空");
		}

		//缴费单位类型
		if(reqBO.getCompanyType()==null){
			throw new PfscExtBusinessException("0001", "缴费单位类型[companyType]为空");
		}

		//缴费金额
		if(reqBO.getPayMoney()==null){
			throw new PfscExtBusinessException("0001", "缴费金额[payMoney]为空");
		}

		//收款单位机构号
		if(reqBO.getOperUnitNo()==null){
			throw new PfscExtBusinessException("0001", "收款单位机构号[operUnitNo]为空");
		}

		InquiryPayOrder payOrderInfo=new InquiryPayOrder();
		payOrderInfo.setPayOrderNo(reqBO.getPayOrderNo());
		payOrderInfo.setInquiryNo(reqBO.getPayOrderNo());//订单编号字段填入缴费号
		payOrderInfo.setOrderTime(reqBO.getOrderDate());
		String materialsClass=reqBO.getMaterialsClass();
		//超过200个字符时截断保存并添加 ...
		if(materialsClass.length()>200){
			materialsClass=new StringBuilder(materialsClass.substring(0,196)).append("...").toString();
		}
		payOrderInfo.setMaterialsClass(materialsClass);
		payOrderInfo.setCompanyType(reqBO.getCompanyType());
		payOrderInfo.setOperUnitNo(reqBO.getOperUnitNo());
		payOrderInfo.setPayMoney(reqBO.getPayMoney());
		payOrderInfo.setSupplierId(reqBO.getSupplierId());
		payOrderInfo.setMark(reqBO.getMark());

		//缴费状态 未缴费
		payOrderInfo.setPaymentStatus(InquiryPaymentStatus.NO_PAYMENT.getCode());
		//邮寄状态 未邮寄
		payOrderInfo.setMailStatus(InquiryMailStatus.NOT_MAILING.getCode());
		//缴费费用类型 平台使用费
		payOrderInfo.setPayFeeType(InquiryPayFeeType.PLAT_USE_FEE.getCode());
		//订单状态 未出单
		payOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
		//审批状态 未送审
		payOrderInfo.setApprovalStatus(InquiryApprovalStatus.UNSUBMITTED.getCode());

		logger.debug(new StringBuilder("数据库新增缴费订单参数：").append(payOrderInfo).toString());
		inquiryPayOrderMapper.insert(payOrderInfo);

		logger.debug("新增平台使用费缴费单功能End......");
		// An empty response object marks success; errors come out only as exceptions.
		return new PfscExtRspBaseBO();
	}

}
