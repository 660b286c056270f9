package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;
import com.zenronix.pfscext.api.busi.BusiApplyPayService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import com.zenronix.pfscext.constants.FscConstants;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FlowFlag;
import com.zenronix.pfscext.enums.PayFlowPayType;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.pay.api.FscPayProAbleQueryOrderStatusAbilityService;
import com.zenronix.pfscext.external.uoc.api.FscPebExtUocOrderTypeQryExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalRspBO;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.FscExtInterLogAtomService;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogAtomReqBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyPayService")
@Slf4j
public class BusiApplyPayServiceImpl implements BusiApplyPayService {

	@Autowired
	private ApplyDetailMapper applyDetailMapper;
	@Autowired
	private BillSNService billSNService;
	@Autowired
	private PayableDetailMapper payableDetailMapper;
	@Resource
	private FscPayProAbleQueryOrderStatusAbilityService fscPayProAbleQueryOrderStatusAbilityService;
	@Autowired
	private PaymentFlowInfoMapper paymentFlowInfoMapper;
	@Autowired
	private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;
	@Autowired
	private DataSourceTransactionManager dataSourceTransactionManager;
	@Autowired
	private FscExtInterLogAtomService fscExtInterLogAtomService;
	@Autowired
	private FscPebExtUocOrderTypeQryExternalService fscPebExtUocOrderTypeQryExternalService;

	/**
	 * 根据订单号查询订单类型
	 *
	 * @param orderList
	 * @return
	 */
	private Integer qryOrderTypeFromUocByOrderCode(List<String> orderList) {
		FscPebExtUocOrderTypeQryExternalReqBO reqBo = new FscPebExtUocOrderTypeQryExternalReqBO();
		reqBo.setOrderCodeList(orderList);
		FscPebExtUocOrderTypeQryExternalRspBO rspBo = fscPebExtUocOrderTypeQryExternalService.qryOrderTypeByOrderCode(reqBo);
		// Only the first entry's type is returned, even when several order codes are sent. The
		// result is null when none match.
		if (!CollectionUtils.isEmpty(rspBo.getInfoList())) {
			return rspBo.getInfoList().get(0).getOrderType();
		} else {
			return null;
		}
	}

	/**
	 * 校验所选应付单是否已经申请应付单  有则校验再申请付款（延迟付款）是否是同一款项
	 *
	 * @param payableNoList
	 * @return
	 */
	private String checkApplyNo(List<String> payableNoList) {
		// Returns the one apply number shared by every payable that already has one, or null when
		// none has. Payables without apply records are skipped. Only the first record of each
		// payable is compared.
		String ApplyNos = null;
		ApplyDetailVO applyDetailVO = new ApplyDetailVO();
		for (String payableNo : payableNoList) {
			applyDetailVO.setPayableNo(payableNo);
			List<ApplyDetail> applyDetails = applyDetailMapper.selectListByPayableNo(payableNo);
			if (!CollectionUtils.isEmpty(applyDetails))
				if (null == ApplyNos) {
					ApplyNos = applyDetails.get(0).getApplyNo();
				} else {
					if (!applyDetails.get(0).getApplyNo().equals(ApplyNos)) {
						// Two different earlier applications cannot be merged into one repayment.
						throw new PfscExtBusinessException("18000", "再付付款时,所选应付单不属于同一付款单");
					}
				}
		}

		return ApplyNos;
	}

	/**
	 * 正向抵扣负向
	 *
	 * @param negativePayableDetailList
	 */
	private void deduction(LinkedList<PayableDetailPO> negativePayableDetailList, ApplyPayBO applyPayBO, BusiApplyPayServiceReqBO reqBO) {
		// 1、取得其中一负向应付单
		PayableDetailPO payablePO = negativePayableDetailList.getFirst();
		// 2.1、本次正向应付 与 负向应付（总付/未付）差值  大于0
		BigDecimal finalAmt = applyPayBO.getPayAmt().add(payablePO.getPayableAmt().subtract(payablePO.getPaidAmt()));
		// Positive: this negative payable is fully used up and the remaining amount goes on to the
		// next one. With -30 against 100, 70 is left to pay.
		if (finalAmt.compareTo(BigDecimal.ZERO) > 0) {
			// 付款金额更新为抵扣后的剩余金额
			applyPayBO.setPayAmt(finalAmt);
			payablePO.setPaidAmt(payablePO.getPayableAmt());
			payablePO.setPayableStatus("03");
			payableDetailMapper.updateById(payablePO);
			// The flow records the whole negative payableAmt (-30 in the example above).
			createPaymentFlow(payablePO.getPayableAmt(), payablePO, reqBO, applyPayBO);
			// 查询已选负向应付集合的第一个元素,之后删除,再进行递归循环
			if (negativePayableDetailList.size() >= 1) {
				negativePayableDetailList.removeFirst();
			} else {
				negativePayableDetailList.clear();
			}
			if (negativePayableDetailList.size() > 0) {
				// Each call consumes one negative payable, so the recursion depth is at most the
				// list size. It stops when the list is empty or when the amount left no longer
				// exceeds the next unpaid part.
				deduction(negativePayableDetailList, applyPayBO, reqBO);
			}
		} else if (finalAmt.compareTo(BigDecimal.ZERO) == 0) {
			// 2.2、本次正向应付 与 负向应付（总付/未付）差值  其值为0
			// 将负向应付架空（付款金额改为0,删除集合）
			applyPayBO.setPayAmt(BigDecimal.ZERO);
			// Zero: the deduction exactly cancels the payment, so nothing is left to pay and there
			// is no recursion.
			if (negativePayableDetailList.size() >= 1) {
				negativePayableDetailList.removeFirst();
			} else {
				negativePayableDetailList.clear();
			}
			payablePO.setPayableStatus("03");
			payablePO.setPaidAmt(payablePO.getPayableAmt());
			payableDetailMapper.updateById(payablePO);
			createPaymentFlow(payablePO.getPayableAmt(), payablePO, reqBO, applyPayBO);
		} else if (finalAmt.compareTo(BigDecimal.ZERO) < 0) {
			// 2.3、本次正向应付 与 负向应付（总付/未付）差值  小于0
			negativePayableDetailList.getFirst().setPaidAmt(applyPayBO.getPayAmt());
			// Negative: the payment covers only part of this payable. With payAmt 100 against
			// -150, paidAmt becomes -100 and -50 stays unpaid.
			payablePO.setPaidAmt(applyPayBO.getPayAmt().negate());
			payableDetailMapper.updateById(payablePO);
			// This uses payAmt before it is zeroed on the next line, so these two lines must stay
			// in this order.
			createPaymentFlow(applyPayBO.getPayAmt(), payablePO, reqBO, applyPayBO);
			applyPayBO.setPayAmt(BigDecimal.ZERO);
		}
	}

	/**
	 * 创建支付信息
	 *
	 * @param amt             支付金额
	 * @param payableDetailPO 应付单
	 */
	private void createPaymentFlow(BigDecimal amt, PayableDetailPO payableDetailPO, BusiApplyPayServiceReqBO reqBo, ApplyPayBO applyPayBO) {

		PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
		// The "DEDUCTION-" prefix keeps these flow ids apart from the "PAYMENT-" ids queried in
		// checkPayablePaid.
		Long payno = billSNService.getSn(BillType.PAY_APPLICATION);
		StringBuffer payOrderNo = new StringBuffer();
		payOrderNo.append("DEDUCTION-").append(payno);
		paymentFlowInfo.setOutOrderId(payOrderNo.toString());
		// The return id holds the negative payable and extJson holds the payable being paid, which
		// links both sides of the deduction.
		paymentFlowInfo.setReturnOutOrderId(payableDetailPO.getPayableNo());
		paymentFlowInfo.setExtJson(applyPayBO.getPayableNo());
		paymentFlowInfo.setOrderAmt(amt);
		paymentFlowInfo.setOrderDesc("应付单抵扣");// 交易描述
		paymentFlowInfo.setCreateUserId(reqBo.getUserId());
		paymentFlowInfo.setCreateUserName(reqBo.getName());
		paymentFlowInfo.setOrderCode(payableDetailPO.getPurchaseOrderCode());
		paymentFlowInfo.setChildOrderCode(payableDetailPO.getChildPurchaseOrderCode());
		// The purchaser id is skipped only when the payable is both a notification type and the
		// trade model.
		if (!PayableType.NOTIFICATION.getCodeAsInt().equals(payableDetailPO.getPayableType())
				|| !BusiModel.TRADE_MODEL.getCodeAsInt().equals(payableDetailPO.getBusiModel())) {
			paymentFlowInfo.setOrdPurchaserId(payableDetailPO.getPurchaserId());
		}
		paymentFlowInfo.setFlowFlag(FlowFlag.ORDER_PAY.getCode());// orderPay 订单支付
		paymentFlowInfo.setPayType(PayFlowPayType.PAY_TYPE_200.getCode());
		paymentFlowInfo.setPayTime(new Date());
		paymentFlowInfo.setCreateTime(new Date());
		paymentFlowInfo.setPaymentStatus("SUCCESS");
		paymentFlowInfo.setOrgId(payableDetailPO.getOperatorId());
		paymentFlowInfoMapper.insert(paymentFlowInfo);

		FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
		// The detail reads the seq of the flow after its insert, so the insert must come first.
		fscPaymentFlowInfoDetail.setFlowId(paymentFlowInfo.getSeq());
		fscPaymentFlowInfoDetail.setOutOrderId(paymentFlowInfo.getOutOrderId());
		fscPaymentFlowInfoDetail.setFlowFlag(FlowFlag.ORDER_PAY.getCode());
		fscPaymentFlowInfoDetail.setCreateDate(new Date());
		fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
	}


	/**
	 * 日志保存
	 */
	private void saveLog(Long orderId, Long objId, String objCode, String createLoginId, String reqJson, String rspJson, String errDetail) {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		// REQUIRES_NEW commits the log separately, so it survives a rollback of the caller.
		// Failures are only logged and never rethrown.
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
		try {

			FscExtInterLogAtomReqBO logAtomReqBo = new FscExtInterLogAtomReqBO();
			logAtomReqBo.setObjId(objId);
			logAtomReqBo.setObjCode(objCode);
			logAtomReqBo.setObjType(FscConstants.FscExtInterLogObjType.PAY_CREDIT_BACK);
			logAtomReqBo.setOrderId(orderId);
			logAtomReqBo.setInterSn("1");
			logAtomReqBo.setInterCode("dealOrderCreditRecord_ApplyExpetionPay");
			logAtomReqBo.setFlowFlag(1);
			logAtomReqBo.setInContent(reqJson);
			logAtomReqBo.setOutContent(rspJson);
			logAtomReqBo.setCallCount(0);
			logAtomReqBo.setCallTime(new Date());
			logAtomReqBo.setRetTime(new Date());
			logAtomReqBo.setCallState("18000");
			logAtomReqBo.setErrCode("18000");
			logAtomReqBo.setErrDetail(errDetail);
			logAtomReqBo.setCreateTime(new Date());
			logAtomReqBo.setCreateLoginId(createLoginId);
			fscExtInterLogAtomService.dealFscExtInterLogAdd(logAtomReqBo);
			dataSourceTransactionManager.commit(status);
		} catch (Exception e) {
			log.error("新增日志异常：{}", e.toString());
			dataSourceTransactionManager.rollback(status);
		}
	}

	private void checkPayablePaid(List<String> payableNos) {
		// A null or empty list passes with no checks.
		if (CollectionUtils.isEmpty(payableNos)) {
			return;
		}
		for (String payableNo : payableNos) {
			List<ApplyDetail> applyDetails = applyDetailMapper.selectListByPayableNo(payableNo);
			if (CollectionUtils.isEmpty(applyDetails)) {
				continue;
			}
			// Blank apply numbers are dropped and duplicates are queried once.
			List<String> payNoList = applyDetails.stream().map(ApplyDetail::getApplyNo).filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
			log.error("支付中心支付状态查询payableNo:{}.payNos:{}", payableNo, payNoList);
			for (String payNo : payNoList) {
				PayProAbleQueryOrderStatusAbilityReqBo queryOrderStatusAbilityReqBo = new PayProAbleQueryOrderStatusAbilityReqBo();
				// Payment ids in the payment center are "PAYMENT-" plus the apply number.
				queryOrderStatusAbilityReqBo.setOriOrderId("PAYMENT-" + payNo);
				queryOrderStatusAbilityReqBo.setRealQueryFlag("1");
				queryOrderStatusAbilityReqBo.setBusiCode("D500");
				queryOrderStatusAbilityReqBo.setNeedCallBack("1");
				PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo = fscPayProAbleQueryOrderStatusAbilityService.queryStatusDealCode(queryOrderStatusAbilityReqBo);
				// Any response code other than "0000" aborts, because the state cannot be
				// confirmed.
				if (!"0000".equals(orderStatusAbilityRspBo.getRespCode())) {
					throw new PfscExtBusinessException("18000", orderStatusAbilityRspBo.getRespDesc());
				}
				// A payment that already succeeded blocks a new application, so the payable is not
				// paid twice.
				if ("SUCCESS".equals(orderStatusAbilityRspBo.getPayStatus())) {
					throw new BusinessException("18000", "应付单[" + payableNo + "]已成功付款，等待第三方系统返回，请稍后刷新页面");
				}
				log.error("支付中心支付状态查询payableNo:{}.payNo:{}.支付状态:{}", payableNo, payNo, orderStatusAbilityRspBo.getPayStatus());
			}
		}
	}

}
