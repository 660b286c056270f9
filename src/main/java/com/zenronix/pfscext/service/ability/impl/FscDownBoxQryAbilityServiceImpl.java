/*
 * Fills a paged list of dropdown values chosen by downBoxConfigKey: creator names from pay config
 * log entries, configuring user names from overdue control configs, or configuring user names for
 * overdue statistics limited by the caller's roles. listPageDownBox sets an empty first page and
 * then calls one private helper selected by an exact key match. Each helper builds a query PO with
 * a name-like filter and a non-null name filter, then runs a paged mapper query. Only when rows
 * come back does the helper copy each name and the pager totals into the response. The role keys
 * used for the statistics scope come from configuration properties, each with the default shown on
 * its field.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.ability.FscDownBoxQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscDownBoxInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscDownBoxQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscDownBoxQryAbilityRspBO;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.dao.FscPayConfigLogMapper;
import com.zenronix.pfscext.dao.FscUserOverdueControlConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigLogPO;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigPO;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.utils.FscRu;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>描述：下拉框查询相关能力<p>
 * <table frame="border" width="100%" cellpadding="5" cellspacing="0">
 * <tr><td>功能描述</td></tr>
 *  <tr><td>1.数据分页</td></tr>
 *  <tr><td>1.</td><td>信用额度管理支付配置修改记录下拉框</td></tr>
 *  <tr><td>2.</td><td>用户逾期配置下拉框查询(配置人)</td></tr>
 *  <tr><td>3.</td><td>用户逾期统计下拉框查询(配置人)</td></tr>
 * </table>
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscDownBoxQryAbilityService")
public class FscDownBoxQryAbilityServiceImpl implements FscDownBoxQryAbilityService {
    private static final Logger log = LoggerFactory.getLogger(FscDownBoxQryAbilityServiceImpl.class);
    @Autowired
    private FscPayConfigLogMapper fscPayConfigLogMapper;
    @Autowired
    private FscUserOverdueControlConfigMapper fscUserOverdueControlConfigMapper;
    /**
     * The five role keys below are injected from properties, and each field falls back to the
     * default after the colon when its property is absent.
     */
    @Value("${FSC_AUTH_SYSTEM_MANAGE:auth:system:manage}")
    private String FSC_AUTH_SYSTEM_MANAGE;
    @Value("${FSC_AUTH_PRO_CREDIT_MANAGE:overall:yunyingshouxinguanlizhuanyuan}")
    private String FSC_AUTH_PRO_CREDIT_MANAGE;
    @Value("${FSC_AUTH_SECONDARY_COMPANY_MANAGE:overall:erjidanweiguanliyuan}")
    private String FSC_AUTH_SECONDARY_COMPANY_MANAGE;
    @Value("${FSC_AUTH_PUR_COMPANY_MANAGE:001}")
    private String FSC_AUTH_PUR_COMPANY_MANAGE;
    @Value("${FSC_AUTH_PUR_COMPANY_BUYER:002}")
    private String FSC_AUTH_PUR_COMPANY_BUYER;

    @Override
    @PostMapping("listPageDownBox")
    public FscDownBoxQryAbilityRspBO listPageDownBox(@RequestBody FscDownBoxQryAbilityReqBO reqBo) {
        // The response keeps these defaults for a null or unknown key, or when a helper finds no
        // rows. No rows list is set here.
        FscDownBoxQryAbilityRspBO rspBo = FscRu.success(FscDownBoxQryAbilityRspBO.class);
        rspBo.setPageNo(1);
        rspBo.setRecordsTotal(0);
        rspBo.setTotal(0);

        if (reqBo.getDownBoxConfigKey() == null) {
            return rspBo;
        }
        // The key must match one of the three literals exactly. Any other value falls through, and
        // the empty default page is returned.
        if ("FSC_DOWN_BOX_PAY_CONFIG_UPPER".equals(reqBo.getDownBoxConfigKey())) {
            queryPayConfigLogUserName(reqBo, rspBo);
        } else if ("FSC_DOWN_BOX_USER_OVERDUE_CONFIG_USER".equals(reqBo.getDownBoxConfigKey())) {
            queryUserOverdueControlConfigUserName(reqBo, rspBo);
        } else if ("FSC_DOWN_BOX_USER_OVERDUE_STATISTICS_USER".equals(reqBo.getDownBoxConfigKey())) {
            queryUserOverdueStatisticsUserName(reqBo, rspBo);
        }

        return rspBo;
    }

    /**
     * 查询用户逾期统计下拉框关键字为：FSC_DOWN_BOX_USER_OVERDUE_STATISTICS_USER
     */
    private void queryUserOverdueStatisticsUserName(FscDownBoxQryAbilityReqBO reqBo, FscDownBoxQryAbilityRspBO rspBo) {
        log.debug("用户逾期统计查询用户姓名下拉框：{}", JSON.toJSONString(reqBo));
        // 权限校验
        if (CollectionUtils.isEmpty(reqBo.getPermission())) {
            // The failure is reported only through respDesc. The response created by FscRu.success
            // is returned with the empty-page defaults.
            rspBo.setRespDesc("角色集合为空");
            return;
        }
        // Role keys are collected from the permissions with nulls and duplicates removed. A
        // permission list whose keys are all null also stops here.
        List<String> roleList = reqBo.getPermission().stream().map(AuthorityInfo::getKey).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(roleList)) {
            rspBo.setRespDesc("角色集合key为空");
            return;
        }
        FscUserOverdueControlConfigPO fscUserOverdueControlConfigQry = new FscUserOverdueControlConfigPO();
        fscUserOverdueControlConfigQry.setConfigUserNameLike(reqBo.getQueryCriteria());
        // 查询配置人不能为空数据
        fscUserOverdueControlConfigQry.setConfigUserNameNotNull(YesNo.YES.getCode());
        // 排序配置人姓名
        fscUserOverdueControlConfigQry.setOrderBy(" a.CONFIG_USER_NAME ASC ");
        // The first matching role in this order decides the scope, so a user with both the
        // secondary-unit and buyer roles gets the secondary-unit scope. System and credit managers
        // get no organization filter and see every configuring user that matches the name filter.
        if (roleList.contains(FSC_AUTH_SYSTEM_MANAGE) || roleList.contains(FSC_AUTH_PRO_CREDIT_MANAGE)) {
            // 如果是系统管理员和运营授信管理专员
        } else if (roleList.contains(FSC_AUTH_SECONDARY_COMPANY_MANAGE)) {
            // 如果是二级单位管理原，则可看该二级单位列表所有采购单位的配置人
            fscUserOverdueControlConfigQry.setConfigOrgPathLike(reqBo.getOrgPath());
        } else if (roleList.contains(FSC_AUTH_PUR_COMPANY_MANAGE)) {
            // 如果采购单位管理员，则查询组织路径包括自己的配置人
            String orgPath = reqBo.getOrgPath();
            Long companyId = reqBo.getCompanyId();
            // 获取采购单位前的组织路径
            orgPath = StrUtil.subBefore(orgPath, companyId + "", true);
            // The path is cut at the last occurrence of the company id, and the id is then
            // appended again. For example, orgPath "1-20-300-45" with companyId 300 becomes
            // "1-20-" plus 300, giving "1-20-300". Configurations under that company then match
            // the path filter.
            orgPath = orgPath + companyId;
            fscUserOverdueControlConfigQry.setConfigOrgPathLike(orgPath);
        } else if (roleList.contains(FSC_AUTH_PUR_COMPANY_BUYER)) {
            // 如果是采购单位集采部业务员，则查询自己配置的记录
            fscUserOverdueControlConfigQry.setConfigUserAccount(reqBo.getUsername());
            // Buyers see only the configurations they made themselves, matched by both account
            // name and user id.
            fscUserOverdueControlConfigQry.setConfigUserId(reqBo.getUserId());
        } else {
            // Without a recognised role, no query runs and only the message is set.
            rspBo.setRespDesc("没有具备查看权限的角色");
            return;
        }

        fscUserOverdueControlConfigQry.setQueryCriteria("1");


        // 分页
        Page<FscUserOverdueControlConfigPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        // 查询配置人姓名
        List<FscUserOverdueControlConfigPO> listPage = fscUserOverdueControlConfigMapper.getListPageStatisticsConfigUserName(fscUserOverdueControlConfigQry, pager);
        // Totals are copied only when rows come back. An empty result therefore reports page 1
        // with zero totals, even for a requested page past the end.
        if (!CollectionUtils.isEmpty(listPage)) {
            // 组装
            List<FscDownBoxInfoBO> rows = listPage.stream().map( i -> {
                FscDownBoxInfoBO infoBo = new FscDownBoxInfoBO();
                // Only the configuring user's name becomes the dropdown value.
                infoBo.setDownBoxValue(i.getConfigUserName());
                return infoBo;
            }).collect(Collectors.toList());
            rspBo.setPageNo(pager.getPageNo());
            rspBo.setTotal(pager.getTotalPages());
            rspBo.setRecordsTotal(pager.getTotalCount());
            rspBo.setRows(rows);
        }
    }

    /**
     * 用户逾期配置下拉框查询
     */
    private void queryUserOverdueControlConfigUserName(FscDownBoxQryAbilityReqBO reqBo, FscDownBoxQryAbilityRspBO rspBo) {
        log.debug("用户逾期记录姓名下拉框：{}", JSON.toJSONString(reqBo));
        // Unlike the statistics helper, this one checks no roles and sets no ordering. Every
        // caller sees all configuring user names that match the name filter.
        FscUserOverdueControlConfigPO fscUserOverdueControlConfigQry = new FscUserOverdueControlConfigPO();
        fscUserOverdueControlConfigQry.setConfigUserNameLike(reqBo.getQueryCriteria());
        // 不查询空数据
        fscUserOverdueControlConfigQry.setConfigUserNameNotNull(YesNo.YES.getCode());
        // 分页
        Page<FscUserOverdueControlConfigPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        // 查询逾期配置记录
        List<FscUserOverdueControlConfigPO> listPage = fscUserOverdueControlConfigMapper.getListPageConfigUserName(fscUserOverdueControlConfigQry, pager);
        // Pager totals and rows are copied only when the page is non-empty, so an empty result
        // keeps the page-1 defaults.
        if (!CollectionUtils.isEmpty(listPage)) {
            List<FscDownBoxInfoBO> rows = listPage.stream().map( i -> {
                FscDownBoxInfoBO infoBo = new FscDownBoxInfoBO();
                infoBo.setDownBoxValue(i.getConfigUserName());
                return infoBo;
            }).collect(Collectors.toList());
            rspBo.setPageNo(pager.getPageNo());
            rspBo.setTotal(pager.getTotalPages());
            rspBo.setRecordsTotal(pager.getTotalCount());
            rspBo.setRows(rows);
        }
    }

    /**
     * 支付配置记录修改人查询
     */
    private void queryPayConfigLogUserName(FscDownBoxQryAbilityReqBO reqBo, FscDownBoxQryAbilityRspBO rspBo) {
        log.debug("支付配置修改记录修改人下拉框：{}", JSON.toJSONString(reqBo));
        // Pay config log entries are filtered by creator name similar to queryCriteria, with null
        // names excluded and results sorted by name.
        FscPayConfigLogPO fscPayConfigLogPo = new FscPayConfigLogPO();
        fscPayConfigLogPo.setCreateUserNameLike(reqBo.getQueryCriteria());
        // 查询数据不能为空
        fscPayConfigLogPo.setCreateUserNameNotNull(YesNo.YES.getCode());
        // 排序
        fscPayConfigLogPo.setOrderBy(" CREATE_USER_NAME ASC ");
        Page<FscPayConfigLogPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        List<FscPayConfigLogPO> listPage = fscPayConfigLogMapper.getListPageCreateUserName(fscPayConfigLogPo, pager);
        // As in the other helpers, the response is left at its empty defaults when no names are
        // found.
        if (!CollectionUtils.isEmpty(listPage)) {
            List<FscDownBoxInfoBO> rows = listPage.stream().map( i -> {
                FscDownBoxInfoBO infoBo = new FscDownBoxInfoBO();
                infoBo.setDownBoxValue(i.getCreateUserName());
                return infoBo;
            }).collect(Collectors.toList());
            rspBo.setPageNo(pager.getPageNo());
            rspBo.setTotal(pager.getTotalPages());
            rspBo.setRecordsTotal(pager.getTotalCount());
            rspBo.setRows(rows);
        }
    }
}
