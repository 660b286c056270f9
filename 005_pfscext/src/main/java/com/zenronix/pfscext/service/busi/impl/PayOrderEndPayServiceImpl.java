package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayOrderEndPayService;
import com.zenronix.pfscext.api.busi.bo.PayOrderEndPayReqBO;
import com.zenronix.pfscext.api.busi.bo.PayOrderEndPayRspBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.InquiryTranInfoMapper;
import com.zenronix.pfscext.dao.OrgPayConfigMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayOrderEndPayServiceImpl implements PayOrderEndPayService {

    private static final Logger logger = LoggerFactory.getLogger(PayOrderEndPayServiceImpl.class);

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private InquiryTranInfoMapper inquiryTranInfoMapper;
    @Autowired
    private OrgPayConfigMapper orgPayConfigMapper;

    @Override
    public PayOrderEndPayRspBO modifyPayInfoEnd(PayOrderEndPayReqBO reqBO) {
        PayOrderEndPayRspBO rspBO = new PayOrderEndPayRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
