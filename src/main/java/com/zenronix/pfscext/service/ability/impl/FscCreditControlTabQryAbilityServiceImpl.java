/*
 * Serves two POST endpoints that read credit menu configuration rows for the caller's roles. Both
 * collect the caller's role keys from the permission list in the same way and query the
 * configuration table ordered by ascending AUTH_TYPE. listCreditControlTab returns one entry per
 * distinct tab id, sorted by tab id. The deprecated listCreditControlTabItem returns every
 * matching row for a given menu and tab. The first endpoint reports missing roles through response
 * code "0001", while the second throws a business exception instead.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.zenronix.pfscext.api.ability.FscCreditControlTabQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTabInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTabItemInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTabItemQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTabItemQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTabQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTabQryAbilityRspBO;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.dao.FscCreditMenuConfigMapper;
import com.zenronix.pfscext.dao.po.FscCreditMenuConfigPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditControlTabQryAbilityService")
public class FscCreditControlTabQryAbilityServiceImpl implements FscCreditControlTabQryAbilityService {
    @Autowired
    private FscCreditMenuConfigMapper fscCreditMenuConfigMapper;

    @Override
    @PostMapping("listCreditControlTab")
    public FscCreditControlTabQryAbilityRspBO listCreditControlTab(@RequestBody FscCreditControlTabQryAbilityReqBO reqBo) {
        // The tab list starts empty, so a caller with roles but no configuration rows still gets a
        // successful response with no tabs.
        FscCreditControlTabQryAbilityRspBO rspBo = FscRu.success(FscCreditControlTabQryAbilityRspBO.class);
        List<FscCreditControlTabInfoBO> tabList = new ArrayList<>();
        // Missing roles are reported in the response with code "0001" and are not thrown.
        if (CollectionUtils.isEmpty(reqBo.getPermission())){
            rspBo.setRespCode("0001");
            rspBo.setRespDesc("角色集合为空");
            return rspBo;
        }
        // 登录人角色key集合
        List<String> roleList = reqBo.getPermission().stream().map(AuthorityInfo::getKey).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(roleList)){
            rspBo.setRespCode("0001");
            rspBo.setRespDesc("角色集合key为空");
            return rspBo;
        }
        FscCreditMenuConfigPO fscCreditMenuConfigQry = new FscCreditMenuConfigPO();
        fscCreditMenuConfigQry.setMenuName("FSC_CREDIT_CONTROL_TAB");
        fscCreditMenuConfigQry.setAuthRoleList(roleList);
        fscCreditMenuConfigQry.setCenter("FSC");
        fscCreditMenuConfigQry.setOrderBy(" AUTH_TYPE ASC");
        // Unlike the change-record query, no tab id is set here, so rows for every tab of the
        // credit-control menu are returned.
        List<FscCreditMenuConfigPO> fscCreditMenuList = fscCreditMenuConfigMapper.getList(fscCreditMenuConfigQry);
        if (!CollectionUtils.isEmpty(fscCreditMenuList)) {
            // Duplicate tab ids keep the first row. Because the rows arrive in ascending AUTH_TYPE
            // order, each tab keeps its lowest-auth-type row; for example, rows for one tab with
            // auth types 2 and 1 keep the row with 1.
            Map<String, FscCreditMenuConfigPO> mapCreditMenu = fscCreditMenuList.stream().collect(Collectors.toMap(FscCreditMenuConfigPO::getTabId, Function.identity(), (old, cur) -> old));
            tabList.addAll(mapCreditMenu.values().stream().map(i -> FscRu.js(i, FscCreditControlTabInfoBO.class)).collect(Collectors.toList()));
        }
        // The map's values come back in no fixed order, so sorting by tab id is what gives callers
        // a stable order.
        Collections.sort(tabList, Comparator.comparing(FscCreditControlTabInfoBO::getTabId));
        rspBo.setTabList(tabList);
        return rspBo;
    }

    @Deprecated
    @Override
    @PostMapping("listCreditControlTabItem")
    public FscCreditControlTabItemQryAbilityRspBO listCreditControlTabItem(@RequestBody FscCreditControlTabItemQryAbilityReqBO reqBo) {
        // Both request fields are checked through ValUtil before any role handling or lookup takes
        // place.
        ValUtil.isBlank(reqBo.getTabId()).exception("入参[tabId]不能为空");
        ValUtil.isBlank(reqBo.getMenuName()).exception("入参[menuName]不能为空");
        // This endpoint throws a PfscExtBusinessException with code "0001" rather than returning
        // an error response.
        if (CollectionUtils.isEmpty(reqBo.getPermission())){
            throw new PfscExtBusinessException("0001", "角色集合为空");
        }
        // 登录人角色key集合
        List<String> roleList = reqBo.getPermission().stream().map(AuthorityInfo::getKey).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(roleList)){
            throw new PfscExtBusinessException("0001", "角色集合为空");
        }
        // The response is only built after every check has passed, so a failed check never returns
        // a partial response.
        FscCreditControlTabItemQryAbilityRspBO rspBo = FscRu.success(FscCreditControlTabItemQryAbilityRspBO.class);
        List<FscCreditControlTabItemInfoBO> tabItemList = new ArrayList<>();
        rspBo.setTabItemList(tabItemList);
        FscCreditMenuConfigPO fscCreditMenuConfigQry = new FscCreditMenuConfigPO();
        fscCreditMenuConfigQry.setMenuName(reqBo.getMenuName());
        fscCreditMenuConfigQry.setTabId(reqBo.getTabId());
        fscCreditMenuConfigQry.setAuthRoleList(roleList);
        fscCreditMenuConfigQry.setCenter("FSC");
        fscCreditMenuConfigQry.setOrderBy(" AUTH_TYPE ASC");
        List<FscCreditMenuConfigPO> fscCreditMenuList = fscCreditMenuConfigMapper.getList(fscCreditMenuConfigQry);
        if (!CollectionUtils.isEmpty(fscCreditMenuList)) {
            // Every matching configuration row is returned without deduplication, so a tab
            // configured for several of the caller's roles yields one item per row, in ascending
            // AUTH_TYPE order.
            tabItemList.addAll(fscCreditMenuList.stream().map(i -> FscRu.js(i, FscCreditControlTabItemInfoBO.class)).collect(Collectors.toList()));
        }
        return rspBo;
    }
}
