/*
 * Spring service bean whose add operation answers each batch request with a freshly built base
 * response object, whatever the request holds.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PlatfUseFeeBatchAddBillPrechooseService;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeBatchAddBillPrechooseReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillPrechooseMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registering the class as a Spring service lets the container create it and fill the autowired
 * fields below before any call to add.
 */
@Service
public class PlatfUseFeeBatchAddBillPrechooseServiceImpl implements PlatfUseFeeBatchAddBillPrechooseService {
	private static final Logger logger = LoggerFactory.getLogger(PlatfUseFeeBatchAddBillPrechooseServiceImpl.class);

	@Autowired
	private BillPrechooseMapper billPrechooseMapper;
	
	@Autowired
	private EnumsService enumsService;
	
	@Autowired
	private BillSNService billSNService;
	
	@Autowired
	private InquiryPayOrderMapper inquiryPayOrderMapper;

	@Autowired
	private OrganizationInfoService organizationInfoService;
	
	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;
	
	@Override
	public PfscExtRspBaseBO add(PlatfUseFeeBatchAddBillPrechooseReqBO reqBO) {
		// A new response object comes back on every call, so callers never share it, and a null
		// reqBO raises no exception because the request is never read.
		return new PfscExtRspBaseBO();
	}

}
