/*
 * Loads what a payment page needs for a platform-use-fee pay order: its inquiry number, amount,
 * supplier name, material class and status, a default payment channel, and the B2C and B2B bank
 * lists to choose from. The order is fetched by pay order number, filtered to the platform-use-fee
 * type. It is rejected if it is missing, in a closed payment state, or owes a zero amount. Only
 * after those checks is the supplier name resolved through the organization service and the
 * response filled.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayLoadPlatUseFeeInfoService;
import com.zenronix.pfscext.api.busi.bo.PayLoadPlatUseFeeInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.PayLoadPlatUseFeeInfoRspBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.enums.InquiryB2BBANK;
import com.zenronix.pfscext.enums.InquiryB2CBANK;
import com.zenronix.pfscext.enums.InquiryCriticalValue;
import com.zenronix.pfscext.enums.InquiryPayFeeType;
import com.zenronix.pfscext.enums.InquiryPayPass;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayLoadPlatUseFeeInfoServiceImpl implements PayLoadPlatUseFeeInfoService {
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Override
    public PayLoadPlatUseFeeInfoRspBO payLoadOrderInfo(PayLoadPlatUseFeeInfoReqBO reqBO) {
        PayLoadPlatUseFeeInfoRspBO rspBO = new PayLoadPlatUseFeeInfoRspBO();
        if (reqBO.getPayOrderNo() == null) {
            throw new PfscExtBusinessException("0001", "缴费订单号[payOrderNo]为空");
        }

        InquiryPayOrderExt payOrderInfoExt = new InquiryPayOrderExt();
        //只查询平台使用费
        payOrderInfoExt.setPayFeeType(InquiryPayFeeType.PLAT_USE_FEE.getCode());
        payOrderInfoExt.setPayOrderNo(reqBO.getPayOrderNo());
        InquiryPayOrder payOrderInfo = inquiryPayOrderMapper.selectByPrimaryKey(payOrderInfoExt);
        //校验
        if (payOrderInfo == null || InquiryPaymentStatus.ALREADY_PAID.getCode().equals(payOrderInfo.getPaymentStatus()) ||
                InquiryPaymentStatus.TERMINATED.getCode().equals(payOrderInfo.getPaymentStatus()) ||
                InquiryPaymentStatus.REC_CONFIRMED.getCode().equals(payOrderInfo.getPaymentStatus()) ||
                InquiryPaymentStatus.OFFLINE_PAID.getCode().equals(payOrderInfo.getPaymentStatus())) {
            throw new PfscExtBusinessException("18000", "所选订单不可进行缴费操作");
        }
        // compareTo ignores scale, so an amount stored as 0.00 is treated as zero just like 0.
        if (BigDecimal.ZERO.compareTo(payOrderInfo.getPayMoney()) == 0) {
            throw new PfscExtBusinessException("18000", "订单需缴费金额为0，无需缴费");
        }
        //返回询价单号
        rspBO.setInquiryNo(payOrderInfo.getInquiryNo());
        //返回缴费金额
        rspBO.setPayMoney(payOrderInfo.getPayMoney());
        //返回供应商名称
        String supplierName = organizationInfoService.querySupplierName(payOrderInfo.getSupplierId());
        rspBO.setSupplierName(supplierName);
        //返回物料分类
        rspBO.setMaterialsClass(payOrderInfo.getMaterialsClass());
        rspBO.setPaymentStatus(payOrderInfo.getPaymentStatus());
        // The CRITICAL_MONEY code is parsed as a double and compared with the amount as a double;
        // a non-numeric code makes parseDouble throw NumberFormatException. The test is inclusive:
        // an amount equal to the threshold defaults to B2C, and only amounts strictly above it
        // default to B2B.
        double money = Double.parseDouble(InquiryCriticalValue.CRITICAL_MONEY.getCode());
        double payMoney = rspBO.getPayMoney().doubleValue();
        //判断默认支付方式
        if (money >= payMoney) {
            //默认支付方式为B2C
            rspBO.setDefaultPass(InquiryPayPass.B2CBANK.getCode());
        } else {
            //默认支付方式为B2B
            rspBO.setDefaultPass(InquiryPayPass.B2BBANK.getCode());
        }
        //获取B2C银行
        List<String> b2cBankList = new LinkedList<>();
        // Each bank list holds the enum constants' toString values in declaration order and is
        // rebuilt on every call.
        for (InquiryB2CBANK e : InquiryB2CBANK.values()) {
            b2cBankList.add(e.toString());
        }
        rspBO.setB2cBankList(b2cBankList);
        //获取B2B银行
        List<String> b2bBankList = new LinkedList<>();
        for (InquiryB2BBANK e : InquiryB2BBANK.values()) {
            b2bBankList.add(e.toString());
        }
        rspBO.setB2bBankList(b2bBankList);
        return rspBO;
    }
}
