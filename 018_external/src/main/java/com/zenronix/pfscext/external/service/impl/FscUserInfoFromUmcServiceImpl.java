/*
 * Fetches user data from the member center and maps it into the finance module's own BOs. Each
 * method builds a request, logs it, calls one member service, logs the response and then copies or
 * extracts fields. None of them returns null: missing input or an empty response yields an empty
 * object or list. The only shared state is the fixed paging pair used to pull all name matches in
 * one call, plus the injected services.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.api.FscUserInfoFromUmcService;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;
import com.zenronix.umc.ability.UmcMemDetailQueryAbilityService;
import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcQryMemByManagementAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcQryMemByManagementAbilityRspBO;
import com.zenronix.umc.ability.user.UmcQryMemByManagementAbilityService;
import com.zenronix.umcext.ability.account.UmcQryMemEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryMemEnterpriseAccountListAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryMemEnterpriseAccountListAbilityRspBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 从会员服务查询用户信息接口
 * */
@Service("fscUserInfoFromUmcService")
public class FscUserInfoFromUmcServiceImpl implements FscUserInfoFromUmcService {
    private static final Logger LOGGER = LoggerFactory.getLogger(FscUserInfoFromUmcServiceImpl.class);

    // 查询所有分页参数
    private static final Integer DEFAULT_PAGE_NO = 1;
    /**
     * Page 1 with a page size of 999999 is meant to fetch every match in one request; any matches
     * beyond that size are not returned.
     */
    private static final Integer DEFAULT_PAGE_SIZE = 999999;

    @Autowired
    private UmcMemDetailQueryAbilityService umcMemDetailQueryAbilityService;
    @Autowired
    private UmcQryMemByManagementAbilityService umcQryMemByManagementAbilityService;
    @Autowired
    private UmcQryMemEnterpriseAccountListAbilityService umcQryMemEnterpriseAccountListAbilityService;

    /**
     * 根据userid查询用户信息
     *
     * @param userId 用户id
     * @return 用户信息
     */
    @Override
    public UserDetailInfoBO queryUserInfoByUserId(Long userId) {
        // Returned with default fields when userId is null or the response carries no detail info.
        UserDetailInfoBO userDetailInfoBO = new UserDetailInfoBO();

        // A null userId skips the remote call entirely.
        if (null != userId) {
            UmcMemDetailQueryAbilityReqBO memDetailQueryAbilityReqBO = new UmcMemDetailQueryAbilityReqBO();
            memDetailQueryAbilityReqBO.setUserIdWeb(userId);
            LOGGER.debug("调用会员中心服务查询用户信息入参：" + JSON.toJSONString(memDetailQueryAbilityReqBO));

            UmcMemDetailQueryAbilityRspBO memDetailQueryAbilityRspBO = umcMemDetailQueryAbilityService.memDetailQuery(memDetailQueryAbilityReqBO);

            LOGGER.debug("调用会员中心服务查询用户信息返回出参：" + JSON.toJSONString(memDetailQueryAbilityRspBO));

            if (null != memDetailQueryAbilityRspBO && null != memDetailQueryAbilityRspBO.getUmcMemDetailInfoAbilityRspBO()) {
                // Copies properties with matching names from the detail info into the result;
                // fields without a match stay unset.
                BeanUtils.copyProperties(memDetailQueryAbilityRspBO.getUmcMemDetailInfoAbilityRspBO(), userDetailInfoBO);
            }
        }

        LOGGER.debug("调用会员查询用户信息supplier出参：" + JSON.toJSONString(userDetailInfoBO));

        return userDetailInfoBO;
    }

    /**
     * 根据username近似查询用户ID列表
     *
     * @param userName 用户名字
     * @return 用户ID列表
     */
    @Override
    public List<Long> queryUserIdListByUserNameLike(String userName) {
        List<Long> userIdList = new ArrayList<>();

        // hasText rejects null, empty and whitespace-only names, so they return an empty list
        // without a remote call.
        if (StringUtils.hasText(userName)) {
            UmcQryMemByManagementAbilityReqBO qryMemByManagementAbilityReqBO = new UmcQryMemByManagementAbilityReqBO();
            // The name is passed through unchanged, and any similarity matching is done by the
            // member center.
            qryMemByManagementAbilityReqBO.setMemName2(userName);
            qryMemByManagementAbilityReqBO.setPageNo(DEFAULT_PAGE_NO);
            // Only one page is requested, so the method relies on DEFAULT_PAGE_SIZE being large
            // enough to cover every match.
            qryMemByManagementAbilityReqBO.setPageSize(DEFAULT_PAGE_SIZE);
            LOGGER.debug("调用会员中心服务查询用户ID列表入参：" + JSON.toJSONString(qryMemByManagementAbilityReqBO));

            UmcQryMemByManagementAbilityRspBO qryMemByManagementAbilityRspBO = umcQryMemByManagementAbilityService.qryMem(qryMemByManagementAbilityReqBO);

            LOGGER.debug("调用会员中心服务查询用户ID列表返回出参：" + JSON.toJSONString(qryMemByManagementAbilityRspBO));

            if (null != qryMemByManagementAbilityRspBO && !CollectionUtils.isEmpty(qryMemByManagementAbilityRspBO.getRows())) {
                for (UmcMemDetailInfoAbilityBO umcMemDetailInfoAbilityBO : qryMemByManagementAbilityRspBO.getRows()) {
                    // Collects one user ID per row in response order, without removing duplicates
                    // or nulls.
                    userIdList.add(umcMemDetailInfoAbilityBO.getUserId());
                }
            }
        }

        LOGGER.debug("调用会员查询用户ID列表supplier出参：" + JSON.toJSONString(userIdList));

        return userIdList;
    }

    /**
     * 根据userid查询工程信息列表
     *
     * @param userId 用户ID
     * @return 工程信息列表
     */
    @Override
    public List<ProjectInfoBO> queryProjectInfoByUserId(Long userId) {
        // Unlike the other two methods, userId is not checked, so a null value is still sent to
        // the member service.
        List<ProjectInfoBO> projectInfoBOList = new ArrayList<>();

        UmcQryMemEnterpriseAccountListAbilityReqBO qryMemEnterpriseAccountListAbilityReqBO = new UmcQryMemEnterpriseAccountListAbilityReqBO();
        qryMemEnterpriseAccountListAbilityReqBO.setUserIdWeb(userId);
        LOGGER.debug("调用会员中心服务查询账套信息列表入参：" + JSON.toJSONString(qryMemEnterpriseAccountListAbilityReqBO));

        UmcQryMemEnterpriseAccountListAbilityRspBO qryMemEnterpriseAccountListAbilityRspBO = umcQryMemEnterpriseAccountListAbilityService.qryMemEnterpriseAccountList(qryMemEnterpriseAccountListAbilityReqBO);

        LOGGER.debug("调用会员中心服务查询账套信息列表返回出参：" + JSON.toJSONString(qryMemEnterpriseAccountListAbilityRspBO));

        if (null != qryMemEnterpriseAccountListAbilityRspBO && !CollectionUtils.isEmpty(qryMemEnterpriseAccountListAbilityRspBO.getRows())) {
            for (UmcEnterpriseAccountBO umcEnterpriseAccountBO : qryMemEnterpriseAccountListAbilityRspBO.getRows()) {
                ProjectInfoBO projectInfoBO = new ProjectInfoBO();
                // Each enterprise account row becomes a ProjectInfoBO by matching property names;
                // for example, a property that exists only in the account class is dropped.
                BeanUtils.copyProperties(umcEnterpriseAccountBO, projectInfoBO);
                projectInfoBOList.add(projectInfoBO);
            }
        }

        LOGGER.debug("调用会员查询账套信息列表supplier出参：" + JSON.toJSONString(projectInfoBOList));

        // Empty when the response is null or has no rows.
        return projectInfoBOList;
    }
}
