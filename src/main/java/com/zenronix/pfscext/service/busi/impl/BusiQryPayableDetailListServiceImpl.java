/*
 * Exposes a POST endpoint for a payable detail list query, using the same path scheme as the other
 * busi services, with PayableDetailMapper, EnumsService and OrganizationInfoService injected. The
 * handler returns null for every request without reading reqBO.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQryPayableDetailListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryPayableDetailListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryPayableDetailListRspBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryPayableDetailListService")
public class BusiQryPayableDetailListServiceImpl implements BusiQryPayableDetailListService {

	private final static Logger log = LoggerFactory.getLogger(BusiQryPayableDetailListServiceImpl.class);

	@Autowired
	private PayableDetailMapper payableDetailMapper;
	@Autowired
	private EnumsService enumsService;
	@Autowired
	private OrganizationInfoService organizationInfoService;

	@Override
	@PostMapping("qryPayableDetailList")
	public BusiQryPayableDetailListRspBO qryPayableDetailList(@RequestBody BusiQryPayableDetailListReqBO reqBO) {
		// Null comes back directly, with no validation, query or paging done on this path.
		return null;
	}
}
