package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayOfflinePayApprovalService;
import com.zenronix.pfscext.api.busi.bo.PayOfflinePayApprovalReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;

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
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        return rspBO;
    }
}
