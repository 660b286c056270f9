/*
 * Counts unpaid orders of one fee type for either a supplier or a company by building a filter
 * object and passing it to InquiryPayOrderMapper.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayQryUnpaidOrderNumService;
import com.zenronix.pfscext.api.busi.bo.PayQryUnpaidOrderNumReqBO;
import com.zenronix.pfscext.api.busi.bo.PayQryUnpaidOrderNumRspBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.PayQryUnpaidOrderNumPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查询未付款订单数
 */
@Service
public class PayQryUnpaidOrderNumServiceImpl implements PayQryUnpaidOrderNumService {
    private static final Logger logger = LoggerFactory.getLogger(PayQryUnpaidOrderNumServiceImpl.class);
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    @Override
    public PayQryUnpaidOrderNumRspBO queryUnpaidOrderNum(PayQryUnpaidOrderNumReqBO reqBO) {
        // Every request is logged at info level using the request object's string form.
        logger.info("查询对账信息服务入参" + reqBO);
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空!");
        }
        // The fee type is mandatory because it is always part of the count filter.
        if (reqBO.getPayFeeType() == null){
            throw new PfscExtBusinessException("0001", "入参缴费单类型[payFeeType]不能为空!");
        }
        Long supplierId=null;
        Long operUnitNo=null;
        // A positive supId takes precedence and companyId is then ignored, so at most one of
        // supplierId and operUnitNo is set. For example, supId 0 with companyId 7 counts for
        // company 7, while both null is rejected.
        if (reqBO.getSupId() != null && reqBO.getSupId() > 0) {
            supplierId = reqBO.getSupId();
        } else if (reqBO.getCompanyId() != null) {
            operUnitNo = reqBO.getCompanyId();
        } else {
            throw new PfscExtBusinessException("0001", "供应商Id和专业公司Id不能同时为空！");
        }
        // The identifier that was not chosen stays null in the filter.
        PayQryUnpaidOrderNumPO payQryUnpaidOrderNumPO =new PayQryUnpaidOrderNumPO();
        payQryUnpaidOrderNumPO.setOperUnitNo(operUnitNo);
        payQryUnpaidOrderNumPO.setSupplierId(supplierId);
        payQryUnpaidOrderNumPO.setPayFeeType(reqBO.getPayFeeType());
        int unpaidOrderNum =inquiryPayOrderMapper.queryUnpaidOrderNum(payQryUnpaidOrderNumPO);
        PayQryUnpaidOrderNumRspBO rspBO =new PayQryUnpaidOrderNumRspBO();
        rspBO.setUnpaidOrderNum(unpaidOrderNum);
        return rspBO;
    }
}
