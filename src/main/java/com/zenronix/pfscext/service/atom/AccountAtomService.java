/*
 * Builds sub-account display names by loading the main account record and joining descriptive
 * strings. For purchasing, the name is the order-source description followed by the project's
 * account name. For operations, it is the organization name, then the source description, then the
 * service-type description. Both methods return an empty string when an input is blank or null.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.MainAcctInfoMapper;
import com.zenronix.pfscext.dao.po.MainAcctInfo;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SubAccountServiceType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 账户相关原子服务处理类
 */
@Service
public class AccountAtomService {
	
	@Autowired
	private MainAcctInfoMapper mainAcctInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;
	
	/**
	 * 根据采购主账号和项目ID查询子账号名称
	 */
	public String obtainSubAccountName4Purchase(String mainAcctNo, Long projectId) {
		StringBuilder sb = new StringBuilder();
		// A blank account number or a null project id skips every lookup and leaves the builder
		// empty, so "" is returned.
		if(StringUtils.hasText(mainAcctNo) && null != projectId) {
			MainAcctInfo mainAcctInfo = this.mainAcctInfoMapper.selectByMainAcc(mainAcctNo);
			String sourceDescr = OrderSource.getInstance(mainAcctInfo.getSource()).getDescr();
			String projectName = this.organizationInfoService.queryProjectName(projectId).getAccountName();
			// The parts are joined with no separator, so source description "A" and project name
			// "B" give "AB".
			sb.append(sourceDescr).append(projectName);
		}
		return sb.toString();
	}

	/**
	 * 根据运营主账号和子账号服务类型查询子账号名称
	 */
	public String obtainSubAccountName4Oper(String mainAcctNo, Integer serviceType) {
		StringBuilder sb = new StringBuilder();
		if(StringUtils.hasText(mainAcctNo) && null != serviceType) {
			MainAcctInfo mainAcctInfo = this.mainAcctInfoMapper.selectByMainAcc(mainAcctNo);
			String operUnitName = this.organizationInfoService.queryOrgName(mainAcctInfo.getOrgId());
			String sourceDescr = OrderSource.getInstance(mainAcctInfo.getSource()).getDescr();
			String serviceTypeDescr = SubAccountServiceType.getInstance(serviceType).getDescr();
			// Appended in this fixed order with no separators: organization name, then source,
			// then service type.
			sb.append(operUnitName).append(sourceDescr).append(serviceTypeDescr);
		}
		return sb.toString();
	}
	
}
