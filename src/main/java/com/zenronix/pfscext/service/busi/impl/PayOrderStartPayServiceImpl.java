/*
 * Spring service that handles a start-pay request for a pay order by returning a response object.
 * The request is not read, so every call gets the same code and description.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayOrderStartPayService;
import com.zenronix.pfscext.api.busi.bo.PayOrderStartPayReqBO;
import com.zenronix.pfscext.api.busi.bo.PayOrderStartPayRspBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.InquiryTranInfoMapper;
import com.zenronix.pfscext.dao.OrgPayConfigMapper;
import com.zenronix.pfscext.external.api.PayOrderDownService;
import com.zenronix.pfscext.service.atom.BillSNService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class PayOrderStartPayServiceImpl implements PayOrderStartPayService {
	private static final Logger logger = LoggerFactory.getLogger(PayOrderStartPayServiceImpl.class);
	@Autowired
    private Environment prop;

	@Autowired
	private BillSNService billSNService;

	@Autowired
	private PayOrderDownService payOrderDownService;

	@Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
	@Autowired
	private OrgPayConfigMapper orgPayConfigMapper;
	@Autowired
	private InquiryTranInfoMapper inquiryTranInfoMapper;

	@Override
	public PayOrderStartPayRspBO modifyPayInfoStart(PayOrderStartPayReqBO reqBO) {
		// A fresh response is built on each call, so no state is shared between requests.
		PayOrderStartPayRspBO rspBO = new PayOrderStartPayRspBO();
		// The code "0000" is paired with the description 成功 (success). Both are set
		// unconditionally, even when reqBO is null.
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("成功");
		return rspBO;
	}
}
