/*
 * Creates a sub-account under a main account and returns its details. The request is first checked
 * by validateArg, then its service type is checked. The main account number is taken directly from
 * the request or looked up by superior organisation id and source. A SubAcctInfo is built with the
 * service type forced to the default and saved through the atom SubAccountService. The response is
 * filled from a fresh read that joins the saved sub-account to its main account.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiSubAccountAddService;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.MainAcctInfoMapper;
import com.zenronix.pfscext.dao.po.MainAcctInfo;
import com.zenronix.pfscext.dao.po.SubAcctInfo;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.SubAccountRespInitService;
import com.zenronix.pfscext.service.atom.SubAccountService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiSubAccountAddServiceImpl implements BusiSubAccountAddService {

	private static final Logger logger = LoggerFactory.getLogger(BusiSubAccountAddServiceImpl.class);

	@Autowired
	private SubAccountService subAcctService;
	@Autowired
	private SubAccountRespInitService initSerivce;
	@Autowired
	private MainAcctInfoMapper mainAcctInfoMapper;

	@Override
	public BusiSubAccountInfoRspBO addSubAccount(BusiSubAccountInfoReqBO subAcctInfoBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("新增子账号BO:" + subAcctInfoBO);
		}
		// 入参校验
		BusiSubAccountInfoRspBO retBo = new BusiSubAccountInfoRspBO();
		// validateArg returns the first failure message, or null if all checks pass. A failure is
		// returned in the response with code 18052 rather than thrown.
		String validateArgStr = validateArg(subAcctInfoBO);
		if (!StringUtils.isEmpty(validateArgStr)) {
			retBo.setRespCode("18052");
			retBo.setRespDesc("入参校验失败：" + validateArgStr);
			return retBo;
		}

		/*
		 * 1、服务类型校验 服务类型必须为默认
		 */
		Integer srvType = subAcctInfoBO.getServiceType();
		// A type that convert maps to null is accepted, as is DEFAULT. Any other recognised type
		// throws with code 0001.
		SubAccountServiceType serviceType = SubAccountServiceType.convert(srvType);
		if (serviceType != null && serviceType != SubAccountServiceType.DEFAULT) {
			throw new PfscExtBusinessException("0001", "子账号服务类型必须设置为默认值10");
		}
		// 2、主账号属性:必须存在主账号或者传入机构及来源
		String mainAcctNo = subAcctInfoBO.getMainAcctNo();
		Long mainOrgId = subAcctInfoBO.getSuperiorOrgId();
		String source = subAcctInfoBO.getSource();
		// Without a main account number, both source and superior organisation id are required to
		// look up the main account. If no main account matches that pair, the request fails with
		// code 0001.
		if (!StringUtils.hasText(mainAcctNo)) {
			logger.error("新增子账号,主账号机构号及来源,来源=" + source + ",主账号机构号=" + mainOrgId);
			if (!StringUtils.hasLength(source)) {
				throw new PfscExtBusinessException("0001", "新增子账号需要来源");
			}
			if (mainOrgId == null) {
				throw new PfscExtBusinessException("0001", "新增子账号需要主账号的机构号");
			}
			MainAcctInfo mainInfo = mainAcctInfoMapper.selectByPrimaryKey(mainOrgId, source);
			if (mainInfo == null) {
				throw new PfscExtBusinessException("0001", "找不到机构及来源下的主账号");
			}
			mainAcctNo = mainInfo.getMainAcctNo();
		}
		

		/*
		 * 3、子账号服务类型固定为默认值
		 */
		srvType = SubAccountServiceType.DEFAULT.getCode();

		// 取登录人创建机构
		Long orgId = subAcctInfoBO.getCompanyId();
		SubAcctInfo subAcct = new SubAcctInfo();
		subAcct.setLoginId(subAcctInfoBO.getUserId());
		// 注意这里新增子账号的创建机构赋值为登录人创建机构
		subAcct.setCreateOrgId(orgId);
		subAcct.setMainAcctNo(mainAcctNo);
		// 子账号的机构取入参acctOrgId
		subAcct.setOrgId(subAcctInfoBO.getAcctOrgId());

		subAcct.setSubAcctName(subAcctInfoBO.getSubAcctName());

		subAcct.setServiceType(srvType);

		subAcct.setProjectId(subAcctInfoBO.getProjectId());

		subAcct.setOverdraft(subAcctInfoBO.getOverdraft());
		// 调用atom服务新增子账号数据到库
		subAcct = subAcctService.addSubAccount(subAcct);
		if (StringUtils.isEmpty(subAcct.getSubAcctNo())) {
			throw new PfscExtBusinessException("0001", "新增子账户atom服务错误:" + subAcct.getRespDesc());
		}
		BusiSubAccountInfoRspBO respBo = new BusiSubAccountInfoRspBO();
		// The response is built from this joined read by sub-account number, not from the object
		// just saved, so it also carries main account data.
		SubAcctInfoExt extInfo = subAcctService.getWithMainAccount(subAcct.getSubAcctNo());
		initSerivce.initRespBo(extInfo, respBo);
		return respBo;

	}

	/**
	 * Checks run in order and stop at the first problem, and a null request returns a message
	 * instead of throwing. StringUtils.isEmpty takes an Object here, so a Long field counts as
	 * empty only when null, while a String field also fails on "".
	 */
	private String validateArg(BusiSubAccountInfoReqBO subAcctInfoBO) {
		if (subAcctInfoBO == null) {
			return "入参对象不能为空";
		}
		String mainAcctNo = subAcctInfoBO.getMainAcctNo();
		Long superiorOrgId = subAcctInfoBO.getSuperiorOrgId();
		String source = subAcctInfoBO.getSource();
		if (StringUtils.isEmpty(mainAcctNo)) {
			if (StringUtils.isEmpty(superiorOrgId) || StringUtils.isEmpty(source)) {
				return "superiorOrgId为空时，mainOrgId和source不能为空";
			}
		}
		if (StringUtils.isEmpty(subAcctInfoBO.getAcctOrgId())) {
			return "属性acctOrgId不能为空";
		}

		if (StringUtils.isEmpty(subAcctInfoBO.getSubAcctName())) {
			return "属性subAcctName不能为空";
		}

		if (StringUtils.isEmpty(subAcctInfoBO.getProjectId())) {
			return "属性projectId不能为空";
		}
		return null;
	}
}
