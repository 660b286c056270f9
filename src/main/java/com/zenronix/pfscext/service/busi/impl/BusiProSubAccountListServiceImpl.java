/*
 * Returns one page of sub-accounts for an operator, with the query filters chosen by channel type.
 * The request is validated first, and the operator's org and company are then refreshed from the
 * user center. Channels 11 to 19 scope the search by a superior org derived from the operator unit
 * and company; channel 12 also filters by project. Channels 21 to 29 scope it by the account org's
 * child orgs plus purchase-unit orgs. The mapper is counted first so Pagination can work out the
 * offset, then queried, and each row is filled in with project, account and, for channel 12,
 * service-department details.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiProSubAccountListService;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountListRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.po.Pagination;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.FscUmcQryEnterpriseAccountsAbilityService;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.SubAccountRespInitService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.BusinessUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BusiProSubAccountListServiceImpl  implements BusiProSubAccountListService {
	private static final Logger logger = LoggerFactory.getLogger(BusiProSubAccountListServiceImpl.class);
	
	private SubAcctInfoMapper mapper;
	
	private OrganizationInfoService orgService;
	
	private SubAccountRespInitService initSerivce;
	
	/**
	 * Same type as orgService but injected as a separate field; the list method uses it for
	 * project lookups and orgService for org-tree and service-department lookups.
	 */
	private OrganizationInfoService organizationInfoService;
	
	private UserInfoService userInfoService;
	
	private FscUmcQryEnterpriseAccountsAbilityService fscUmcQryEnterpriseAccountsAbilityService;
	
	@Autowired
	public BusiProSubAccountListServiceImpl(SubAcctInfoMapper mapper, 
			OrganizationInfoService orgService, SubAccountRespInitService initSerivce,
			OrganizationInfoService organizationInfoService, UserInfoService userInfoService, 
			FscUmcQryEnterpriseAccountsAbilityService fscUmcQryEnterpriseAccountsAbilityService) {
		this.mapper = mapper;
		this.orgService = orgService;
		this.initSerivce = initSerivce;
		this.organizationInfoService = organizationInfoService;
		this.userInfoService = userInfoService;
		this.fscUmcQryEnterpriseAccountsAbilityService = fscUmcQryEnterpriseAccountsAbilityService;
	}

	@Override
	public BusiSubAccountListRspBO listSubAccount(BusiSubAccountInfoReqBO reqBO) {
		if(logger.isDebugEnabled())
			logger.debug("子账号列表查询入参:" + reqBO);
		BusiSubAccountListRspBO retBo = new BusiSubAccountListRspBO();
		
	    // Validation failures come back as a 18051 response, while every later failure in this
	    // method throws PfscExtBusinessException with code 18998.
	    String errInfo = validateArg(reqBO);

	    // True only when errInfo is non-null and non-empty.
	    if (false == (errInfo == null || errInfo.length() < 1)) {
	      retBo.setRespCode("18051");
	      retBo.setRespDesc("入参校验失败：" + errInfo);
	      return retBo;
	    }
	    
	    Long acctOrgId = reqBO.getAcctOrgId();
	    
	    Long superiorOrgId = reqBO.getSuperiorOrgId();
	    
	    Long companyId = reqBO.getCompanyId();
	    
	    Long operUnitNo = reqBO.getOperUnitNo();
	    //从用户中心获取orgId和companyid
	    UserDetailInfoBO userDetailInfoBO = userInfoService.queryUserInfoByUserId(reqBO.getUserId());
	    if(userDetailInfoBO != null){
	    	reqBO.setOrgId(userDetailInfoBO.getOrgId());
		    reqBO.setCompanyId(userDetailInfoBO.getCompanyId());
		    companyId = reqBO.getCompanyId();
	    }
	    
	    Long oprOrgId = reqBO.getOrgId();
	    
	    // Both channel groups need the operator org; channels 21 to 29 fall back to it for
	    // acctOrgId and superiorOrgId.
	    if (oprOrgId == null) {
	    	throw new PfscExtBusinessException("18998", "无法识别操作员所在的机构号");
	    }
	    
	    // validateArg has rejected a null channelType, so the unboxing in the range checks below
	    // cannot meet null.
	    Integer channelType = reqBO.getChannelType();
	    
	    Pagination<SubAcctInfoExt> pageInfo = new Pagination<>();
	    pageInfo.setPage(reqBO.getPageNo());
	    pageInfo.setPageSize(reqBO.getPageSize());
	    
	    
		SubAcctInfoExt record = new SubAcctInfoExt();
		// Copies same-named properties from the request, so any filter not overwritten below comes
		// straight from reqBO.
		BeanUtils.copyProperties(reqBO, record);
		
		//当查询用机构号时，本转换是必须的。
		record.setOrgId(reqBO.getAcctOrgId());
		
		//当查询时，使用企业类型字段
		record.setCompanyType(reqBO.getAcctCompanyType());

	    
	    // retBo is only returned on validation failure; this object carries the real result.
	    BusiSubAccountListRspBO resp = new BusiSubAccountListRspBO();


	    
	    //渲染准备查询参数
		//支撑机构对公单位
		if (channelType > 10 && channelType < 20) {
		      if (companyId == null) {
		        throw new PfscExtBusinessException("18998", "请求中找不到公司机构号(companyId)");
		      }
		      
		      // The superiorOrgId read from the request is replaced here by the value
		      // BusinessUtils derives from operUnitNo and companyId.
		      superiorOrgId = BusinessUtils.judgeOperUnitNo(operUnitNo, companyId, false);
		      record.setSuperiorOrgId(superiorOrgId);
		      if (channelType == 11) {
		    	  // Channel 11 also narrows orgId to that superior org; channels 13 to 19 keep the
		    	  // acctOrgId set above.
		    	  record.setOrgId(superiorOrgId);
		      } else if (channelType == 12) {
		    	  //增加项目ID作为查询条件
		    	  //[服务事业部]与[会员中心取到的项目数据]取交集，视为本项目内子集
		    	  //[特殊：服务事业部='null'时，直接赋值project_id]
		    	  if (reqBO.getServiceDepartId() != null) {
		    		  // Project ids are the accountId of each ProjectInfoBO; a null or empty
		    		  // result leaves projectIdList as copied from the request.
		    		  List<ProjectInfoBO> projectInfoBOList = organizationInfoService.queryProjectInfoByServDepartId(Collections.singletonList(reqBO.getServiceDepartId()));
		    		  if (!CollectionUtils.isEmpty(projectInfoBOList)) {
		    			  List<Long> projectIdList = new ArrayList<>();
		    			  for (ProjectInfoBO accountInfoBO : projectInfoBOList) {
		    				  projectIdList.add(accountInfoBO.getAccountId());
		    			  }
		    			  record.setProjectIdList(projectIdList);
		    		  }
		    	  }
		    	  record.setProjectId(reqBO.getProjectId());
		    	  //按默认服务类型查询
			      record.setServiceType(SubAccountServiceType.DEFAULT.getCode());
		      }

		} else if (channelType > 20 && channelType < 30) { // 对于专业公司访问
			// acctOrgId falls back to the operator org taken from the user center or the request.
			if (acctOrgId == null) {
				acctOrgId = reqBO.getOrgId();
				if (acctOrgId == null) {
					throw new PfscExtBusinessException("18998", "机构号(acctOrgId)必须输入");
				}
			}
			//按默认服务类型查询
			record.setServiceType(SubAccountServiceType.DEFAULT.getCode());
			record.setOrgId(acctOrgId);
			//需要获取树形结构下的机构列表中的账户数据

			List<Long> childrenOrgIds = orgService.getChildrenOrgIds(acctOrgId);
			//追加配送中心所属该专业公司的采购单位机构
			List<Long> purchaseOrgIds = fscUmcQryEnterpriseAccountsAbilityService.qryOrgIdList(acctOrgId);
			// Purchase-unit orgs are appended to the child org list, so the search covers both
			// sets.
			if (purchaseOrgIds != null && purchaseOrgIds.size() > 0) {
				childrenOrgIds.addAll(purchaseOrgIds);
				logger.debug("搜索配送中心所属该专业公司的采购单位机构集合：" + purchaseOrgIds.toString());
			}
		    
			record.setMultiOrgIds(childrenOrgIds);
			// A non-empty multi-org list replaces the single org filter: with children [5, 7],
			// orgId becomes null and multiOrgIds is [5, 7].
			if (childrenOrgIds != null && childrenOrgIds.size() > 0) {
				record.setOrgId(null);
			}
			// StringUtils.isEmpty on a Long is true only for null, so a superiorOrgId copied from
			// the request is kept.
			if (StringUtils.isEmpty(record.getSuperiorOrgId())) {
				record.setSuperiorOrgId(oprOrgId);
			}
		} else {
			throw new PfscExtBusinessException("18998", "未知的操作渠道类型channelType");
		}



		if (logger.isDebugEnabled()) {
			logger.debug("子账号查询参数" + record);
		}
		
		//实际查询动作
		int tot = this.mapper.selectCountWihtMainAcct(record);
		pageInfo.setTotalCount(tot);
		int rowIndex = pageInfo.getRowIndex();
		record.setPageSize(pageInfo.getPageSize());
		record.setRowIndex(rowIndex);
		record.setOrderBy("SUB_ACCT_NAME ASC");
		
		List<SubAcctInfoExt> ls = mapper.selectWihtMainAcct(record);
		// total holds the number of pages and recordsTotal the number of rows.
		resp.setTotal(pageInfo.getPageCount());
		resp.setRecordsTotal(pageInfo.getTotalCount());
		resp.setRows(new ArrayList<BusiSubAccountInfoRspBO>());
		resp.setPageNo(pageInfo.getPage());
		
		Map<Long, String> serviceDepartNameMap = new HashMap<Long, String>();
		
		//将项目的ID放入SET中
		if(channelType == 12) {
			Set<Long> accountIdsSet = new HashSet<Long>();
			for (SubAcctInfoExt subAcctInfoExt : ls) {
				accountIdsSet.add(subAcctInfoExt.getProjectId());
			}
			serviceDepartNameMap = orgService.queryServiceDepartNameByAccountIds(new ArrayList<Long>(accountIdsSet));
		}
		
		for (SubAcctInfoExt inf : ls) {
			BusiSubAccountInfoRspBO respBo = new BusiSubAccountInfoRspBO();
			
			//获取项目名称及是否虚拟账户
			ProjectInfoBO projectInfoBO = organizationInfoService.queryProjectName(inf.getProjectId());
			if(projectInfoBO != null) {
				respBo.setProjectDescr(projectInfoBO.getAccountName());
				respBo.setVirtual(projectInfoBO.getIsShadowAccount());
			}
			
			// The row is added before initRespBo fills it; because it is the same object, the
			// later fields still show in the response.
			resp.getRows().add(respBo);
			initSerivce.initRespBo(inf, respBo);
			// Rows get no service-department description when the map is null or empty, and the
			// map is always empty outside channel 12.
			if (serviceDepartNameMap == null || serviceDepartNameMap.isEmpty()) {

			} else {
				logger.debug("调用会员中心查询服务部门结果：" + JSON.toJSONString(serviceDepartNameMap));
				respBo.setServiceDepartDescr(serviceDepartNameMap.get(inf.getProjectId()));
			}
		}
		
		return resp;
	}

	/**
	 * Returns an error message for a null request or a null channelType, otherwise null.
	 */
	private String validateArg(BusiSubAccountInfoReqBO reqBo) {
		if (reqBo == null) {
			return "入参对象不能为空";
		} else if (StringUtils.isEmpty(reqBo.getChannelType())) {
			return "channelType不能为空";
		}
		return null;
	}
}
