/*
 * Builds one response from two sources: each organisation payment configuration row from the
 * mapper is copied into a row BO, and the enums service supplies the reconciliation file save path
 * and the number of days to keep those files.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayQryOrgPayConfigService;
import com.zenronix.pfscext.api.busi.bo.PayQryOrgPayConfigRowRspBO;
import com.zenronix.pfscext.api.busi.bo.PayQryOrgPayConfigRspBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.dao.OrgPayConfigMapper;
import com.zenronix.pfscext.dao.po.OrgPayConfigPO;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayQryOrgPayConfigServiceImpl implements PayQryOrgPayConfigService {

	@Autowired
	private EnumsService enumsService;

	@Autowired
	private OrgPayConfigMapper orgPayConfigMapper;

	/**
	 * The request BO is never read, so every caller gets the same result.
	 */
	@Override
	public PayQryOrgPayConfigRspBO query(PfscExtReqBaseBO reqBO) {

		PayQryOrgPayConfigRspBO rspBO = new PayQryOrgPayConfigRspBO();

		// 业务组织付款类型
		List<OrgPayConfigPO> orgPayConfigs = orgPayConfigMapper.queryAll();

		List<PayQryOrgPayConfigRowRspBO> rows = new ArrayList<>();
		// An empty query result gives an empty rows list rather than null.
		for (OrgPayConfigPO orgPayConfigPO : orgPayConfigs) {
			PayQryOrgPayConfigRowRspBO row = new PayQryOrgPayConfigRowRspBO();
			// Only properties whose names and types match are copied; any other row BO fields keep
			// their defaults.
			BeanUtils.copyProperties(orgPayConfigPO, row);

			rows.add(row);
		}

		rspBO.setRows(rows);

		// 对账文件保存地址
		String checkingFileSavePath = enumsService.queryObtainCheckingFileSavePath();

		rspBO.setCheckingFileSavePath(checkingFileSavePath);

		// 对账文件保存时长
		Integer checkingFileSaveDays = enumsService.queryObtainCheckingFileSaveDays();

		rspBO.setCheckingFileSaveDays(checkingFileSaveDays);

		return rspBO;
	}

}
