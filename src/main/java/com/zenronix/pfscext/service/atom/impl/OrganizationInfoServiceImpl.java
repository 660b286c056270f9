/*
 * Answers organization, supplier, project and service-department queries, mostly by handing each
 * call straight to the external organization service. Only the parent-account and
 * organization-name methods add logic of their own. Parent lookups resolve the parent id first,
 * then read the local purchase-unit row, and build one from project info when none exists. The
 * organization name for an advance receipt comes from its receiving sub-account. For a default
 * sub-account, the name is the sub-account name with its source description removed; otherwise it
 * is the receipt's transfer account name.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.PurchaseUnitInfoMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.external.api.FscOrganizationInfoFromUmcService;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.TsupplierInfoRspBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("organizationInfoService")
public class OrganizationInfoServiceImpl implements OrganizationInfoService {
	private static final Logger logger = LoggerFactory.getLogger(OrganizationInfoServiceImpl.class);

    // 枚举服务
    private EnumsService enumsService;

    // 注入Mapper对象
    private SubAcctInfoMapper subAcctInfoMapper;
    private PurchaseUnitInfoMapper purchaseUnitInfoMapper;

    // 注入外部机构服务
    private FscOrganizationInfoFromUmcService fscOrganizationInfoFromUmcService;

    /**
     * All four collaborators come in through the constructor and are never reassigned afterwards.
     */
    @Autowired
    public OrganizationInfoServiceImpl(EnumsService enumsService, SubAcctInfoMapper subAcctInfoMapper,PurchaseUnitInfoMapper purchaseUnitInfoMapper,
    		FscOrganizationInfoFromUmcService fscOrganizationInfoFromUmcService) {
        this.enumsService = enumsService;
        this.subAcctInfoMapper = subAcctInfoMapper;
        this.purchaseUnitInfoMapper = purchaseUnitInfoMapper;
        this.fscOrganizationInfoFromUmcService = fscOrganizationInfoFromUmcService;
    }

    /**
     * 公司或部门
     *
     * @param orgId
     * @return
     */
    @Override
    public String queryOrgName(Long orgId) {
        return fscOrganizationInfoFromUmcService.queryOrgName(orgId);
    }

    /**
     * 批量获取公司或部门
     *
     * @param orgIds 公司或部门id集合
     * @return 公司或部门名称集合
     */
    @Override
    public List<String> queryOrgNames(List<Long> orgIds) {
        return fscOrganizationInfoFromUmcService.queryOrgNames(orgIds);
    }

	@Override
	public String[] queryOrgNames(Long[] orgIds) {
		return fscOrganizationInfoFromUmcService.queryOrgNames(orgIds);
	}

	/**
	 * 获取子部门列表
	 *
	 * @param parentOrgId
	 * @return
	 */
	@Override
	public List<Long> getChildrenOrgIds(Long parentOrgId) {
		return fscOrganizationInfoFromUmcService.getChildrenOrgIds(parentOrgId);
	}

	/**
	 * 采购项目信息
	 *
	 * @param projectId
	 * @return
	 */
	@Override
	public ProjectInfoBO queryProjectName(Long projectId) {
		return fscOrganizationInfoFromUmcService.queryProjectInfo(projectId);
	}

	/**
	 * 查询单位的父账套
	 * @param accountId 账套id
	 * @return 结果
	 */
	@Override
	public PurchaseUnitInfo queryParentAccount(Long accountId) {
		// A null id returns null before any external or database lookup is made.
		if(accountId==null){
			return null;
		}
		// For a non-null id this is never null, because queryParentAccountId falls back to the id
		// itself when no parent exists.
		Long parentAccountId = queryParentAccountId(accountId);
		PurchaseUnitInfo purchaseUnitInfo = purchaseUnitInfoMapper.selectByPrimaryKey(parentAccountId);
		// When no local purchase-unit row exists, a record is built instead. Its project id is the
		// parent account id, and its project name is the account name from the project lookup. The
		// sale contact number is explicitly left null.
		if (purchaseUnitInfo == null) {
			purchaseUnitInfo = new PurchaseUnitInfo();
			purchaseUnitInfo.setPurchaseProjectId(parentAccountId);
			purchaseUnitInfo.setPurchaseProjectName(queryProjectName(parentAccountId).getAccountName());
			purchaseUnitInfo.setSaleContactNo(null);
		}
		return purchaseUnitInfo;
	}

	/**
	 * 查询父账套
	 * @param accountId 机构/账套id
	 * @return 结果
	 */
	@Override
	public Long queryParentAccountId(Long accountId) {
		Long parentAccountId = fscOrganizationInfoFromUmcService.queryParentAccountId(accountId);
        // An account with no parent counts as its own parent. For example, a top-level account 100
        // resolves to 100, so callers always get a usable id back.
        return (parentAccountId == null) ? accountId : parentAccountId;
	}

	/**
	 * 根据供应商id获取供应商名称
	 *
	 * @param supId
	 * @return
	 */
	@Override
	public String querySupplierName(Long supId) {
		return fscOrganizationInfoFromUmcService.querySupplierName(supId);
	}

	/**
	 * 根据供应商id集合获取供应商名称集合
	 * @param supIds 供应商id
	 * @return
	 */
	@Override
	public String[] querySuppliesName(Long[] supIds) {
		return fscOrganizationInfoFromUmcService.querySuppliesName(supIds);
	}

	/**
	 * 根据供应商id集合获取供应商名称集合
	 * @param supIds 供应商id
	 * @return
	 */
	@Override
	public List<String> querySuppliesName(List<Long> supIds) {
		return fscOrganizationInfoFromUmcService.querySuppliesName(supIds);
	}

	/**
	 * 根据供应商id集合获取供应商信息集合
	 *
	 * @param supIds 供应商id集合
	 * @return 供应商信息集合
	 * @description 批量进行查询
	 */
	@Override
	public Map<Long, TsupplierInfoRspBO> querySupplies(List<Long> supIds) {
		return fscOrganizationInfoFromUmcService.querySupplies(supIds);
	}

	/**
	 * 根据子账户获取单位名称
	 *
	 * @param subAcctInfoExt 子账户
	 * @return 单位名称
	 */
	@Override
	public String obtainOrgNameBySubAcct(SubAcctInfoExt subAcctInfoExt) {
		// Null input gives an empty string rather than null, so callers can concatenate or compare
		// the result without a null check.
		String orgName = "";
		if (subAcctInfoExt == null) {
			return orgName;
		}
		// The source code is turned into an OrderSource and then into its display description.
		// replaceFirst treats that description as a regular expression and removes only its first
		// match. replace then removes every literal "(账套)". For example, a name made of the
		// description, then X, then "(账套)" becomes X.
		String sourceDescr = enumsService.getDescr(OrderSource.getInstance(subAcctInfoExt.getSource()));
		orgName = subAcctInfoExt.getSubAcctName().replaceFirst(sourceDescr, "").replace("(账套)", "");
		return orgName;
	}

	/**
	 * 根据预收单获取单位名称
	 *
	 * @param advanceReceive 预收单
	 * @return 单位名称
	 */
	@Override
	public String obtainOrgNameByAdvanceReceive(AdvanceReceive advanceReceive) {
		String orgName = "";
		if (advanceReceive == null) {
			return orgName;
		}

		// 1.获取单位名称 查询子账户然后去掉对应来源名称
		// 1.1 获取子账户记录
		SubAcctInfoExt subAcctInfoExt = new SubAcctInfoExt();
		// Only the sub-account number is set on the probe object, so the query matches on that
		// number alone.
		subAcctInfoExt.setSubAcctNo(advanceReceive.getRecSubAcct());
		List<SubAcctInfoExt> subAcctInfoExtList = subAcctInfoMapper.selectWihtMainAcct(subAcctInfoExt);
		// An unknown sub-account is not an error here; it is logged at debug level and an empty
		// name is returned.
		if (subAcctInfoExtList.isEmpty()) {
			logger.debug("通过银行流水获取付款单位名称失败，原因：未找到子账户。子账号=" + advanceReceive.getRecSubAcct());
			return orgName;
		}

		// If several rows match, only the first is used.
		subAcctInfoExt = subAcctInfoExtList.get(0);
		// 1.2 如果是默认子账户,取子账户名称并去掉来源名称；否则取交易户名称
		if (SubAccountServiceType.DEFAULT.getCode().equals(subAcctInfoExt.getServiceType())) {
			orgName = obtainOrgNameBySubAcct(subAcctInfoExt);
		} else {
			orgName = advanceReceive.getTransferAcctName();
		}

		return orgName;
	}

	/**
	 * 根据服务部门id获取服务部门名称
	 *
	 * @param serviceDepartId
	 * @return
	 */
	@Override
	public String queryServiceDepartName(Long serviceDepartId) {
		return fscOrganizationInfoFromUmcService.queryServiceDepartName(serviceDepartId);
	}

	/**
	 * 根据账套id集合查询服务部门名称
	 *
	 * @param accountIds 账套id集合
	 * @return
	 */
	@Override
	public Map<Long, String> queryServiceDepartNameByAccountIds(List<Long> accountIds) {
		return fscOrganizationInfoFromUmcService.queryServiceDepartNameByAccountIds(accountIds);
	}

	/**
	 * 根据机构或账套查询分公司id
	 *
	 * @param accountId 机构或账套id
	 * @return
	 */
	@Override
	public Long queryBranchCompanyByAccountId(Long accountId) {
		return fscOrganizationInfoFromUmcService.queryBranchCompanyByAccountId(accountId);
	}

	/**
	 * 根据服务部门id集合获取采购项目信息
	 *
	 * @param serviceDepartIdList 服务部门id集合
	 * @return 采购项目ID 采购项目name
	 */
	@Override
	public List<ProjectInfoBO> queryProjectInfoByServDepartId(List<Long> serviceDepartIdList) {
		return fscOrganizationInfoFromUmcService.queryProjectInfoByServDepartId(serviceDepartIdList);
	}
}
