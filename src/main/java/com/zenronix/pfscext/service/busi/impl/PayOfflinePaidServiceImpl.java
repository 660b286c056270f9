/*
 * Registers offline payment for a batch of pay orders. All orders matching the requested numbers
 * are fetched in one query and checked before anything is written; if any one is in a status that
 * forbids offline payment, the whole request fails. Otherwise each requested number is updated in
 * turn to OFFLINE_PAY_REGISTERED, with approval status IN_THE_AUDIT and a pay start time of now.
 * An empty response is returned.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayOfflinePaidService;
import com.zenronix.pfscext.api.busi.bo.PayOfflinePaidReqBO;
import com.zenronix.pfscext.api.busi.bo.PayOfflinePaidRspBO;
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
public class PayOfflinePaidServiceImpl implements PayOfflinePaidService {

    private static final Logger logger = LoggerFactory.getLogger(PayOfflinePaidServiceImpl.class);

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    @Override
    public PayOfflinePaidRspBO modifyOfflinePaid(PayOfflinePaidReqBO reqBO) {
        //1、校验入参
        if (reqBO == null || reqBO.getPayOrderNos() == null) {
            throw new PfscExtBusinessException("0001", "入参【payOrderNos】不能为空");
        }
        logger.debug("缴费单线下付款服务入参：" + reqBO);
        List<String> payOrderNos = reqBO.getPayOrderNos();
        //查询
        List<InquiryPayOrder> payOrderList = inquiryPayOrderMapper.selectByPayOrderNos(payOrderNos);
        //进行缴费状态校验
        for (InquiryPayOrder inquiryPayOrder : payOrderList) {
            if (InquiryPaymentStatus.IN_PAYMENT.getCode().equals(inquiryPayOrder.getPaymentStatus()) ||
                    InquiryPaymentStatus.ALREADY_PAID.getCode().equals(inquiryPayOrder.getPaymentStatus()) ||
                    InquiryPaymentStatus.TERMINATED.getCode().equals(inquiryPayOrder.getPaymentStatus()) ||
                    InquiryPaymentStatus.REC_CONFIRMED.getCode().equals(inquiryPayOrder.getPaymentStatus()) ||
                    InquiryPaymentStatus.CHECK_SUCCEED.getCode().equals(inquiryPayOrder.getPaymentStatus()) ||
                    InquiryPaymentStatus.OFFLINE_PAID.getCode().equals(inquiryPayOrder.getPaymentStatus()) ||
                    InquiryPaymentStatus.FREE_ORDER.getCode().equals(inquiryPayOrder.getPaymentStatus())) {
                //处于以上缴费状态的订单不允许进行线下缴费
                throw new PfscExtBusinessException("18000", "订单：" + inquiryPayOrder.getInquiryNo() + "不可进行线下缴费操作");
            }
        }
        //可进行线下缴费操作，登记线下付款信息并修改为审批中
        for (String payOrderNo : payOrderNos) {
            InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
            inquiryPayOrderExt.setPayOrderNo(payOrderNo);
            inquiryPayOrderExt.setPayStartTime(new Date());
            //修改为线下付款登记
            inquiryPayOrderExt.setPaymentStatus(InquiryPaymentStatus.OFFLINE_PAY_REGISTERED.getCode());
            //修改为审批中
            inquiryPayOrderExt.setApprovalStatus(InquiryApprovalStatus.IN_THE_AUDIT.getCode());
            inquiryPayOrderMapper.updateState(inquiryPayOrderExt);
        }
        // The response is returned empty, so success is signalled only by the absence of an
        // exception.
        return new PayOfflinePaidRspBO();
    }
}
