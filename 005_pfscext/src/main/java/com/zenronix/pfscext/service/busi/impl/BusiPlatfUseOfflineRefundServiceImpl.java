package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiPlatfUseOfflineRefundService;
import com.zenronix.pfscext.api.busi.bo.BusiPlatfUseOfflineRefundReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;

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
		return null;
	}
}
