/*
 * Answers whether a user holds one particular member-center role. Each of the two public methods
 * queries the member center once per call for the user's details and scans the returned role list
 * for its own fixed role ID. The two methods differ only in the constant they compare. Nothing is
 * cached, so checking both roles costs two remote calls.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.api.FscRoleInfoFromUmcService;
import com.zenronix.umc.ability.UmcMemDetailQueryAbilityService;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityRspBO;
import com.zenronix.umc.external.authority.bo.UmcHasAndNotGrantRoleBO;

import org.apache.dubbo.config.annotation.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 获取会员中心角色
 */
@Service("fscRoleInfoFromUmcService")
public class FscRoleInfoFromUmcServiceImpl implements FscRoleInfoFromUmcService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscRoleInfoFromUmcServiceImpl.class);
    /**
     * 会员中心事业部角色ID
     */
    private static final Long DEPART_SETTLE_ROLE = 1368L;

    /**
     * 会员中心事业营运单元角色ID
     */
    private static final Long OPERUNIT_SETTLE_ROLE = 1356L;

    @Reference(interfaceClass = UmcMemDetailQueryAbilityService.class, version = "1.0.0", group = "service")
    private UmcMemDetailQueryAbilityService umcMemDetailQueryAbilityService;

    @Override
    public boolean isDepartSettleRole(Long userId) {
        // A null user ID returns false straight away, without calling the remote service.
        if(null == userId){
            return false;
        }
        UmcMemDetailQueryAbilityReqBO memDetailQueryAbilityReqBO = new UmcMemDetailQueryAbilityReqBO();
        memDetailQueryAbilityReqBO.setUserIdWeb(userId);
        LOGGER.debug("调用会员中心服务查询角色ID入参：" + JSON.toJSONString(memDetailQueryAbilityReqBO));
        UmcMemDetailQueryAbilityRspBO memDetailQueryAbilityRspBO = umcMemDetailQueryAbilityService.memDetailQuery(memDetailQueryAbilityReqBO);
        LOGGER.debug("调用会员中心服务查询角色ID返回出参：" + JSON.toJSONString(memDetailQueryAbilityRspBO));
        // A null response or an empty role list counts as not having the role, so the method falls
        // through to false.
        if(null != memDetailQueryAbilityRspBO && !CollectionUtils.isEmpty(memDetailQueryAbilityRspBO.getUmcUserRoleBOList())){
            for(UmcHasAndNotGrantRoleBO userRoleBO : memDetailQueryAbilityRspBO.getUmcUserRoleBOList()){
                // Returns on the first match, so the order of roles in the list does not matter.
                if(DEPART_SETTLE_ROLE.equals(userRoleBO.getRoleId())){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isOperUnitSettleRole(Long userId) {
        // Same null guard as in isDepartSettleRole.
        if(null == userId){
            return false;
        }
        UmcMemDetailQueryAbilityReqBO memDetailQueryAbilityReqBO = new UmcMemDetailQueryAbilityReqBO();
        memDetailQueryAbilityReqBO.setUserIdWeb(userId);
        LOGGER.debug("调用会员中心服务查询角色ID入参：" + JSON.toJSONString(memDetailQueryAbilityReqBO));
        UmcMemDetailQueryAbilityRspBO memDetailQueryAbilityRspBO = umcMemDetailQueryAbilityService.memDetailQuery(memDetailQueryAbilityReqBO);
        LOGGER.debug("调用会员中心服务查询角色ID返回出参：" + JSON.toJSONString(memDetailQueryAbilityRspBO));
        if(null != memDetailQueryAbilityRspBO && !CollectionUtils.isEmpty(memDetailQueryAbilityRspBO.getUmcUserRoleBOList())){
            for(UmcHasAndNotGrantRoleBO userRoleBO : memDetailQueryAbilityRspBO.getUmcUserRoleBOList()){
                // Only the constant differs from isDepartSettleRole, so any change to how roles
                // are read must be made in both methods.
                if(OPERUNIT_SETTLE_ROLE.equals(userRoleBO.getRoleId())){
                    return true;
                }
            }
        }
        return false;
    }
}
