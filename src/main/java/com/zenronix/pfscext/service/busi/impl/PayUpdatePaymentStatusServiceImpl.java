/*
 * Moves a payment order's payment status through a void-application workflow and reports the
 * outcome as a response code. It loads the order by its number, then branches on identifyNum. "00"
 * only checks that the order is unpaid. "01" freezes an unpaid order, "02" returns a frozen order
 * to unpaid, and "03" terminates a frozen order. Missing input or a missing order raises
 * PfscExtBusinessException. A wrong current status or a failed update is reported in the returned
 * respCode and respDesc instead of being thrown.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayUpdatePaymentStatusService;
import com.zenronix.pfscext.api.busi.bo.PayQryPaymentStatusReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Desc   作废申请操作更新缴费单付款状态服务
 */
@Service
public class PayUpdatePaymentStatusServiceImpl implements PayUpdatePaymentStatusService {
	/** 日志管理器 */
	private static final Logger logger = LoggerFactory.getLogger(PayUpdatePaymentStatusServiceImpl.class);

    /**
     * Used both to load the order and to write its new status.
     */
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    @Override
	public PfscExtRspBaseBO updatePaymentStatus(PayQryPaymentStatusReqBO reqBO) {
		// The guard skips building the concatenated message when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug("作废申请操作更新成交服务费付款状态服务入参：" + reqBO);
		}
        // These defaults are returned unchanged when no branch rejects the request or fails. Any
        // identifyNum other than "00" to "03" matches no branch and so returns "0000" without
        // touching the order.
        String respCode = "0000";
        String respDesc = "成功";
		// Missing inputs are thrown as code "0001", unlike the status errors below, which come
		// back in the response.
		if (reqBO.getPayOrderNo() == null) {
			logger.error("缴费单号[payOrderNo]为空");
			throw new PfscExtBusinessException("0001", "缴费单号[payOrderNo]为空");
		}
		if (reqBO.getIdentifyNum() == null) {
			logger.error("入参[identifyNum]为空");
			throw new PfscExtBusinessException("0001", "入参[identifyNum]为空");
		}
		// 1.查询缴费单数据
        InquiryPayOrderExt payOrderInfoExt = new InquiryPayOrderExt();
        // Only the order number is set, so the lookup is by key. The same object is later reused
        // as the update parameter, which carries this key alongside the new status.
        payOrderInfoExt.setPayOrderNo(reqBO.getPayOrderNo());
        InquiryPayOrder inquiryPayOrder = inquiryPayOrderMapper.selectByPrimaryKey(payOrderInfoExt);
        // An unknown order number is thrown rather than reported as a status error.
        if (inquiryPayOrder == null) {
            logger.error("未找到缴费单号为" + reqBO.getPayOrderNo() + "的数据");
            throw new PfscExtBusinessException("0001", "未找到缴费单号为" + reqBO.getPayOrderNo() + "的数据");
        }
        // 00时判断该缴费单状态是否为未缴费
        if ("00".equals(reqBO.getIdentifyNum())) {
            // The check here matches the "01" branch, but nothing is written, so "00" acts as a
            // dry run before freezing.
            if (!InquiryPaymentStatus.NO_PAYMENT.getCode().equals(inquiryPayOrder.getPaymentStatus())) {
                respCode = "6006";
                respDesc = "缴费单:" + reqBO.getPayOrderNo() + "非未缴费状态，不能发起作废申请！";
                logger.error("缴费单:" + reqBO.getPayOrderNo() + "非未缴费状态，不能发起作废申请！");
            }
        }
        // 01在作废申请时更新状态为已冻结
        if ("01".equals(reqBO.getIdentifyNum())) {
            if (!InquiryPaymentStatus.NO_PAYMENT.getCode().equals(inquiryPayOrder.getPaymentStatus())) {
                respCode = "6006";
                respDesc = "缴费单:" + reqBO.getPayOrderNo() + "非未缴费状态，不能发起作废申请！";
                logger.error("缴费单:" + reqBO.getPayOrderNo() + "非未缴费状态，不能发起作废申请！");
            } else {
                // For example, an unpaid order submitted with "01" becomes ALREADY_FREEZE. Only
                // that frozen state lets "02" or "03" proceed afterwards.
                payOrderInfoExt.setPaymentStatus(InquiryPaymentStatus.ALREADY_FREEZE.getCode());
                // A database exception is caught and turned into code "6003", so the caller gets a
                // response rather than an exception.
                try {
                    inquiryPayOrderMapper.updateState(payOrderInfoExt);
                } catch (Exception e) {
                    respCode = "6003";
                    respDesc = "更新缴费单" + reqBO.getPayOrderNo() + "数据失败!";
                    logger.error("更新缴费单"+ reqBO.getPayOrderNo() + "数据失败!");
                }
            }
        }
        // 02作废申请被驳回，更新缴费单为未缴费
        if ("02".equals(reqBO.getIdentifyNum())) {
            // Both rejection ("02") and approval ("03") require the frozen state, so each needs a
            // successful "01" first.
            if (!InquiryPaymentStatus.ALREADY_FREEZE.getCode().equals(inquiryPayOrder.getPaymentStatus())) {
                respCode = "6007";
                respDesc = "缴费单:" + reqBO.getPayOrderNo() + "非已冻结状态，不能进行驳回操作！";
                logger.error("缴费单:" + reqBO.getPayOrderNo() + "非已冻结状态，不能进行驳回操作！");
            } else {
                payOrderInfoExt.setPaymentStatus(InquiryPaymentStatus.NO_PAYMENT.getCode());
                try {
                    inquiryPayOrderMapper.updateState(payOrderInfoExt);
                } catch (Exception e) {
                    respCode = "6003";
                    respDesc = "更新缴费单" + reqBO.getPayOrderNo() + "数据失败!";
                    logger.error("更新缴费单"+ reqBO.getPayOrderNo() + "数据失败!");
                }
            }
        }
        // 03作废申请被通过，更新缴费单状态为已终止
        if ("03".equals(reqBO.getIdentifyNum())) {
            if (!InquiryPaymentStatus.ALREADY_FREEZE.getCode().equals(inquiryPayOrder.getPaymentStatus())) {
                respCode = "6007";
                respDesc = "缴费单:" + reqBO.getPayOrderNo() + "非已冻结状态，不能进行审批通过操作！";
                logger.error("缴费单:" + reqBO.getPayOrderNo() + "非已冻结状态，不能进行审批通过操作！");
            } else {
                // After termination the order is no longer ALREADY_FREEZE, so any further "02" or
                // "03" call is refused with "6007".
                payOrderInfoExt.setPaymentStatus(InquiryPaymentStatus.TERMINATED.getCode());
                try {
                    inquiryPayOrderMapper.updateState(payOrderInfoExt);
                } catch (Exception e) {
                    respCode = "6003";
                    respDesc = "更新缴费单" + reqBO.getPayOrderNo() + "数据失败!";
                    logger.error("更新缴费单"+ reqBO.getPayOrderNo() + "数据失败!");
                }
            }
        }

        // At most one branch runs, because identifyNum can equal only one of the four codes.
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        rspBO.setRespCode(respCode);
        rspBO.setRespDesc(respDesc);
        return rspBO;
    }

}
