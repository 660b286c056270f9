/*
 * Recomputes the overdue penalty and latest due date of one payable record from its inspection
 * vouchers, writes the changes back and adds a change-log row. dealOverduePenaltyUpdate checks the
 * request, loads the record by payable number and asks getPenalty to combine the results of the
 * external penalty query. Notification-type payables then only get the new due date and a penalty
 * reset to 0. Other payables also have their amount moved by the penalty difference. Each early
 * exit still returns a success response, and only the description says why nothing changed.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.order.pec.ability.bo.UocPenaltyQueryRspBO;
import com.zenronix.pfscext.dao.FscPayableDetailOverduePenaltyChangeMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.FscPayableDetailOverduePenaltyChangePO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscUocPenaltyQueryExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscUocPenaltyQueryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPenaltyQueryExternalRspBO;
import com.zenronix.pfscext.service.busi.FscPayableDetailUpdateBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiRspBO;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FscRu;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 应付明细服务
 */
@Service
public class FscPayableDetailUpdateBusiServiceImpl implements FscPayableDetailUpdateBusiService {

	private final static Logger log = LoggerFactory.getLogger(FscPayableDetailUpdateBusiServiceImpl.class);
	@Autowired
	private PayableDetailMapper payableDetailMapper;
	@Autowired
	private FscPayableDetailOverduePenaltyChangeMapper fscPayableDetailOverduePenaltyChangeMapper;
	@Autowired
	private FscUocPenaltyQueryExternalService fscUocPenaltyQueryExternalService;

	/**
	 * Steps run in a fixed order: input checks, record lookup, penalty query, record update, then
	 * change-log insert. The log row is built from the record as it was read, so old and new
	 * values sit side by side.
	 */
	@Override
	public FscPayableDetailUpdateOverduePenaltyBusiRspBO dealOverduePenaltyUpdate(FscPayableDetailUpdateOverduePenaltyBusiReqBO reqBo) {
		FscPayableDetailUpdateOverduePenaltyBusiRspBO rspBo = FscRu.success(FscPayableDetailUpdateOverduePenaltyBusiRspBO.class);
		String payableNo = reqBo.getPayableNo();
		List<Long> inspectionIds = reqBo.getInspectionIds();
		if (!StringUtils.hasText(payableNo)) {
			rspBo.setRespDesc("入参应付单号[payableNo]为空不处理");
			return rspBo;
		}
		if (CollectionUtils.isEmpty(inspectionIds)) {
			rspBo.setRespDesc("入参验收单ID集合[inspectionIds]为空不处理");
			return rspBo;
		}
		// The payable number is the lookup key here and is also the key of the update object
		// below.
		PayableDetailPO payableDetailPo = payableDetailMapper.getModelById(payableNo);
		if (payableDetailPo == null) {
			rspBo.setRespDesc("应付记录查询为空不处理");
			return rspBo;
		}
		// The record's current due date serves two purposes: it decides whether the external due
		// date counts as earlier, and it is the old value in the change log.
		Date paidDate = payableDetailPo.getPaidDate();
		// 查询违约金
		UocPenaltyQueryRspBO penaltyBo = getPenalty(inspectionIds, paidDate);
		if (penaltyBo == null) {
			rspBo.setRespDesc("应付记录对应违约金和最迟应付日期查询为空不处理");
			return rspBo;
		}
		if (penaltyBo.getPenalty() == null && penaltyBo.getPaymentDueLatestTime() == null) {
			rspBo.setRespDesc("应付记录对应违约金和最迟应付日期都为空不处理");
			return rspBo;
		}
		// 开票通知应付记录没有获取到最迟应付日期,不处理
		if (PayableType.NOTIFICATION.getCode().equals(payableDetailPo.getPayableType().toString())
				&& penaltyBo.getPaymentDueLatestTime() == null) {
			rspBo.setRespDesc("开票通知应付记录对应最迟应付日期为空;供应商收款应付不收取违约金,不处理");
			return rspBo;
		}
		BigDecimal penalty = penaltyBo.getPenalty();
		Date newPaidDate = penaltyBo.getPaymentDueLatestTime();
		BigDecimal payableAmt = payableDetailPo.getPayableAmt();
		BigDecimal overduePenalty = payableDetailPo.getOverduePenalty();
		// 差额 = 当前违约金 - 历史违约金;应付金额同步加上差额
		BigDecimal subtract = penalty.subtract(Optional.ofNullable(overduePenalty).orElse(BigDecimal.ZERO));
		// Worked example for a non-notification payable: a stored penalty of 30 and a new penalty
		// of 50 give a difference of 20, so a payable amount of 1000 becomes 1020. A null stored
		// penalty counts as 0. Notification payables force the difference to 0, so their amount
		// stays as read.
		if (PayableType.NOTIFICATION.getCode().equals(payableDetailPo.getPayableType().toString())) {
			// 供应商收款应付,设置差额为0
			subtract = BigDecimal.ZERO;
		}
		// 加上差额后的应付金额
		BigDecimal curPayableAmt = payableAmt.add(subtract);
		log.error("违约金更新开票申请开票通知.申请单号:{}.通知单号：{}.应付单:{}.订单金额：{}.应付金额：{}.历史违约金：{},当前违约金：{},差额：{}.最迟应付日期:{}",
				payableDetailPo.getApplyNo(), payableDetailPo.getNotificationNo(), payableDetailPo.getPayableNo(), payableDetailPo.getOrderAmt(),
				payableAmt, overduePenalty, penalty, subtract, newPaidDate);
		String changeReason = StrUtil.format("应付单[{}]违约金最迟应付日期变更", payableDetailPo.getPayableNo());
		// Only the fields set below are put on this update object, keyed by the payable number.
		PayableDetailPO payableDetailUpdate = new PayableDetailPO();
		payableDetailUpdate.setPayableNo(payableDetailPo.getPayableNo());
		// 供应商收款应付不更新应付金额,违约金置0
		if (!PayableType.NOTIFICATION.getCode().equals(payableDetailPo.getPayableType().toString())) {
			// 更新当前应付金额
			payableDetailUpdate.setPayableAmt(curPayableAmt);
			// The stored penalty becomes the newly summed value, not the difference.
			payableDetailUpdate.setOverduePenalty(penalty);
		} else{
			// Notification payables keep their amount and have their penalty reset to 0, whatever
			// the external query returned.
			payableDetailUpdate.setOverduePenalty(BigDecimal.ZERO);
		}
		// 更新最迟应付日期
		payableDetailUpdate.setPaidDate(newPaidDate);
		// Only a count above 1 raises an error. A count of 0 is not checked, so the change log
		// below is still written.
		int count = payableDetailMapper.updateSelective(payableDetailUpdate);
		if (count > 1) {
			throw new PfscExtBusinessException("8888", "应付更新违约金数据库更新异常");
		}
		// 记录变更流水
		FscPayableDetailOverduePenaltyChangePO penaltyChangeInsertPo = new FscPayableDetailOverduePenaltyChangePO();
		penaltyChangeInsertPo.setLogId(Sequence.getInstance().nextId());
		penaltyChangeInsertPo.setPayableNo(payableDetailPo.getPayableNo());
		// Type "1" marks an increase. A zero or negative difference is recorded as "2", and so is
		// every notification payable.
		penaltyChangeInsertPo.setChangeType(subtract.signum() > 0 ? "1" : "2");
		// These old values come from the record as loaded, which the update above did not change.
		penaltyChangeInsertPo.setPayableAmt(payableDetailPo.getPayableAmt());
		penaltyChangeInsertPo.setOrderAmt(payableDetailPo.getOrderAmt());
		penaltyChangeInsertPo.setOverduePenalty(payableDetailPo.getOverduePenalty());
		penaltyChangeInsertPo.setChangeAmt(subtract);
		penaltyChangeInsertPo.setNewPayableAmt(curPayableAmt);
		// Taken from the update object, so it is 0 for notification payables.
		penaltyChangeInsertPo.setNewOverduePenalty(payableDetailUpdate.getOverduePenalty());
		penaltyChangeInsertPo.setPaidDate(paidDate);
		// Null when getPenalty found no due date earlier than the stored one.
		penaltyChangeInsertPo.setNewPaidDate(newPaidDate);
		penaltyChangeInsertPo.setChangeReason(changeReason);
		penaltyChangeInsertPo.setUpdateTime(new Date());
		penaltyChangeInsertPo.setOrderCode(payableDetailPo.getPurchaseOrderCode());
		fscPayableDetailOverduePenaltyChangeMapper.insert(penaltyChangeInsertPo);
		return rspBo;
	}

	/**
	 * Returns null when there are no inspection IDs or the external query returns an empty list.
	 * Otherwise the penalty is the sum of all non-null penalties, or 0 if all are null. The due
	 * date is set only when the earliest non-null due time, cut to the start of its day, falls
	 * strictly before paidDate or paidDate is null.
	 */
	private UocPenaltyQueryRspBO getPenalty(List<Long> inspectionIds, Date paidDate) {
		UocPenaltyQueryRspBO penaltyBo = null;
		if (!CollectionUtils.isEmpty(inspectionIds)) {
			// 1 查询违约金和最迟应付日期
			FscUocPenaltyQueryExternalReqBO uocReqBo = new FscUocPenaltyQueryExternalReqBO();
			uocReqBo.setInspectionVoucherIdList(inspectionIds);
			// A single external call covers all inspection IDs at once.
			FscUocPenaltyQueryExternalRspBO uocRspBo = fscUocPenaltyQueryExternalService.queryPenalty(uocReqBo);
			/*
			1.违约金求和
			2.最迟应付日期取其中最早的一个,且早于原应付日期(或原应付日期为空)时才设置
			* */
			if (!CollectionUtils.isEmpty(uocRspBo.getUocPenaltyQueryRspBOList())) {
				penaltyBo = new UocPenaltyQueryRspBO();
				BigDecimal penalty = uocRspBo.getUocPenaltyQueryRspBOList().stream()
						.map(UocPenaltyQueryRspBO::getPenalty).filter(Objects::nonNull)
						.reduce(BigDecimal.ZERO, BigDecimal::add);
				penaltyBo.setPenalty(penalty);
				Optional<Date> optionalDate = uocRspBo.getUocPenaltyQueryRspBOList().stream()
						.map(UocPenaltyQueryRspBO::getPaymentDueLatestTime).filter(Objects::nonNull)
						.min(Comparator.comparing(Date::getTime));
				if (optionalDate.isPresent()) {
					// 截取到当天零点
					String pattern = "yyyy-MM-dd 00:00:00";
					// Formatting with a pattern whose time part is literal zeros and parsing back
					// drops the time of day, so 15:30 on a given day becomes 00:00 on that day. If
					// the round trip yields null, the due date stays unset.
					Date paymentTime = DateUtil.strToDateLong(DateUtil.dateToStr(optionalDate.get(), pattern));
					log.debug("逾期时间：{}", paymentTime);
					if (paymentTime != null) {
						if (paidDate == null) {
							penaltyBo.setPaymentDueLatestTime(paymentTime);
						} else if (paidDate.getTime() > paymentTime.getTime()) {
							// An equal or earlier stored date leaves the due date unset, so only
							// an earlier due date is passed back to the caller.
							penaltyBo.setPaymentDueLatestTime(paymentTime);
						}
					}
				}
			}
		}
		return penaltyBo;
	}
}
