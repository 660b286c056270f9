/*
 * Creates a sub-account from a request and returns a response describing the stored account. The
 * request's orgId and companyId are first replaced by the user-center values when a user record is
 * found. Then channelType picks a branch: 11 to 19 for company channels, of which only 11 and 12
 * derive fields, or 21 to 29 for the other channel. Each branch derives the main account number,
 * project id, account org, service type and company type. The filled SubAcctInfo goes to
 * SubAccountService and is reread with its main account. The response is then built, with code
 * "0000", "18000" or "18001".
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiProSubAccountAddService;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.MainAcctInfoMapper;
import com.zenronix.pfscext.dao.PurchaseUnitInfoMapper;
import com.zenronix.pfscext.dao.po.MainAcctInfo;
import com.zenronix.pfscext.dao.po.SubAcctInfo;
import com.zenronix.pfscext.enums.CompanyType;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.enums.SubAccountStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.SubAccountRespInitService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 专业公司子账号新增服务实现
 *
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiProSubAccountAddService.class)
public class BusiProSubAccountAddServiceImpl implements BusiProSubAccountAddService {



    private static final Logger logger = LoggerFactory.getLogger(BusiProSubAccountAddServiceImpl.class);

    private SubAccountService subAcctService;

    private SubAccountRespInitService initSerivce;

    private MainAcctInfoMapper mainAcctInfoMapper;

    private OrganizationInfoService organizationInfoService;

    private PurchaseUnitInfoMapper purchaseUnitInfoMapper;

    private EnumsService enumsService;

    private UserInfoService userInfoService;

    /**
     * Dependencies come in through the constructor and are set once, so each field is non-null
     * only if the container supplies every collaborator.
     */
    @Autowired
    public BusiProSubAccountAddServiceImpl(SubAccountService subAcctService, SubAccountRespInitService initSerivce,
                                           MainAcctInfoMapper mainAcctInfoMapper, OrganizationInfoService organizationInfoService,
                                           PurchaseUnitInfoMapper purchaseUnitInfoMapper, EnumsService enumsService, UserInfoService userInfoService) {
        this.subAcctService = subAcctService;
        this.initSerivce = initSerivce;
        this.mainAcctInfoMapper = mainAcctInfoMapper;
        this.organizationInfoService = organizationInfoService;
        this.purchaseUnitInfoMapper = purchaseUnitInfoMapper;
        this.enumsService = enumsService;
        this.userInfoService = userInfoService;
    }

    /**
     * 建立子账号
     */
    public BusiSubAccountInfoRspBO addSubAccount(BusiSubAccountInfoReqBO reqBO) {
        // The guard skips building the reqBO.toString() concatenation when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("\u65b0\u589e\u5b50\u8d26\u53f7BO:" + reqBO.toString());
        }

        /**查询用户信息*/
        UserDetailInfoBO userDetailInfoBO = userInfoService.queryUserInfoByUserId(reqBO.getUserId());

        //如果结果不为空，则使用用户中心的信息替换请求中携带的信息
        if (null != userDetailInfoBO) {
            // User-center values overwrite whatever the caller sent, so a request's own orgId and
            // companyId survive only when the lookup returns null.
            reqBO.setOrgId(userDetailInfoBO.getOrgId());
            reqBO.setCompanyId(userDetailInfoBO.getCompanyId());
        }

        // Read after the overwrite, so the creating org recorded on the account is the user-center
        // org when one exists.
        Long oprOrgId = reqBO.getOrgId();
        Long superiorOrgId = reqBO.getSuperiorOrgId();

        Long companyId = reqBO.getCompanyId();
        if (oprOrgId == null) {
            throw new PfscExtBusinessException("0001", "\u65b0\u589e\u5b50\u8d26\u53f7\u5931\u8d25,\u5f53\u524d\u64cd\u4f5c\u5458\u673a\u6784\u53f7\u4e3a\u7a7a");
        }
        Integer channelType = reqBO.getChannelType();
        if (channelType == null) {
            throw new PfscExtBusinessException("0001", "\u65b0\u589e\u5b50\u8d26\u53f7\u5931\u8d25,\u6e20\u9053\u7c7b\u578bchannelType\u4e0d\u80fd\u4e3a\u7a7a");
        }
        Integer srvType = reqBO.getServiceType();
        String mainAcctNo = reqBO.getMainAcctNo();
        String source = reqBO.getSource();
        Long acctOrgId = reqBO.getAcctOrgId();
        Long projectId = reqBO.getProjectId();
        String subAcctName = reqBO.getSubAcctName();
        Integer companyType = reqBO.getAcctCompanyType();

        /**
         * 如果信用额度字段不传值，则默认信用额度=0
         */
        BigDecimal overDraft = reqBO.getOverdraft();
        SubAcctInfo subAcct = new SubAcctInfo();

        // A missing overdraft defaults to zero; channel 11 later replaces it regardless of the
        // request.
        if(overDraft == null){
            overDraft = BigDecimal.ZERO;
        }

        if (!StringUtils.hasText(subAcctName)) {
            throw new PfscExtBusinessException("0001", "\u5b50\u8d26\u53f7\u540d\u79f0\u5fc5\u987b\u8f93\u5165");
        }
        BusiSubAccountInfoRspBO respBo = new BusiSubAccountInfoRspBO();
        // Both bounds are exclusive, so 10, 20 and 30 fall to the final else and throw; for 13 to
        // 19 only the companyId check and the superiorOrgId swap run, and the other request values
        // pass through unchanged.
        if (channelType > 10 && channelType < 20) {
            //0.校验companyID
            if (companyId == null) {
                throw new PfscExtBusinessException("0001", "\u8bf7\u6c42\u4e2d\u65e0\u6cd5\u627e\u5230\u516c\u53f8\u673a\u6784(companyId)");
            }
            // From here on, the main account is looked up by the company id rather than the
            // request's superiorOrgId.
            superiorOrgId = companyId;
            if (channelType == 11) {
                if (srvType == null) {
                    throw new PfscExtBusinessException("0001", "\u5b50\u8d26\u53f7\u670d\u52a1\u7c7b\u578b\u5fc5\u987b\u8f93\u5165");
                }
                // The DEFAULT service type is set only by the channel 12 and 21 to 29 branches, so
                // channel 11 must name another type.
                if (SubAccountServiceType.DEFAULT.getCode().equals(srvType)) {
                    throw new PfscExtBusinessException("0001", "\u4e0d\u5141\u8bb8\u5efa\u7acb\u6b64\u79cd\u670d\u52a1\u7c7b\u578b\u7684\u5b50\u8d26\u53f7");
                }
                // purchaserAccountUser replaces any request projectId; when it is null the user's
                // first project account id is used, and the request fails if that is null too.
                projectId = reqBO.getPurchaserAccountUser();
                if (projectId == null) {
                    projectId = queryAccountId(reqBO.getUserId());
                    if (projectId == null) {
                        logger.error("\u4e13\u4e1a\u516c\u53f8\u5efa\u7acb\u8d44\u91d1\u8d26\u53f7\u5931\u8d25,\u65e0\u6548\u7684\u8d26\u5957ID=" + projectId);
                        throw new PfscExtBusinessException("0001", "\u8bf7\u6c42\u4e2d\u672a\u53d1\u73b0\u6709\u6548\u7684\u8d26\u5957ID");
                    }
                }
                // Channel 11 accounts belong to the company itself and are always typed OTHER.
                acctOrgId = superiorOrgId;
                companyType = CompanyType.OTHER.getCode();
                if (!StringUtils.hasText(mainAcctNo)) {
                    mainAcctNo = getMainAcct(source, superiorOrgId);//逻辑放在方法中
                }
                // Channel 11 ignores the requested overdraft and uses this fixed large limit.
                overDraft = new BigDecimal("9999999999999");

            } else if (channelType == 12) {
                //查询机构号
                if (acctOrgId == null) {
                    // The project id feeds the org lookup below, so it is filled from the user's
                    // projects first when the request lacks it.
                    if (projectId == null) {
                        projectId = queryAccountId(reqBO.getUserId());
                    }
                    //根据账套ID查询子账号所属的机构号
                    ProjectInfoBO projectInfoBO = organizationInfoService.queryProjectName(projectId);
                    // This case returns a response with code "18001" instead of throwing, so
                    // callers see it as a normal reply.
                    if (null == projectInfoBO || null == projectInfoBO.getOrgId()) {
                        respBo.setRespCode("18001");
                        respBo.setRespDesc("\u6839\u636e\u8d26\u5957ID\u4ece\u4f1a\u5458\u4e2d\u5fc3\u67e5\u8be2\u4e0d\u5230\u5b50\u8d26\u53f7\u6240\u5c5e\u7684\u673a\u6784\u53f7");
                        return respBo;
                    }
                    acctOrgId = projectInfoBO.getOrgId();
                }
                // The request's company type must be one that CompanyType.convert recognises,
                // because channel 12 does not set it.
                if (CompanyType.convert(companyType) == null) {
                    throw new PfscExtBusinessException("0001", "\u5b50\u8d26\u53f7\u5fc5\u987b\u6307\u5b9a\u662f\u7528\u4e8e\u91c7\u8d2d\u5355\u4f4d\u6216\u4f9b\u5e94\u5546");
                }
                // This check covers the path where acctOrgId was supplied and the project id was
                // never looked up above.
                if (projectId == null) {
                    projectId = queryAccountId(reqBO.getUserId());
                    if (projectId == null) {
                        throw new PfscExtBusinessException("0001", "\u8d26\u5957ID\u5fc5\u987b\u8f93\u5165");
                    }
                }
                srvType = SubAccountServiceType.DEFAULT.getCode();
                if (!StringUtils.hasText(mainAcctNo)) {
                    mainAcctNo = getMainAcct(source, superiorOrgId);//逻辑放在方法中
                }
            }
        } else if (channelType > 20 && channelType < 30) {
            //校验机构号
            if (acctOrgId == null) {
                throw new PfscExtBusinessException("0001", "\u5b50\u8d26\u53f7\u6240\u5c5e\u7684\u673a\u6784ID\u5fc5\u987b\u8f93\u5165");
            }
            if (projectId == null) {
                projectId = queryAccountId(reqBO.getUserId());
                if (projectId == null) {
                    throw new PfscExtBusinessException("0001", "\u8d26\u5957ID\u5fc5\u987b\u8f93\u5165");
                }
            }
            // Channels 21 to 29 always create purchaser accounts with the DEFAULT service type,
            // whatever the request says.
            companyType = CompanyType.PURCHASER.getCode();
            //设置业务类型
            srvType = SubAccountServiceType.DEFAULT.getCode();
            if (!StringUtils.hasText(mainAcctNo)) {
                mainAcctNo = getMainAcct(source, superiorOrgId);//逻辑放在方法中
            }
        } else {
            throw new PfscExtBusinessException("0001", "\u672a\u77e5\u7684\u64cd\u4f5c\u6e20\u9053\u7c7b\u578bchannelType");
        }


        subAcct.setLoginId(reqBO.getUserId());
        subAcct.setCreateOrgId(oprOrgId);
        subAcct.setMainAcctNo(mainAcctNo);
        subAcct.setOrgId(acctOrgId);
        // Same value as subAcctName, which was checked for text above.
        subAcct.setSubAcctName(reqBO.getSubAcctName());
        subAcct.setServiceType(srvType);
        subAcct.setProjectId(projectId);
        subAcct.setCompanyType(companyType);

        subAcct.setOverdraft(overDraft);

        //建立后，状态直接为启用
        subAcct.setStatus(SubAccountStatus.ACTIVED.getCode());
        //建立子账号
        subAcct = subAcctService.addSubAccount(subAcct);
        // The response is filled from the reread account before the respCode check, so a failed
        // save still goes through initRespBo.
        SubAcctInfoExt extInfo = subAcctService.getWithMainAccount(subAcct.getSubAcctNo());
        initSerivce.initRespBo(extInfo, respBo);
        // A status description is added only when the response status maps to a SubAccountStatus.
        SubAccountStatus sta = SubAccountStatus.getCode(respBo.getStatus());
        if (sta != null) {
            String name = enumsService.getDescr(sta);
            respBo.setStatusDescr(name);
        }
        // Any code other than "0000" from the save becomes response code "18000", with the
        // service's own description passed through.
        if (!"0000".equals(subAcct.getRespCode())) {
            respBo.setRespCode("18000");
            respBo.setRespDesc(subAcct.getRespDesc());
            return respBo;
        }

        // A CLOSED account after saving still counts as success with code "0000"; only the
        // description differs.
        if (subAcct.getStatus().equals(SubAccountStatus.CLOSED.getCode())) {
            respBo.setRespDesc("\u8d26\u6237\u65b0\u589e\u6210\u529f\uff0c\u72b6\u6001\u4e3a\u505c\u7528\uff0c\u8bf7\u7ef4\u62a4\u5408\u540c\u4fe1\u606f");
        } else {
            respBo.setRespDesc("\u65b0\u589e\u6210\u529f");
        }


        respBo.setRespCode("0000");


        return respBo;

    }

    /**
     * 根据来源获取主账号
     */
    private String getMainAcct(String source, Long mainAcctOrg) {
        // Both arguments are required; the main account row is keyed on the org plus the source,
        // and a missing row throws with code "18001" rather than returning a response.
        logger.info("\u5efa\u5b50\u8d26\u53f7\u67e5\u8be2\u4e3b\u8d26\u53f7,\u6765\u6e90=" + source + ",\u4e3b\u8d26\u53f7\u673a\u6784=" + mainAcctOrg);
        if (!StringUtils.hasText(source)) {
            throw new PfscExtBusinessException("0001", "\u6765\u6e90\u5fc5\u987b\u8f93\u5165");
        }
        if (mainAcctOrg == null) {
            throw new PfscExtBusinessException("0001", "\u4e3b\u8d26\u53f7\u7684\u673a\u6784\u53f7\u65e0\u6548");
        }
        MainAcctInfo mainInfo = mainAcctInfoMapper.selectByPrimaryKey(mainAcctOrg, source);
        if (mainInfo == null) {
            throw new PfscExtBusinessException("18001", "\u6b64\u673a\u6784\u5bf9\u5e94\u7684\u4e13\u4e1a\u516c\u53f8\u672a\u5f00\u901a\u6b64\u6765\u6e90\u7684\u4e3b\u8d26\u53f7");
        }
        return mainInfo.getMainAcctNo();
    }

    /**
     * 查询账套ID
     */
    private Long queryAccountId(Long userId) {
        // Takes the accountId of the first project the user service returns, so the result depends
        // on that list's order; a null or empty list gives null.
        Long accountId = null;
        List<ProjectInfoBO> projectInfoBOList = userInfoService.queryProjectInfoByUserId(userId);
        if (!CollectionUtils.isEmpty(projectInfoBOList)) {
            accountId = projectInfoBOList.get(0).getAccountId();
        }
        return accountId;
    }

}
