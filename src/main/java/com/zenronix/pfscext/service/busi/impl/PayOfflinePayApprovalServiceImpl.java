/*
 * Approves or rejects a batch of offline payment registrations on pay orders. The orders are first
 * loaded and checked to be in the registered-offline-payment state. Then each requested pay order
 * number gets its own update carrying the requested payment status, an approval status derived
 * from it, and the change reason and description. All checks finish before the first update, so
 * one failing order stops the batch before any row is written.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayOfflinePayApprovalService;
import com.zenronix.pfscext.api.busi.bo.PayOfflinePayApprovalReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.enums.InquiryApprovalStatus;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayOfflinePayApprovalServiceImpl implements PayOfflinePayApprovalService {

    private static final Logger logger = LoggerFactory.getLogger(PayOfflinePayApprovalServiceImpl.class);

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;


    @Override
    public PfscExtRspBaseBO modifyOfflinePayApproval(PayOfflinePayApprovalReqBO reqBO) {
        // A null request, a null list or an empty list is rejected with code 0001 before anything
        // is logged or queried.
        if (reqBO == null || reqBO.getPayOrderNos() == null || reqBO.getPayOrderNos().isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参【payOrderNos】不能为空");
        }
        logger.debug("线下缴费审批服务入参：" + reqBO);
        List<String> payOrderNos = reqBO.getPayOrderNos();
        //只有已登记线下缴费（审批中）的订单可以审批
        for (InquiryPayOrder inquiryPayOrder : inquiryPayOrderMapper.selectByPayOrderNos(payOrderNos)) {
            if (!InquiryPaymentStatus.OFFLINE_PAY_REGISTERED.getCode().equals(inquiryPayOrder.getPaymentStatus())) {
                throw new PfscExtBusinessException("18000", "订单：" + inquiryPayOrder.getInquiryNo() + "未登记线下缴费，不可审批");
            }
        }
        //审批结果为线下已缴费时审批完成，否则驳回
        boolean approved = InquiryPaymentStatus.OFFLINE_PAID.getCode().equals(reqBO.getPaymentStatus());
        // Any status other than the offline-paid code, including null, counts as a rejection: the
        // order gets REJECTED and no finish time.
        for (String payOrderNo : payOrderNos) {
            InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
            inquiryPayOrderExt.setPayOrderNo(payOrderNo);
            inquiryPayOrderExt.setPaymentStatus(reqBO.getPaymentStatus());
            inquiryPayOrderExt.setApprovalStatus(approved ? InquiryApprovalStatus.APPROVAL_COMPLETE.getCode() : InquiryApprovalStatus.REJECTED.getCode());
            if (approved) {
                // The finish time is the server's current time at approval, not a date taken from
                // the request.
                inquiryPayOrderExt.setPayFinshTime(new Date());
            }
            inquiryPayOrderExt.setChangeReason(reqBO.getChangeReason());
            inquiryPayOrderExt.setChangeDesc(reqBO.getChangeDesc());
            // There is one update per pay order number, keyed by that number. The same status,
            // reason and description go to every order in the batch.
            inquiryPayOrderMapper.updateByPrimaryKeySelective(inquiryPayOrderExt);
        }
        return new PfscExtRspBaseBO();
    }
}
