/*
 * Serves three POST endpoints over user overdue-order control settings, all read through
 * FscUserOverdueControlConfigMapper. The first returns one configuration, found by configId or,
 * when none is given, the default configuration. The second pages the per-user configurations by
 * name, account and organisation filters. The third pages per-user overdue statistics, limiting
 * the data scope by the caller's role keys, which come from the configurable role fields, and adds
 * display strings and an edit flag to each row. Both list methods pass a Page to the mapper, then
 * read page number and totals back from it.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueExceptionConfigInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueExceptionConfigQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueExceptionConfigQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueStatisticsInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueStatisticsQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueStatisticsQryAbilityRspBO;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.dao.FscUserOverdueControlConfigMapper;
import com.zenronix.pfscext.dao.FscUserOverdueStatisticsMapper;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.external.umc.api.FscUmcQryAccountListExternalService;
import com.zenronix.pfscext.external.uoc.api.FscUocOrderCreditInfoStatisticsQryExternalService;
import com.zenronix.pfscext.utils.FscRu;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 应付——单个用户逾期额度配置查询能力(FSC_GROUP_DEV)
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigQryAbilityService")
public class FscUserOverdueControlConfigQryAbilityServiceImpl implements FscUserOverdueControlConfigQryAbilityService {
    @Autowired
    private FscUserOverdueControlConfigMapper fscUserOverdueControlConfigMapper;
    @Autowired
    private FscUserOverdueStatisticsMapper fscUserOverdueStatisticsMapper;
    @Autowired
    private FscUmcQryAccountListExternalService fscUmcQryAccountListExternalService;
    @Autowired
    private FscUocOrderCreditInfoStatisticsQryExternalService fscUocOrderCreditInfoStatisticsQryExternalService;
    /**
     * 应付——单个用户逾期额度配置查询能力(FSC_GROUP_DEV)
     * @param reqBo
     * @return
     */
    @PostMapping("qryUserOverdueControlConfig")
    @Override
    public FscUserOverdueControlConfigQryAbilityRspBO qryUserOverdueControlConfig(@RequestBody FscUserOverdueControlConfigQryAbilityReqBO reqBo) {
        // The PO serves first as the query probe and is then replaced by the mapper result, so a
        // null after the lookup means no undeleted row matched.
        FscUserOverdueControlConfigQryAbilityRspBO rspBo = new FscUserOverdueControlConfigQryAbilityRspBO();
        FscUserOverdueControlConfigPO configPo = new FscUserOverdueControlConfigPO();
        // A null configId falls back to configType "1", the default configuration. Any supplied id
        // is used alone, without a type condition.
        if (reqBo.getConfigId()==null) {
            // 2、查询缺省配置（configType=1 ）
            configPo.setConfigType("1");
        } else {
            // 1、按配置ID查询用户配置信息
            configPo.setConfigId(reqBo.getConfigId());
        }
        // 3、判断是否有数据
        configPo.setDeleteFlag(YesOrNo.NO.getCode());
        configPo = fscUserOverdueControlConfigMapper.getModelBy(configPo);
        if (configPo != null) {
            // 4、有，返回。
            rspBo.setConfigId(configPo.getConfigId());
            //预警数量
            rspBo.setWarningNum(configPo.getOrderWarningNum());
            // 控制数量
            rspBo.setControlNum(configPo.getOrderControlNum());
            // 恢复数量
            rspBo.setRecoveryNum(configPo.getOrderRecoveryNum());
            rspBo.setRespDesc("成功");
        } else {
            // 5、无，返回默认无配置响应信息：0000
            rspBo.setRespDesc("未查询到配置信息");
        }
        // The code is "0000" whether or not a row was found, so callers must look at respDesc or a
        // null configId to tell the two cases apart.
        rspBo.setRespCode("0000");
        return rspBo;
    }

    /**
     * 应付——单个用户逾期额度配置分页查询列表能力(FSC_GROUP_DEV)
     * @param reqBo
     * @return
     */
    @PostMapping("listPageUserOverdueControlConfig")
    @Override
    public FscUserOverdueExceptionConfigQryAbilityRspBO listPageUserOverdueControlConfig(@RequestBody FscUserOverdueExceptionConfigQryAbilityReqBO reqBo) {
        // These defaults mean an empty or failed match still returns page 1, zero totals and a
        // non-null, empty rows list.
        FscUserOverdueExceptionConfigQryAbilityRspBO rspBo = FscRu.success(FscUserOverdueExceptionConfigQryAbilityRspBO.class);
        rspBo.setPageNo(1);
        rspBo.setRecordsTotal(0);
        rspBo.setTotal(0);
        rspBo.setRows(new ArrayList<>());
        FscUserOverdueControlConfigPO fscUserOverdueControlConfigQry = new FscUserOverdueControlConfigPO();
        fscUserOverdueControlConfigQry.setConfigIdList(reqBo.getConfigIdList());
        fscUserOverdueControlConfigQry.setConfigUserAccountLike(reqBo.getConfigUserAccount());
        fscUserOverdueControlConfigQry.setConfigUserNameLike(reqBo.getConfigUserName());
        fscUserOverdueControlConfigQry.setConfigUserNameList(reqBo.getConfigUserNameList());
        fscUserOverdueControlConfigQry.setConfigOrgNameLike(reqBo.getConfigOrgName());
        fscUserOverdueControlConfigQry.setConfigOrgFullNameLike(reqBo.getConfigOrgFullName());
        fscUserOverdueControlConfigQry.setConfigId(reqBo.getConfigId());
        // configType "2" limits the page to per-user configurations and leaves out the type "1"
        // default that qryUserOverdueControlConfig falls back to.
        fscUserOverdueControlConfigQry.setConfigType("2");
        fscUserOverdueControlConfigQry.setDeleteFlag(YesOrNo.NO.getCode());
        // The mapper receives this Page and fills in its totals, which are copied into the
        // response after the query.
        Page<FscUserOverdueControlConfigPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        List<FscUserOverdueControlConfigPO> listPage = fscUserOverdueControlConfigMapper.getListPage(fscUserOverdueControlConfigQry, pager);
        if (!CollectionUtils.isEmpty(listPage)) {
            rspBo.getRows().addAll(listPage.stream().map(i ->{
                // The PO count fields carry an "order" prefix that the BO fields lack, so they are
                // mapped one by one after the general conversion.
                FscUserOverdueExceptionConfigInfoBO infoBo = FscRu.js(i, FscUserOverdueExceptionConfigInfoBO.class);
                infoBo.setConfigId(i.getConfigId());
                //下单控制数量
                infoBo.setControlNum(i.getOrderControlNum());
                // 下单恢复数量
                infoBo.setRecoveryNum(i.getOrderRecoveryNum());
                //  下单预警数量
                infoBo.setWarningNum(i.getOrderWarningNum());
                return infoBo;
            }).collect(Collectors.toList()));
        }
        // Unlike listPageUserOverdueStatistics, page data is copied here even when the list is
        // empty, so the totals always come from the pager.
        rspBo.setPageNo(pager.getPageNo());
        rspBo.setRecordsTotal(pager.getTotalCount());
        rspBo.setTotal(pager.getTotalPages());
        return rspBo;
    }

    /**
     * The role keys are read from properties with built-in defaults. They are compared with the
     * AuthorityInfo keys sent in each statistics request.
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
    @Value("${FSC_AUTH_SUP_MANAGE:201}")
    private String FSC_AUTH_SUP_MANAGE;
    @Value("${FSC_AUTH_SUP_MANAGE:890}")
    private String FSC_AUTH_ESTORE_SUP_MANAGE;


    /**
     * 应付——所有用户逾期额度数据列表查询能力
     *
     * @param reqBo
     * @return
     */
    @PostMapping("listPageUserOverdueStatistics")
    @Override
    public FscUserOverdueStatisticsQryAbilityRspBO listPageUserOverdueStatistics(@RequestBody FscUserOverdueStatisticsQryAbilityReqBO reqBo) {
        // Each failed precondition below returns the empty page set up here. Only respDesc is
        // changed to give the reason.
        FscUserOverdueStatisticsQryAbilityRspBO rspBo = FscRu.success(FscUserOverdueStatisticsQryAbilityRspBO.class);
        rspBo.setPageNo(1);
        rspBo.setRecordsTotal(0);
        rspBo.setTotal(0);
        rspBo.setRows(new ArrayList<>());
        if (!StringUtils.hasText(reqBo.getOrgPath())) {
            rspBo.setRespDesc("机构树为空");
            return rspBo;
        }
        if (reqBo.getCompanyId() == null) {
            rspBo.setRespDesc("单位ID为空");
            return rspBo;
        }
        if (reqBo.getUserId() == null) {
            rspBo.setRespDesc("用户ID为空");
            return rspBo;
        }
        if (CollectionUtils.isEmpty(reqBo.getPermission())) {
            rspBo.setRespDesc("角色集合为空");
            return rspBo;
        }
        // Null keys are dropped and duplicates removed. A permission list made only of null keys
        // therefore becomes empty and is rejected by the next check.
        List<String> roleList = reqBo.getPermission().stream().map(AuthorityInfo::getKey).filter(Objects::nonNull)
            .distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(roleList)) {
            rspBo.setRespDesc("角色集合key为空");
            return rspBo;
        }


        FscUserOverdueControlConfigPO fscUserOverdueControlConfigQry = new FscUserOverdueControlConfigPO();
        //单列人员id
        fscUserOverdueControlConfigQry.setConfigId(reqBo.getConfigId());
        //多列人员id
        fscUserOverdueControlConfigQry.setConfigIdList(reqBo.getConfigIdList());
        //单列逾期额度实时数据ID
        fscUserOverdueControlConfigQry.setStatisticsId(reqBo.getStatisticsId());
        //多列逾期额度实时数据ID
        fscUserOverdueControlConfigQry.setStatisticsIdList(reqBo.getStatisticsIdList());
        //人员权限
        fscUserOverdueControlConfigQry.setCurrentUserControlStatus(reqBo.getCurrentUserControlStatus());
        //根据用户账号like
        fscUserOverdueControlConfigQry.setConfigUserAccountLike(reqBo.getConfigUserAccount());
        //根据用户名称列表
        fscUserOverdueControlConfigQry.setConfigUserNameList(reqBo.getConfigUserNameList());
        //根据机构的名称like
        fscUserOverdueControlConfigQry.setConfigOrgNameLike(reqBo.getConfigOrgName());
        //根据预警数量  start end
        fscUserOverdueControlConfigQry.setOrderWarningNumStart(reqBo.getWarningNumStart());
        fscUserOverdueControlConfigQry.setOrderWarningNumEnd(reqBo.getWarningNumEnd());
        //根据控制数量start   end
        fscUserOverdueControlConfigQry.setOrderControlNumStart(reqBo.getControlNumStart());
        fscUserOverdueControlConfigQry.setOrderControlNumEnd(reqBo.getControlNumEnd());
        //根据恢复数量start   end
        fscUserOverdueControlConfigQry.setOrderRecoveryNumStart(reqBo.getRecoveryNumStart());
        fscUserOverdueControlConfigQry.setOrderRecoveryNumEnd(reqBo.getRecoveryNumEnd());
        fscUserOverdueControlConfigQry.setConfigOrgIdList(reqBo.getConfigOrgIdList());
        // 查询：
        // 1、超级管理员：全部
        // 2、云服管理专员：全部
        // 3、二级单位管理员:本机构以及子机构
        // 4、采购单位管理员:本单位数据
        // 5、采购员：本人数据
        if (roleList.contains(FSC_AUTH_SYSTEM_MANAGE) || roleList.contains(FSC_AUTH_PRO_CREDIT_MANAGE)) {
            // 不加数据范围限制，查询全部数据
        } else {
                // Only callers without the two global roles reach here. The role checks run from
                // widest to narrowest scope and stop at the first match, so a user holding several
                // roles gets the widest one. The secondary company manager filters by its own
                // organisation path, which takes in the sub-organisations.
                if (roleList.contains(FSC_AUTH_SECONDARY_COMPANY_MANAGE)) {
                    fscUserOverdueControlConfigQry.setConfigOrgPathLike(reqBo.getOrgPath());
                } else if (roleList.contains(FSC_AUTH_PUR_COMPANY_MANAGE)) {
                    // For a purchase company manager, the path is cut just before the last
                    // occurrence of companyId, and the id is then appended. Example: orgPath
                    // "1-20-300-4000" and companyId 300 give "1-20-" plus "300", so "1-20-300". If
                    // the id does not occur, hutool's subBefore returns the whole path and the id
                    // is appended to it.
                    String orgPath = reqBo.getOrgPath();
                    Long companyId = reqBo.getCompanyId();
                    // path路径最后一个companyId之前保留，后面拼上现在的
                    orgPath = StrUtil.subBefore(orgPath, companyId + "", true) + companyId;
                    fscUserOverdueControlConfigQry.setConfigOrgPathLike(orgPath);
                } else if (roleList.contains(FSC_AUTH_PUR_COMPANY_BUYER)) {
                    // A buyer sees only rows whose configured user is the caller.
                    fscUserOverdueControlConfigQry.setConfigUserId(reqBo.getUserId());
                } else {
                    // A caller with none of the recognised roles gets the empty page, not an error
                    // code.
                    rspBo.setRespDesc("没有具备查看权限的角色");
                    return rspBo;
                }

        }
        //预留查询条件 标记
        fscUserOverdueControlConfigQry.setQueryCriteria("1");
        // The marker "1" set just above goes to the mapper with these filters and the role-based
        // scope.
        Page<FscUserOverdueControlConfigPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        List<FscUserOverdueControlConfigPO> listPage = fscUserOverdueControlConfigMapper.getListPageUserOverdueControlConfig(fscUserOverdueControlConfigQry, pager);
        // Page number and totals are copied only when rows came back. Otherwise the 1/0/0 defaults
        // set at the start stay in place.
        if (!CollectionUtils.isEmpty(listPage)) {
            rspBo.setPageNo(pager.getPageNo());
            rspBo.setTotal(pager.getTotalPages());
            rspBo.setRecordsTotal(pager.getTotalCount());
            rspBo.getRows().addAll(listPage.stream().map(i -> {
                FscUserOverdueStatisticsInfoBO infoBo = FscRu.js(i, FscUserOverdueStatisticsInfoBO.class);
                //用户ID
                infoBo.setConfigUserId(i.getConfigUserId());
                //配置ID
                infoBo.setConfigId(i.getConfigId());
                // Each count keeps its raw value, and its display string is blank for null or
                // zero. Example: 5 gives "5", while 0 and null both give "".
                infoBo.setControlNum(i.getOrderControlNum());
                //控制数量
                infoBo.setControlNumStr(Optional.ofNullable(i.getOrderControlNum()).map(num ->
                    num.intValue() == 0 ? "" : num.toString()
                ).orElse(""));
                //恢复数量 恢复下单
                infoBo.setRecoveryNum(i.getOrderRecoveryNum());
                infoBo.setRecoveryNumStr(Optional.ofNullable(i.getOrderRecoveryNum()).map(num ->
                    num.intValue() == 0 ? "" : num.toString()
                ).orElse(""));
                //预警数量
                infoBo.setWarningNum(i.getOrderWarningNum());
                infoBo.setWarningNumStr(Optional.ofNullable(i.getOrderWarningNum()).map(num ->
                    num.intValue() == 0 ? "" : num.toString()
                ).orElse(""));
                // 当前有效下单数量
                infoBo.setCurrentCreditNum(i.getCurrentOrderCreditNum());
                infoBo.setCurrentCreditNumStr(Optional.ofNullable(i.getCurrentOrderCreditNum()).map(num ->
                    num.intValue() == 0 ? "" : num.toString()
                ).orElse(""));
                // 当前有效逾期订单数量
                infoBo.setCurrentOverdueNum(i.getCurrentOrderOverdueNum());
                infoBo.setCurrentOverdueNumStr(Optional.ofNullable(i.getCurrentOrderOverdueNum()).map(num ->
                    num.intValue() == 0 ? "" : num.toString()
                ).orElse(""));
                //实时的下单金额
                infoBo.setCurrentCreditAmount(i.getOrderCreditAmount());
                // Amounts are handled differently from counts: decimalToString turns null or zero
                // into "0" rather than a blank string.
                infoBo.setCurrentCreditAmountStr(decimalToString(i.getOrderCreditAmount()));
                //实时的逾期金额
                infoBo.setCurrentOverdueAmount(i.getOrderOverdueAmount());
                infoBo.setCurrentOverdueAmountStr(decimalToString(i.getOrderOverdueAmount()));
                //当前用户的下单权限描述
                infoBo.setCurrentUserControlStatusStr("下单权限" + FscPayConfigControlStatus.desc(infoBo.getCurrentUserControlStatus()));
                //仅超级管理员和云服管理专员可编辑
                infoBo.setOpeEditAuth(YesNo.NO.getCode());
                // The edit flag depends only on the caller's roles, so every row on a page gets
                // the same value: YES for the system manager or credit manager roles, NO
                // otherwise.
                if (roleList.contains(FSC_AUTH_SYSTEM_MANAGE) || roleList.contains(FSC_AUTH_PRO_CREDIT_MANAGE)) {
                    infoBo.setOpeEditAuth(YesNo.YES.getCode());
                }

                return infoBo;
            }).collect(Collectors.toList()));
        }
        return rspBo;
    }

    /**
     * compareTo is used instead of equals so that a zero with any scale, such as 0.00, also
     * returns "0".
     */
    private String decimalToString(BigDecimal orderCreditAmount) {
        if (orderCreditAmount == null || BigDecimal.ZERO.compareTo(orderCreditAmount) == 0) {
            return "0";
        }
        // The pattern gives at most three decimals, drops trailing zeros and adds no grouping.
        // DecimalFormat rounds HALF_EVEN by default. Example: 12.5000 gives "12.5", 3.14159 gives
        // "3.142" and 1234567.8 gives "1234567.8". A new formatter is built on each call because
        // DecimalFormat is not thread-safe.
        DecimalFormat df = new DecimalFormat("#.###");//最多保留3位小数
        return df.format(orderCreditAmount);    //返回String类型
    }

}
