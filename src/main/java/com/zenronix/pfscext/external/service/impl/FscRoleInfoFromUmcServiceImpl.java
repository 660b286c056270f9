/*
 * Answers whether a user holds one of two settlement roles. It fetches the user's member details
 * from the member-center ability service and scans the returned role list for a fixed role ID.
 * Both methods follow the same steps and differ only in the ID they look for. Each call makes its
 * own remote query, so checking both roles for one user costs two queries. A null user ID, a null
 * response or an empty role list all give false.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.api.FscRoleInfoFromUmcService;
import com.zenronix.umc.ability.UmcMemDetailQueryAbilityService;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityRspBO;
import com.zenronix.umc.external.authority.bo.UmcHasAndNotGrantRoleBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 单位结算角色、运营单位结算角色信息判断接口
 */
@Service("fscRoleInfoFromUmcService")
public class FscRoleInfoFromUmcServiceImpl implements FscRoleInfoFromUmcService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscRoleInfoFromUmcServiceImpl.class);

    //单位结算角色编号
    private static final Long DEPART_SETTLE_ROLE = 1368L;
    //运营单位结算角色编号
    private static final Long OPERUNIT_SETTLE_ROLE = 1356L;
    /**
     * Queried once per role check; nothing is cached here.
     */
    @Autowired
    private UmcMemDetailQueryAbilityService umcMemDetailQueryAbilityService;
    /**
     * 是否单位结算角色
     *
     * @param userId 用户ID
     * @return true是 false否
     */
    @Override
    public boolean isDepartSettleRole(Long userId) {
        // Returning early avoids a remote query when there is no user.
        if (userId == null) {
            return false;
        }
        UmcMemDetailQueryAbilityReqBO memDetailQueryAbilityReqBO = new UmcMemDetailQueryAbilityReqBO();
        memDetailQueryAbilityReqBO.setUserIdWeb(userId);
        LOGGER.debug("调用会员中心服务查询角色ID入参：" + JSON.toJSONString(memDetailQueryAbilityReqBO));
        UmcMemDetailQueryAbilityRspBO memDetailQueryAbilityRspBO = umcMemDetailQueryAbilityService.memDetailQuery(memDetailQueryAbilityReqBO);
        LOGGER.debug("调用会员中心服务查询角色ID返回出参：" + JSON.toJSONString(memDetailQueryAbilityRspBO));
        // The scan stops at the first matching role. The comparison uses Long.equals, which is
        // true only when getRoleId returns a Long of equal value, e.g. 1368L matches but an
        // Integer 1368 would not.
        if (memDetailQueryAbilityRspBO != null && !CollectionUtils.isEmpty(memDetailQueryAbilityRspBO.getUmcUserRoleBOList())) {
            for (UmcHasAndNotGrantRoleBO userRoleBO : memDetailQueryAbilityRspBO.getUmcUserRoleBOList()) {
                if(DEPART_SETTLE_ROLE.equals(userRoleBO.getRoleId())){
                    //是单位结算角色
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否运营单位结算角色
     *
     * @param userId 用户ID
     * @return true是 false否
     */
    @Override
    public boolean isOperUnitSettleRole(Long userId) {
        // Same null-user rule as isDepartSettleRole: false without a remote call.
        if (userId == null) {
            return false;
        }
        UmcMemDetailQueryAbilityReqBO memDetailQueryAbilityReqBO = new UmcMemDetailQueryAbilityReqBO();
        memDetailQueryAbilityReqBO.setUserIdWeb(userId);
        LOGGER.debug("调用会员中心服务查询角色ID入参：" + JSON.toJSONString(memDetailQueryAbilityReqBO));
        UmcMemDetailQueryAbilityRspBO memDetailQueryAbilityRspBO = umcMemDetailQueryAbilityService.memDetailQuery(memDetailQueryAbilityReqBO);
        LOGGER.debug("调用会员中心服务查询角色ID返回出参：" + JSON.toJSONString(memDetailQueryAbilityRspBO));
        if (memDetailQueryAbilityRspBO != null && !CollectionUtils.isEmpty(memDetailQueryAbilityRspBO.getUmcUserRoleBOList())) {
            for (UmcHasAndNotGrantRoleBO userRoleBO : memDetailQueryAbilityRspBO.getUmcUserRoleBOList()) {
                // Matching works as in isDepartSettleRole, against the operating-unit role ID
                // instead.
                if(OPERUNIT_SETTLE_ROLE.equals(userRoleBO.getRoleId())){
                    //是运营单位结算角色
                    return true;
                }
            }
        }
        return false;
    }


}
