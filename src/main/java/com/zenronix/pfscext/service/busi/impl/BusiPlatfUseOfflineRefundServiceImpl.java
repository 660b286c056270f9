/*
 * Marks a batch of pay orders as refunded when an offline refund is requested. It rejects an empty
 * order-number list, loads the matching orders, and throws if any of them is not in one of four
 * paid states. Only after every order passes does it write the refunded status, keeping each
 * order's previous status.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiPlatfUseOfflineRefundService;
import com.zenronix.pfscext.api.busi.bo.BusiPlatfUseOfflineRefundReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  平台使用费-提交线下退款申请
 */
@Service
public class BusiPlatfUseOfflineRefundServiceImpl implements BusiPlatfUseOfflineRefundService {
    private static final Logger logger = LoggerFactory.getLogger(BusiPlatfUseOfflineRefundServiceImpl.class);
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

	@Override
	public PfscExtRspBaseBO processPlatfUseOfflineRefund(BusiPlatfUseOfflineRefundReqBO reqBO) {
		logger.debug("平台使用费提交线下退款申请服务入参：" + reqBO);
		List<String> payOrderNos = reqBO.getPayOrderNos();
		if (payOrderNos == null || payOrderNos.isEmpty()) {
			throw new PfscExtBusinessException("0001", "付款订单号不能为空");
		}
		// Only orders that the mapper finds for the given numbers go on to the checks and updates
		// below.
		List<InquiryPayOrder> orders = inquiryPayOrderMapper.selectByPayOrderNos(payOrderNos);
		if (orders == null || orders.isEmpty()) {
			throw new PfscExtBusinessException("18000", "未查到所勾选订单的信息");
		}
		//已缴费的订单才能退款
		for (InquiryPayOrder order : orders) {
			String paymentStatus = order.getPaymentStatus();
			// The four codes accepted here count as paid. With any other status, the whole request
			// fails before any order is updated.
			if (!(InquiryPaymentStatus.ALREADY_PAID.getCode().equals(paymentStatus) || InquiryPaymentStatus.OFFLINE_PAID.getCode().equals(paymentStatus)
					|| InquiryPaymentStatus.CHECK_SUCCEED.getCode().equals(paymentStatus) || InquiryPaymentStatus.REC_CONFIRMED.getCode().equals(paymentStatus))) {
				throw new PfscExtBusinessException("18000", "订单：" + order.getInquiryNo() + "未缴费，不可退款");
			}
		}
		//修改为已退费，保留变更前付款状态
		for (InquiryPayOrder order : orders) {
			InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
			inquiryPayOrderExt.setPayOrderNo(order.getPayOrderNo());
			// Keeps which paid state the order was in before it is overwritten.
			inquiryPayOrderExt.setPaymentStatusOld(order.getPaymentStatus());
			inquiryPayOrderExt.setPaymentStatus(InquiryPaymentStatus.ALREADY_REFUND.getCode());
			// Each order gets its own update call, keyed by its pay order number.
			inquiryPayOrderMapper.updateState(inquiryPayOrderExt);
		}
		// An empty base response means success. Every failure path above throws instead.
		return new PfscExtRspBaseBO();
	}
}
