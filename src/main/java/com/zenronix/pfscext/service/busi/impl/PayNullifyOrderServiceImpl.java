/*
 * Terminates a pay order. The order is looked up by pay order number and refused if it is being
 * paid or already settled; otherwise the mapper sets its payment status to TERMINATED. Success is
 * reported with code 0000, and every failure surfaces as a PfscExtBusinessException.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayNullifyOrderService;
import com.zenronix.pfscext.api.busi.bo.PayNullifyOrderReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayNullifyOrderServiceImpl implements PayNullifyOrderService {

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    @Override
    public PfscExtRspBaseBO updateNullifyOrder(PayNullifyOrderReqBO reqBO) {
        //校验入参
        if (reqBO.getPayOrderNo() == null) {
            throw new PfscExtBusinessException("0001", "入参缴费单号[payOrderNo]为空!");
        }
        //查询缴费单详情
        InquiryPayOrderExt payOrderExt = new InquiryPayOrderExt();
        payOrderExt.setPayOrderNo(reqBO.getPayOrderNo());
        InquiryPayOrder payOrderInfo = inquiryPayOrderMapper.selectByPrimaryKey(payOrderExt);
        if (payOrderInfo == null) {
            throw new PfscExtBusinessException("18000", "缴费单:" + reqBO.getPayOrderNo() + "不存在！");
        }

        //对缴费状态进行校验
        if (InquiryPaymentStatus.IN_PAYMENT.getCode().equals(payOrderInfo.getPaymentStatus()) ||
                InquiryPaymentStatus.ALREADY_PAID.getCode().equals(payOrderInfo.getPaymentStatus()) ||
                InquiryPaymentStatus.OFFLINE_PAID.getCode().equals(payOrderInfo.getPaymentStatus())||
                InquiryPaymentStatus.REC_CONFIRMED.getCode().equals(payOrderInfo.getPaymentStatus())) {
            throw new PfscExtBusinessException("18000", "缴费单:" + reqBO.getPayOrderNo() + "正在缴费中或已完成缴费，不支持终止操作！");
        }
        //修改缴费单状态为已终止
        payOrderExt.setPaymentStatus(InquiryPaymentStatus.TERMINATED.getCode());
        try{
            inquiryPayOrderMapper.updateState(payOrderExt);
        }catch (Exception e){
            throw new PfscExtBusinessException("18000","更新缴费单"+reqBO.getPayOrderNo()+"数据失败");
        }
        //封装返回参数
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
