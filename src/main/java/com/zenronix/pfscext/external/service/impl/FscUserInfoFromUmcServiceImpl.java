/*
 * Wraps three member-center calls (member detail by user id, fuzzy member search by name, and
 * account-set list by user id) and maps each response into this module's own business objects.
 * Each public method builds a request object, calls the injected service, logs request and
 * response as JSON at debug level, and copies what came back into a freshly created result. None
 * of the methods returns null: on blank input or an empty response the caller gets an empty object
 * or an empty list. The methods share no state beyond the injected services and the paging
 * constants, so they can be called in any order.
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
 * @description: 调用会员中心接口查询用户信息
 */
@Service("fscUserInfoFromUmcService")
public class FscUserInfoFromUmcServiceImpl implements FscUserInfoFromUmcService {
    private static final Logger LOGGER = LoggerFactory.getLogger(FscUserInfoFromUmcServiceImpl.class);

    /**
     * Paging values for the name search: page 1 with size 999999 asks for every match in a single
     * page, so matches beyond that count would not be returned.
     */
    private static final Integer DEFAULT_PAGE_NO = 1;
    private static final Integer DEFAULT_PAGE_SIZE = 999999;

    /**
     * 会员信息查询接口
     */
    @Autowired
    private UmcMemDetailQueryAbilityService umcMemDetailQueryAbilityService;

    /**
     * 用户名模糊查询用户ID列表接口
     */
    @Autowired
    private UmcQryMemByManagementAbilityService umcQryMemByManagementAbilityService;

    /**
     * 查询账套信息列表接口
     */
    @Autowired
    private UmcQryMemEnterpriseAccountListAbilityService umcQryMemEnterpriseAccountListAbilityService;

    /**
     * 查询用户详细信息
     */
    @Override
    public UserDetailInfoBO queryUserInfoByUserId(Long userId) {
        // The result is created up front so that a null userId or an empty response still yields a
        // non-null object whose fields stay at their defaults.
        UserDetailInfoBO userDetailInfoBO = new UserDetailInfoBO();
        if (userId != null) {
            UmcMemDetailQueryAbilityReqBO memDetailQueryAbilityReqBO = new UmcMemDetailQueryAbilityReqBO();
            memDetailQueryAbilityReqBO.setUserIdWeb(userId);

            LOGGER.debug("调用会员中心服务查询用户信息入参：" + JSON.toJSONString(memDetailQueryAbilityReqBO));
            UmcMemDetailQueryAbilityRspBO memDetailQueryAbilityRspBO = umcMemDetailQueryAbilityService.memDetailQuery(memDetailQueryAbilityReqBO);
            LOGGER.debug("调用会员中心服务查询用户信息返回出参：" + JSON.toJSONString(memDetailQueryAbilityRspBO));

            // Both the response and its nested detail object may be absent; copying only when both
            // exist avoids a NullPointerException.
            if (memDetailQueryAbilityRspBO != null && memDetailQueryAbilityRspBO.getUmcMemDetailInfoAbilityRspBO() != null) {
                // Spring BeanUtils copies only properties whose names and types match between the
                // member-center detail and UserDetailInfoBO; any other field of the result stays
                // unset.
                BeanUtils.copyProperties(memDetailQueryAbilityRspBO.getUmcMemDetailInfoAbilityRspBO(), userDetailInfoBO);
            }
        }
        LOGGER.debug("调用会员查询用户信息supplier出参：" + JSON.toJSONString(userDetailInfoBO));
        return userDetailInfoBO;
    }

    /**
     * 根据用户名模糊查询用户ID列表
     */
    @Override
    public List<Long> queryUserIdListByUserNameLike(String userName) {
        List<Long> userIdList = new ArrayList<>();
        // hasText rejects null, empty and whitespace-only names, so for example "  " returns an
        // empty list without making the remote call.
        if (StringUtils.hasText(userName)) {
            UmcQryMemByManagementAbilityReqBO qryMemByManagementAbilityReqBO = new UmcQryMemByManagementAbilityReqBO();
            // The user name is placed in memName2, which is the field sent to qryMem for the fuzzy
            // match.
            qryMemByManagementAbilityReqBO.setMemName2(userName);
            qryMemByManagementAbilityReqBO.setPageNo(DEFAULT_PAGE_NO);
            qryMemByManagementAbilityReqBO.setPageSize(DEFAULT_PAGE_SIZE);

            LOGGER.debug("调用会员中心服务查询用户ID列表入参：" + JSON.toJSONString(qryMemByManagementAbilityReqBO));
            UmcQryMemByManagementAbilityRspBO qryMemByManagementAbilityRspBO = umcQryMemByManagementAbilityService.qryMem(qryMemByManagementAbilityReqBO);
            LOGGER.debug("调用会员中心服务查询用户ID列表返回出参：" + JSON.toJSONString(qryMemByManagementAbilityRspBO));


            if (qryMemByManagementAbilityRspBO != null && !CollectionUtils.isEmpty(qryMemByManagementAbilityRspBO.getRows())) {
                // Ids are collected in row order, one per row, with no de-duplication or null
                // filtering.
                for (UmcMemDetailInfoAbilityBO umcMemDetailInfoAbilityBO : qryMemByManagementAbilityRspBO.getRows()) {
                    userIdList.add(umcMemDetailInfoAbilityBO.getUserId());
                }
            }
        }
        LOGGER.debug("调用会员查询用户ID列表supplier出参：" + JSON.toJSONString(userIdList));
        return userIdList;
    }

    /**
     * 通过用户ID查询项目/账套信息
     */
    @Override
    public List<ProjectInfoBO> queryProjectInfoByUserId(Long userId) {
        List<ProjectInfoBO> projectInfoBOList = new ArrayList<>();

        // userId is set without a null check, so a null id is still sent to the account-set
        // service.
        UmcQryMemEnterpriseAccountListAbilityReqBO qryMemEnterpriseAccountListAbilityReqBO = new UmcQryMemEnterpriseAccountListAbilityReqBO();
        qryMemEnterpriseAccountListAbilityReqBO.setUserIdWeb(userId);

        LOGGER.debug("调用会员中心服务查询账套信息列表入参：" + JSON.toJSONString(qryMemEnterpriseAccountListAbilityReqBO));
        UmcQryMemEnterpriseAccountListAbilityRspBO qryMemEnterpriseAccountListAbilityRspBO = umcQryMemEnterpriseAccountListAbilityService.qryMemEnterpriseAccountList(qryMemEnterpriseAccountListAbilityReqBO);
        LOGGER.debug("调用会员中心服务查询账套信息列表返回出参：" + JSON.toJSONString(qryMemEnterpriseAccountListAbilityRspBO));

        if (qryMemEnterpriseAccountListAbilityRspBO != null && !CollectionUtils.isEmpty(qryMemEnterpriseAccountListAbilityRspBO.getRows())) {
            for (UmcEnterpriseAccountBO umcEnterpriseAccountBO : qryMemEnterpriseAccountListAbilityRspBO.getRows()) {
                ProjectInfoBO projectInfoBO = new ProjectInfoBO();
                // Each account row is copied into a new ProjectInfoBO by matching property names,
                // which gives one project entry per returned row.
                BeanUtils.copyProperties(umcEnterpriseAccountBO, projectInfoBO);
                projectInfoBOList.add(projectInfoBO);
            }
        }
        LOGGER.debug("调用会员查询账套信息列表supplier出参：" + JSON.toJSONString(projectInfoBOList));
        return projectInfoBOList;
    }
}
