/*
 * Creates a main bank account for a user's company, together with one active bank-business
 * sub-account under it. The user's department and company IDs are first looked up and written into
 * the request, and the required fields are checked. The main account is then added, a project ID
 * is taken from the request or from the user's project list, and the sub-account is built and
 * added. The response echoes the stored main account's fields plus a readable description of its
 * source.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAddMainAcctService;
import com.zenronix.pfscext.api.busi.bo.BusiAddMainAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddMainAcctRspBO;
import com.zenronix.pfscext.dao.po.MainAcctInfo;
import com.zenronix.pfscext.dao.po.SubAcctInfo;
import com.zenronix.pfscext.enums.CompanyType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.enums.SubAccountStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;
import com.zenronix.pfscext.service.atom.AccountAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.MainAccountService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description：新添主账号业务服务实现
 */
@Service
public class BusiAddMainAcctServiceImpl implements BusiAddMainAcctService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAddMainAcctServiceImpl.class);

    /**
     * Five collaborators, set once through the constructor. The main and sub account services
     * receive the new accounts, and the user info service supplies org and project data. The atom
     * service names the sub-account, and the enum service renders descriptions.
     */
    private MainAccountService mainAccountService;
    private EnumsService enumsService;
    private SubAccountService subAcctService;
    private AccountAtomService accountAtomService;
    private UserInfoService userInfoService;

    @Autowired
    public BusiAddMainAcctServiceImpl(MainAccountService mainAccountService,
            EnumsService enumsService,
            SubAccountService subAcctService,
            AccountAtomService accountAtomService,
            UserInfoService userInfoService) {
        this.mainAccountService = mainAccountService;
        this.enumsService = enumsService;
        this.subAcctService = subAcctService;
        this.accountAtomService = accountAtomService;
        this.userInfoService = userInfoService;
    }


    @Override
    public BusiAddMainAcctRspBO addMainAcct(BusiAddMainAcctReqBO req) {

        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("新添主账号业务服务入参：").append(req.toString()).toString());
        }
        // 根据用户ID,查询其所属的组织+机构ID
        UserDetailInfoBO userDetailInfoBO = userInfoService.queryUserInfoByUserId(req.getUserId());
        // When the user is not found, the request keeps the org and company IDs the caller sent,
        // and the company ID check below tests those instead.
        if (userDetailInfoBO != null) {
            req.setOrgId(userDetailInfoBO.getOrgId()); // 用户所属的部门ID
            req.setCompanyId(userDetailInfoBO.getCompanyId()); // 用户所属的公司ID
        }
        if (req.getSource() == null || !StringUtils.hasText(req.getSource())) {
            throw new PfscExtBusinessException("0001", "新添主账号业务服务-来源不能为空");
        } else if (req.getMainAcctNo() == null || !StringUtils.hasText(req.getMainAcctNo())) {
            throw new PfscExtBusinessException("0001", "新添主账号业务服务-主账号不能为空");
        } else if (req.getMainAcctNo().length() > 50) {
            throw new PfscExtBusinessException("0001", "新添主账号业务服务-主账号长度不能超过50");
        } else if (req.getMainAcctName() == null || !StringUtils.hasText(req.getMainAcctName())) {
            throw new PfscExtBusinessException("0001", "新添主账号业务服务-主账号名称不能为空");
        } else if (req.getOpenBank() == null || !StringUtils.hasText(req.getOpenBank())) {
            throw new PfscExtBusinessException("0001", "新添主账号业务服务-开户银行不能为空");
        } else if (req.getCompanyId() == null) {// 机构号
            throw new PfscExtBusinessException("0001", "新添主账号业务服务-机构号不能为空");
        } else {
            MainAcctInfo mainAcctInfo = new MainAcctInfo();
            mainAcctInfo.setSource(req.getSource());
            // The main account's org ID is the company ID, not the department ID held in
            // req.getOrgId().
            mainAcctInfo.setOrgId(req.getCompanyId());
            mainAcctInfo.setMainAcctNo(req.getMainAcctNo());
            mainAcctInfo.setMainAcctName(req.getMainAcctName());
            mainAcctInfo.setOpenBank(req.getOpenBank());
            MainAcctInfo returnMainAcc = mainAccountService.addAccount(mainAcctInfo);
            Integer srvType = SubAccountServiceType.BANK_BUSINESS.getCode();
            // When the purchaser account user field is given, it is used directly as the project
            // ID and the user's project list is not queried.
            Long projectId = req.getPurchaserAccountUser();
            if (projectId == null) {
                List<ProjectInfoBO> projectInfoBOList = userInfoService.queryProjectInfoByUserId(req.getUserId());
                if (!CollectionUtils.isEmpty(projectInfoBOList)) {
                    // Only the first project in the list is used; if projects A and B are
                    // returned, A's account ID becomes the sub-account's project ID.
                    projectId = projectInfoBOList.get(0).getAccountId();
                }
                // This check runs after addAccount has already returned, so the exception comes
                // after the main account call.
                if (projectId == null) {
                    logger.error(new StringBuilder("专业公司建立资金账号失败,无效的账套ID=").append(projectId).toString());
                    throw new PfscExtBusinessException("0001", "请求中未发现有效的账套ID");
                }
            }
            Long acctOrgId = req.getCompanyId();
            Integer companyType = CompanyType.OTHER.getCode();
            String mainAcctNo = req.getMainAcctNo();
            // Overdraft limit given to every sub-account created here; it is built from a string
            // so the 13-digit value is exact.
            BigDecimal overDraft = new BigDecimal("9999999999999");

            SubAcctInfo subAcct = new SubAcctInfo();
            subAcct.setLoginId(req.getUserId()); // 新添主账号业务服务的入参就是有用户ID
            // The creating org is the user's department while the owning org is the company,
            // matching the two IDs filled in from the user lookup.
            subAcct.setCreateOrgId(req.getOrgId());
            subAcct.setMainAcctNo(mainAcctNo);
            subAcct.setOrgId(acctOrgId);
            //银行业务的子账户名称
            String subAcctName = accountAtomService.obtainSubAccountName4Oper(mainAcctNo, srvType);
            subAcct.setSubAcctName(subAcctName);

            subAcct.setServiceType(srvType); // 银行业务
            subAcct.setProjectId(projectId);
            subAcct.setCompanyType(companyType);
            subAcct.setOverdraft(overDraft);
            subAcct.setStatus(SubAccountStatus.ACTIVED.getCode());

            subAcct = this.subAcctService.addSubAccount(subAcct);

            BusiAddMainAcctRspBO busiAddMainAcctRspBO = new BusiAddMainAcctRspBO();
            // The response is filled from the record addAccount returned rather than from the
            // request, so it reflects what the main account service handed back.
            busiAddMainAcctRspBO.setCompanyId(returnMainAcc.getOrgId());
            busiAddMainAcctRspBO.setSource(returnMainAcc.getSource());
            busiAddMainAcctRspBO.setMainAcctName(returnMainAcc.getMainAcctName());
            busiAddMainAcctRspBO.setMainAcctNo(returnMainAcc.getMainAcctNo());
            busiAddMainAcctRspBO.setOpenBank(returnMainAcc.getOpenBank());
            // 查询来源的描述名
            busiAddMainAcctRspBO.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(returnMainAcc.getSource())));
            return busiAddMainAcctRspBO;
        }
    }
}
